/*
 * Converts LibraryPagingEntity to and from JSON for Moshi. fromJson reads keys in any order and
 * matches each one to its index in options. It decodes the value with the adapter for that field's
 * type and clears that index's bit in mask0. If every bit is cleared, it calls the constructor
 * directly. Otherwise it uses reflection to call the Kotlin default-arguments constructor with
 * mask0, so fields that were not read keep their declared defaults. toJson writes all nine fields
 * in a fixed order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LibraryPagingEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LibraryPagingEntity>() {
  /**
   * The position of each name is the index selectName returns and the bit fromJson clears, so the
   * order must match the constructor parameters; for example, totalPage is index 4 and bit 0x10.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cursor", "entries", "pageNumber",
      "pageIndex", "totalPage", "countPerPage", "hasPrevious", "hasNext", "totalCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cursor")

  /**
   * Built from a parameterized List type, so each element is decoded as a MusicScoreEntity.
   */
  private val listOfMusicScoreEntityAdapter: JsonAdapter<List<MusicScoreEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MusicScoreEntity::class.java), emptySet(), "entries")

  /**
   * Shared by pageNumber, pageIndex, totalPage, countPerPage and totalCount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "pageNumber")

  /**
   * Shared by hasPrevious and hasNext.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasPrevious")

  @Volatile
  private var constructorRef: Constructor<LibraryPagingEntity>? = null

  public override fun fromJson(reader: JsonReader): LibraryPagingEntity {
    // Starts with all bits set; reading a field clears its bit, so any bit still set among the low
    // nine marks a field left to its default.
    var mask0 = -1
    // `reader`에서 읽는다.
    reader.beginObject()


    // 변수들을 초기화한다.
    var cursor: String? = null
    // Starts as null rather than its default; if the key is absent, the set mask bit makes the
    // default constructor ignore the null.
    var entries: List<MusicScoreEntity>? = null
    // Starting at 0 or false instead of null means the reflective call never passes null to a
    // primitive parameter when a key is missing.
    var pageNumber: Int? = 0
    var pageIndex: Int? = 0
    var totalPage: Int? = 0
    var countPerPage: Int? = 0
    var hasPrevious: Boolean? = false
    var hasNext: Boolean? = false
    var totalCount: Int? = 0

    while (reader.hasNext()) {
      // Keys can appear in any order; each recognised key is handled by its index.
      when (reader.selectName(options)) {
        // 알려지지 않은 이름을 무시한다.
        -1 -> {
          // Dropping both the name and its value leaves the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }

        // A JSON null throws here instead of falling back to the default.
        0 -> {
          // string cursor를 읽은 다음, `cursor`에 할당한다.
          cursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor", "cursor", reader)
          mask0 = mask0 and 1.inv()
        }

        // A repeated key overwrites the earlier value, and clearing the same bit again has no
        // further effect.
        1 -> {
          // list of MusicScoreEntity entries를 읽은 다음, `entries`에 할당한다.
          entries = listOfMusicScoreEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries",
              "entries", reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          // int pageNumber를 읽은 다음, `pageNumber`에 할당한다.
          pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber", "pageNumber",
              reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          // int pageIndex를 읽은 다음, `pageIndex`에 할당한다.
          pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex", "pageIndex", reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          // int totalPage를 읽은 다음, `totalPage`에 할당한다.
          totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage", "totalPage", reader)
          // 0x10 is bit 4, matching index 4 in options.
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          // int countPerPage를 읽은 다음, `countPerPage`에 할당한다.
          countPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countPerPage", "countPerPage",
              reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          // boolean hasPrevious를 읽은 다음, `hasPrevious`에 할당한다.
          hasPrevious = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPrevious",
              "hasPrevious", reader)
          mask0 = mask0 and 0x40.inv()
        }

        7 -> {
          // boolean hasNext를 읽은 다음, `hasNext`에 할당한다.
          hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
          mask0 = mask0 and 0x80.inv()
        }

        8 -> {
          // int totalCount를 읽은 다음, `totalCount`에 할당한다.
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount", "totalCount",
              reader)
          // 0x100 is bit 8, the last of the nine field bits.
          mask0 = mask0 and 0x100.inv()
        }
      }
    }
    // Confirms the object has closed before any instance is built.
    reader.endObject()


    // 0xfffffe00 is -1 with the low nine bits cleared, meaning all nine keys were read; if only
    // hasNext is missing, mask0 is 0xfffffe80 and the reflective path runs.
    return if (mask0 == 0xfffffe00.toInt()) {
      // 기본값이 있는 모든 매개변수가 설정되었으므로, 생성자를 직접 호출한다.
      @Suppress("UNCHECKED_CAST")
      return LibraryPagingEntity(
        cursor = cursor as String,
        entries = entries as List<MusicScoreEntity>,
        pageNumber = pageNumber as Int,
        pageIndex = pageIndex as Int,
        totalPage = totalPage as Int,
        countPerPage = countPerPage as Int,
        hasPrevious = hasPrevious as Boolean,
        hasNext = hasNext as Boolean, totalCount =
            totalCount as Int
      )
    }
    else {
      // The parameters are the nine field types, then an Int slot that receives mask0, then the
      // marker type, whose argument is passed as null.
      val localConstructor: Constructor<LibraryPagingEntity> = this.constructorRef ?:
          LibraryPagingEntity::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
          }
      // 빠진 매개변수가 있으면 리플렉션으로 기본값 생성자를 호출한다

      localConstructor.newInstance(
          cursor,
          entries,
          pageNumber,
          pageIndex,
          totalPage,
          countPerPage,
          hasPrevious,
          hasNext,
          totalCount,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: LibraryPagingEntity?) {
    // Null input throws; to write null, callers must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // `value_`을 작성한다.
    writer.beginObject()
    // Every field is written, defaults included, in options order, so the output always has all
    // nine keys.
    writer.name("cursor")
    stringAdapter.toJson(writer, value.cursor)
    writer.name("entries")
    listOfMusicScoreEntityAdapter.toJson(writer, value.entries)
    writer.name("pageNumber")
    intAdapter.toJson(writer, value.pageNumber)
    writer.name("pageIndex")
    intAdapter.toJson(writer, value.pageIndex)
    writer.name("totalPage")
    intAdapter.toJson(writer, value.totalPage)
    writer.name("countPerPage")
    intAdapter.toJson(writer, value.countPerPage)
    writer.name("hasPrevious")
    booleanAdapter.toJson(writer, value.hasPrevious)
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.name("totalCount")
    intAdapter.toJson(writer, value.totalCount)
    writer.endObject()
  }

  /**
   * A capacity of 41 is exactly the length of the returned text.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LibraryPagingEntity").append(')') }
}
