/*
 * Converts LibraryItemEntity to and from JSON with Moshi, matching each of the twelve keys by
 * exact name. fromJson reads whatever keys appear and records which ones arrived in a bitmask. It
 * then calls the data class's synthetic defaults constructor by reflection, so absent keys take
 * the property defaults declared in LibraryItemEntity. toJson writes all twelve keys in
 * declaration order. The delegate adapters and the cached constructor are set up once per adapter
 * instance and shared by every call.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JsonAdapter for {@link LibraryItemEntity}.
 */
public class LibraryItemEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LibraryItemEntity>() {
  /**
   * These positions are the numbers selectName returns and also the bit positions used in mask0,
   * so their order must match the constructor parameters.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coverUrl", "fileName",
      "instrumentName", "pageCount", "level", "musicScoreUrl", "displayLevel",
      "displayBrowserCount", "name", "hasCollected", "id", "browserCount")

  /**
   * Delegate adapters are fetched once from the Moshi instance; the property name passed here
   * appears in Moshi's lookup errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "coverUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "pageCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "displayLevel")

  @Volatile
  private var constructorRef: Constructor<LibraryItemEntity>? = null

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(LibraryItemEntity)", so the builder never
   * grows.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LibraryItemEntity").append(')')
  }

  public override fun fromJson(reader: JsonReader): LibraryItemEntity {
    var coverUrl: String? = null
    var fileName: String? = null
    var instrumentName: String? = null
    // When a key is absent these starting values are still passed, but the constructor ignores
    // them because that parameter's mask bit stays set.
    var pageCount: Int? = 0
    var level: Int? = 0
    var musicScoreUrl: String? = null
    var displayLevel: Boolean? = false
    var displayBrowserCount: Boolean? = false
    var name: String? = null
    var hasCollected: Boolean? = false
    var id: String? = null
    var browserCount: Int? = 0
    // With all 32 bits set, every parameter starts as "use the default"; reading key i clears bit
    // i.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is rejected through Util.unexpectedNull; only an absent key
          // falls back to the default.
          coverUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverUrl",
              "coverUrl", reader)
          // Clears bit 0; for example, a body with only coverUrl and name leaves mask0 at
          // 0xfffffefe, so parameters 1 to 7 and 9 to 11 take their defaults.
          mask0 = mask0 and 0xfffffffeL.toInt()
        }
        1 -> {
          fileName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
              "fileName", reader)
          mask0 = mask0 and 0xfffffffdL.toInt()
        }
        2 -> {
          instrumentName = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("instrumentName", "instrumentName", reader)
          mask0 = mask0 and 0xfffffffbL.toInt()
        }
        3 -> {
          pageCount = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageCount",
              "pageCount", reader)
          mask0 = mask0 and 0xfffffff7L.toInt()
        }
        4 -> {
          level = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
              reader)
          mask0 = mask0 and 0xffffffefL.toInt()
        }
        5 -> {
          musicScoreUrl = this.stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("musicScoreUrl", "musicScoreUrl", reader)
          mask0 = mask0 and 0xffffffdfL.toInt()
        }
        6 -> {
          displayLevel = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("displayLevel", "displayLevel", reader)
          mask0 = mask0 and 0xffffffbfL.toInt()
        }
        7 -> {
          displayBrowserCount = this.booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("displayBrowserCount", "displayBrowserCount", reader)
          mask0 = mask0 and 0xffffff7fL.toInt()
        }
        8 -> {
          name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffeffL.toInt()
        }
        9 -> {
          hasCollected = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasCollected",
              "hasCollected", reader)
          mask0 = mask0 and 0xfffffdffL.toInt()
        }
        10 -> {
          id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffbffL.toInt()
        }
        11 -> {
          browserCount = this.intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("browserCount", "browserCount", reader)
          mask0 = mask0 and 0xfffff7ffL.toInt()
        }
        else -> {
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object.
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    var localConstructor: Constructor<LibraryItemEntity>? = this.constructorRef
    if (localConstructor == null) {
      // The signature is the twelve property types, then the Int mask and the
      // DefaultConstructorMarker that the Kotlin defaults constructor takes.
      localConstructor = LibraryItemEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // mask0 selects, per parameter, the passed value or the default; the trailing null fills the
    // marker slot.
    return localConstructor.newInstance(
        coverUrl,
        fileName,
        instrumentName,
        pageCount,
        level,
        musicScoreUrl,
        displayLevel,
        displayBrowserCount,
        name,
        hasCollected,
        id,
        browserCount,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LibraryItemEntity?) {
    // A null entity is refused here; nullSafe() is needed to write it as JSON null.
    if (value_ == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written, including those holding default values, so fromJson reads back the
    // same values without relying on defaults.
    writer.name("coverUrl")
    this.stringAdapter.toJson(writer, value_.coverUrl)
    writer.name("fileName")
    this.stringAdapter.toJson(writer, value_.fileName)
    writer.name("instrumentName")
    this.stringAdapter.toJson(writer, value_.instrumentName)
    writer.name("pageCount")
    this.intAdapter.toJson(writer, value_.pageCount)
    writer.name("level")
    this.intAdapter.toJson(writer, value_.level)
    writer.name("musicScoreUrl")
    this.stringAdapter.toJson(writer, value_.musicScoreUrl)
    writer.name("displayLevel")
    this.booleanAdapter.toJson(writer, value_.displayLevel)
    writer.name("displayBrowserCount")
    this.booleanAdapter.toJson(writer, value_.displayBrowserCount)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("hasCollected")
    this.booleanAdapter.toJson(writer, value_.hasCollected)
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("browserCount")
    this.intAdapter.toJson(writer, value_.browserCount)
    writer.endObject()
  }
}
