/*
 * Converts ScoreRecommendEntity to and from a JSON object with 25 named properties using Moshi.
 * When reading, each recognised name is matched to its index in the options table. The value is
 * then handed to a shared typed adapter, and the bit for that index is cleared in a mask. After
 * the object closes, the mask picks the constructor: the primary constructor when every property
 * was present, or the reflective defaults constructor, cached in a volatile field, when some were
 * absent. Writing emits all 25 properties in the same fixed order, using the same delegate
 * adapters.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScoreRecommendEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScoreRecommendEntity>() {
  /**
   * The position of each name here is the index selectName returns, and index i maps to mask bit 1
   * shl i. This order, the when branches, the mask bits and the constructor parameter order must
   * all stay aligned when a property is added or moved.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("browserCount", "collectCount",
      "content", "coverUrl", "cts", "difficulty", "displayBrowserCount", "displayDifficulty",
      "fileName", "format", "forwardCount", "hasCollected", "id", "instrumentList", "libScoreId",
      "likesCount", "midUrl", "musicScoreUrl", "name", "publishCount", "showCommunityEntrance",
      "smartScore", "tagNameList", "user", "userScoreId")

  /**
   * One Int adapter serves all six Int properties; the property name passed in is only that of the
   * first property that uses it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "browserCount")

  /**
   * Shared by every String property, including the ids and URLs, not only content.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "displayBrowserCount")

  /**
   * The parameterized type is needed because a plain Class cannot carry the String element type;
   * instrumentList and tagNameList both use this adapter.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "instrumentList")

  /**
   * Nested user objects are fully delegated, so their own missing or null rules come from the
   * UserEntity adapter.
   */
  private val userEntityAdapter: JsonAdapter<UserEntity> = moshi.adapter(UserEntity::class.java,
      emptySet(), "user")

  /**
   * Volatile makes a constructor found on one thread visible to others; two threads racing can
   * each do the lookup, but they store the same constructor.
   */
  @Volatile
  private var constructorCache: Constructor<ScoreRecommendEntity>? = null

  /**
   * The locals start at placeholders (0, false, null) so that an absent primitive still has a
   * boxed value to pass reflectively; the defaults constructor ignores any argument whose mask bit
   * is still set.
   */
  override fun fromJson(reader: JsonReader): ScoreRecommendEntity {
    var browserCount: Int? = 0
    var collectCount: Int? = 0
    var content: String? = null
    var coverUrl: String? = null
    var cts: String? = null
    var difficulty: Int? = 0
    var displayBrowserCount: Boolean? = false
    var displayDifficulty: Boolean? = false
    var fileName: String? = null
    var format: String? = null
    var forwardCount: Int? = 0
    var hasCollected: Boolean? = false
    var id: String? = null
    var instrumentList: List<String>? = null
    var libScoreId: String? = null
    var likesCount: Int? = 0
    var midUrl: String? = null
    var musicScoreUrl: String? = null
    var name: String? = null
    var publishCount: Int? = 0
    var showCommunityEntrance: Boolean? = false
    var smartScore: Boolean? = false
    var tagNameList: List<String>? = null
    var user: UserEntity? = null
    var userScoreId: String? = null
    // All 32 bits start set and only bits 0 to 24 get cleared. For example, reading just
    // browserCount (bit 0) and id (bit 12) leaves -1 and ~1 and ~4096, which is 0xFFFFEFFE.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the next name in options, or -1 when the name is not
      // listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null throws a JsonDataException naming the property, even though
          // leaving the key out is accepted. A repeated key simply overwrites the earlier value.
          browserCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("browserCount",
              "browserCount", reader)
          // Clearing bit 0 records that browserCount came from JSON, so its constructor default
          // must not be used.
          mask0 = mask0 and 1
              .inv()
        }
        1 -> {
          collectCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("collectCount",
              "collectCount", reader)
          mask0 = mask0 and 2
              .inv()
        }
        2 -> {
          content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
          mask0 = mask0 and 4
              .inv()
        }
        3 -> {
          coverUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl",
              "coverUrl", reader)
          mask0 = mask0 and 8
              .inv()
        }
        4 -> {
          // Same pattern as the other strings: present and non-null, or an exception.
          cts = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cts", "cts", reader)
          mask0 = mask0 and 16
              .inv()
        }
        5 -> {
          difficulty = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("difficulty",
              "difficulty", reader)
          mask0 = mask0 and 32
              .inv()
        }
        6 -> {
          displayBrowserCount = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayBrowserCount", "displayBrowserCount", reader)
          mask0 = mask0 and 64
              .inv()
        }
        7 -> {
          displayDifficulty = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("displayDifficulty", "displayDifficulty", reader)
          mask0 = mask0 and 128
              .inv()
        }
        8 -> {
          fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
              "fileName", reader)
          mask0 = mask0 and 256
              .inv()
        }
        9 -> {
          format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format", "format",
              reader)
          mask0 = mask0 and 512
              .inv()
        }
        10 -> {
          forwardCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("forwardCount",
              "forwardCount", reader)
          mask0 = mask0 and 1024
              .inv()
        }
        11 -> {
          hasCollected = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasCollected", "hasCollected", reader)
          mask0 = mask0 and 2048
              .inv()
        }
        12 -> {
          // Reading id clears bit 12, the bit whose set state would tell the defaults constructor
          // to use id's default value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 4096
              .inv()
        }
        13 -> {
          instrumentList = stringListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("instrumentList", "instrumentList", reader)
          mask0 = mask0 and 8192
              .inv()
        }
        14 -> {
          libScoreId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("libScoreId",
              "libScoreId", reader)
          mask0 = mask0 and 16384
              .inv()
        }
        15 -> {
          likesCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesCount",
              "likesCount", reader)
          mask0 = mask0 and 32768
              .inv()
        }
        16 -> {
          midUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("midUrl", "midUrl",
              reader)
          mask0 = mask0 and 65536
              .inv()
        }
        17 -> {
          musicScoreUrl = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("musicScoreUrl", "musicScoreUrl", reader)
          mask0 = mask0 and 131072
              .inv()
        }
        18 -> {
          // A missing name keeps its null placeholder and is only filled later by the defaults
          // constructor.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 262144
              .inv()
        }
        19 -> {
          publishCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishCount",
              "publishCount", reader)
          mask0 = mask0 and 524288
              .inv()
        }
        20 -> {
          showCommunityEntrance = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("showCommunityEntrance", "showCommunityEntrance", reader)
          mask0 = mask0 and 1048576
              .inv()
        }
        21 -> {
          smartScore = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("smartScore", "smartScore", reader)
          mask0 = mask0 and 2097152
              .inv()
        }
        22 -> {
          tagNameList = stringListAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tagNameList", "tagNameList", reader)
          mask0 = mask0 and 4194304
              .inv()
        }
        23 -> {
          // A null user fails here instead of reaching the non-null constructor parameter.
          user = userEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
              reader)
          mask0 = mask0 and 8388608
              .inv()
        }
        24 -> {
          userScoreId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userScoreId",
              "userScoreId", reader)
          mask0 = mask0 and 16777216
              .inv()
        }
      }
    }
    // endObject checks that the object really closed, after hasNext reported no more names.
    reader.endObject()
    // Every one of the 25 properties was read, so the primary constructor can be called directly.
    if (mask0 == 0xfe000000.toInt()) {
      // Each cast succeeds because reaching this branch means every local was assigned a non-null
      // value by its when branch.
      return ScoreRecommendEntity(
        browserCount = browserCount as Int,
        collectCount = collectCount as Int,
        content = content as String,
        coverUrl = coverUrl as String,
        cts = cts as String,
        difficulty = difficulty as Int,
        displayBrowserCount = displayBrowserCount as Boolean,
        displayDifficulty = displayDifficulty as Boolean,
        fileName = fileName as String,
        format = format as String,
        forwardCount = forwardCount as Int,
        hasCollected = hasCollected as Boolean,
        id = id as String,
        instrumentList = instrumentList as List<String>,
        libScoreId = libScoreId as String,
        likesCount = likesCount as Int,
        midUrl = midUrl as String,
        musicScoreUrl = musicScoreUrl as String,
        name = name as String,
        publishCount = publishCount as Int,
        showCommunityEntrance = showCommunityEntrance as Boolean,
        smartScore = smartScore as Boolean,
        tagNameList = tagNameList as List<String>,
        user = user as UserEntity,
        userScoreId = userScoreId as String
      )
    } else {
      // This looks up the synthetic constructor Kotlin emits for default parameters. It takes the
      // 25 properties in declaration order, then an Int bit mask, then a DefaultConstructorMarker.
      // If the type list drifts from the class, getDeclaredConstructor throws
      // NoSuchMethodException.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<ScoreRecommendEntity> =
          this.constructorCache ?:
          ScoreRecommendEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java,
          List::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
          UserEntity::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Set bits in mask0 tell the constructor which arguments to replace with their declared
      // defaults. For example, if only libScoreId was absent, bit 14 stays set and libScoreId gets
      // its default. The final null fills the marker parameter.
      return localConstructor.newInstance(
          browserCount,
          collectCount,
          content,
          coverUrl,
          cts,
          difficulty,
          displayBrowserCount,
          displayDifficulty,
          fileName,
          format,
          forwardCount,
          hasCollected,
          id,
          instrumentList,
          libScoreId,
          likesCount,
          midUrl,
          musicScoreUrl,
          name,
          publishCount,
          showCommunityEntrance,
          smartScore,
          tagNameList,
          user,
          userScoreId,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including those still holding their default values, so reading the
   * output back always takes the primary constructor path.
   */
  override fun toJson(writer: JsonWriter, value: ScoreRecommendEntity?) {
    if (value == null) {
      // This adapter handles only non-null values; wrapping it with nullSafe lets a null become
      // JSON null before this method is reached.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names are written in the same order as options, although readers do not depend on that
    // order.
    writer.beginObject()
    writer.name("browserCount")
    intAdapter.toJson(writer, value.browserCount)
    writer.name("collectCount")
    intAdapter.toJson(writer, value.collectCount)
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("coverUrl")
    stringAdapter.toJson(writer, value.coverUrl)
    writer.name("cts")
    stringAdapter.toJson(writer, value.cts)
    writer.name("difficulty")
    intAdapter.toJson(writer, value.difficulty)
    writer.name("displayBrowserCount")
    booleanAdapter.toJson(writer, value.displayBrowserCount)
    writer.name("displayDifficulty")
    booleanAdapter.toJson(writer, value.displayDifficulty)
    writer.name("fileName")
    stringAdapter.toJson(writer, value.fileName)
    writer.name("format")
    stringAdapter.toJson(writer, value.format)
    writer.name("forwardCount")
    intAdapter.toJson(writer, value.forwardCount)
    writer.name("hasCollected")
    booleanAdapter.toJson(writer, value.hasCollected)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("instrumentList")
    stringListAdapter.toJson(writer, value.instrumentList)
    writer.name("libScoreId")
    stringAdapter.toJson(writer, value.libScoreId)
    writer.name("likesCount")
    intAdapter.toJson(writer, value.likesCount)
    writer.name("midUrl")
    stringAdapter.toJson(writer, value.midUrl)
    writer.name("musicScoreUrl")
    stringAdapter.toJson(writer, value.musicScoreUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("publishCount")
    intAdapter.toJson(writer, value.publishCount)
    writer.name("showCommunityEntrance")
    booleanAdapter.toJson(writer, value.showCommunityEntrance)
    writer.name("smartScore")
    booleanAdapter.toJson(writer, value.smartScore)
    writer.name("tagNameList")
    stringListAdapter.toJson(writer, value.tagNameList)
    writer.name("user")
    // The nested user is written by its own adapter, which produces a JSON object inside this one.
    userEntityAdapter.toJson(writer, value.user)
    writer.name("userScoreId")
    stringAdapter.toJson(writer, value.userScoreId)
    writer.endObject()
  }

  /**
   * The capacity of 42 exactly fits "GeneratedJsonAdapter(", the 20-character entity name and the
   * closing parenthesis (21 + 20 + 1).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ScoreRecommendEntity").append(')') }
}
