/*
 * Converts LibraryPagingEntity to and from a JSON object keyed by its nine property names. Values
 * pass through four delegate adapters from the supplied Moshi, and the Int and Boolean adapters
 * are shared by every field of those types. fromJson tracks which keys are present in a bit mask.
 * It then calls the class's default-arguments constructor reflectively, so each missing key takes
 * the default declared on LibraryPagingEntity. toJson writes all nine keys in declaration order.
 */
package com.dorrerix.konwrhythm.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LibraryPagingEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LibraryPagingEntity>() {
  /**
   * This order sets the index selectName returns and therefore the mask bit each field clears,
   * from cursor at 0 to totalCount at 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cursor", "entries", "pageNumber",
      "pageIndex", "totalPage", "countPerPage", "hasPrevious", "hasNext", "totalCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cursor")

  private val listOfMusicScoreEntityAdapter: JsonAdapter<List<MusicScoreEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MusicScoreEntity::class.java),
      emptySet(), "entries")

  /**
   * The same adapter reads and writes all five Int fields, not only pageNumber.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "pageNumber")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasPrevious")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; concurrent first
   * reads may each repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LibraryPagingEntity>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("LibraryPagingEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): LibraryPagingEntity {
    var cursor: String? = null
    var entries: List<MusicScoreEntity>? = null
    // These 0/false starting values are passed only for absent keys, whose mask bits stay set, so
    // the constructor ignores them and applies the declared defaults. cursor and entries start as
    // null for the same reason.
    var pageNumber: Int? = 0
    var pageIndex: Int? = 0
    var totalPage: Int? = 0
    var countPerPage: Int? = 0
    var hasPrevious: Boolean? = false
    var hasNext: Boolean? = false
    var totalCount: Int? = 0
    // Bit n is cleared when the key at options index n is read. For example, a body with only
    // cursor and hasNext clears bits 0 and 7, giving 0xffffff7e, so the other seven parameters
    // take their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws rather than falling back to the default.
          cursor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cursor", "cursor",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          entries = listOfMusicScoreEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entries",
              "entries", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          pageNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNumber",
              "pageNumber", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageIndex",
              "pageIndex", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          totalPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPage",
              "totalPage", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          countPerPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countPerPage",
              "countPerPage", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          hasPrevious = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPrevious",
              "hasPrevious", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
              "hasNext", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "totalCount", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<LibraryPagingEntity> =
        this.constructorRef ?:
        (LibraryPagingEntity::class.java.getDeclaredConstructor(String::class.java, java.util.List::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it })
    // The constructor is fetched on the first read and reused from constructorRef after that.
    // Arguments follow its parameter list: nine fields, the mask, then null for the marker.
    return localConstructor.newInstance(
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
        null /* DefaultConstructorMarker */
     )
  }

  override fun toJson(writer: JsonWriter, value: LibraryPagingEntity?) {
    // Callers who need null output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including those still holding default values.
    writer.beginObject()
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
}
