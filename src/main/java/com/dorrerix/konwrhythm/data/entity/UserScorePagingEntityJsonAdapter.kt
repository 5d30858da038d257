/*
 * Converts UserScorePagingEntity to and from a JSON object with seven named fields, using Moshi
 * adapters for booleans, ints, strings and the MusicScoreEntity list. fromJson reads the names in
 * any order and clears one bit of mask0 for each field it sees. It then calls the plain
 * constructor if every field arrived; otherwise it calls a cached reflective default-argument
 * constructor, so missing fields take the class's defaults. toJson writes all seven fields in a
 * fixed order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserScorePagingEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserScorePagingEntity>() {
  /**
   * selectName returns a name's position in this list, so the branch numbers in fromJson and the
   * mask bits (position 0 is bit 0) both depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "hasPre", "list",
      "page", "paginationFirst", "paginationLast", "totalCount")

  /**
   * Shared by hasNext and hasPre; intAdapter and stringAdapter below are likewise each reused for
   * two fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasNext")

  private val listOfMusicScoreEntityAdapter:
      JsonAdapter<List<MusicScoreEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MusicScoreEntity::class.java), emptySet(), "list")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "page")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paginationFirst")

  /**
   * Filled on the first read that lacks a field; volatile so other threads see it, and a race only
   * repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<UserScorePagingEntity>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserScorePagingEntity").append(')') }

  override fun fromJson(reader: JsonReader): UserScorePagingEntity {
    var hasNext: Boolean? = false
    var hasPre: Boolean? = false
    var list: List<MusicScoreEntity>? = null
    var page: Int? = 0
    var paginationFirst: String? = null
    var paginationLast: String? = null
    var totalCount: Int? = 0

    // All bits start set; each field read clears its own bit, so a bit still set after the loop
    // means that field was absent.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for any field throws instead of falling back to a default; a
          // repeated name overwrites the earlier value and clears the same bit again.
          hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
              "hasNext", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hasPre = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPre",
              "hasPre", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          list = listOfMusicScoreEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
              "list", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          paginationFirst = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paginationFirst", "paginationFirst", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          paginationLast = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paginationLast", "paginationLast", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "totalCount", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly bits 0 to 6 cleared, meaning all seven fields were read, so each !!
    // below holds. Example: a body with only hasNext and list leaves mask0 at 0xfffffffa and takes
    // the else branch.
    if (mask0 == 0xffffff80.toInt()) {
      return UserScorePagingEntity(
        hasNext = hasNext!!,
        hasPre = hasPre!!,
        list = list!!,
        page = page!!,
        paginationFirst = paginationFirst!!,
        paginationLast = paginationLast!!,
        totalCount = totalCount!!
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Parameter list of Kotlin's default-argument constructor: the seven properties, then an
        // int mask and a DefaultConstructorMarker.
        localConstructor = UserScorePagingEntity::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            List::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor
      }
      // For each parameter whose bit is still set in mask0, the constructor ignores the passed
      // value and uses the declared default; in the 0xfffffffa example that is hasPre, page,
      // paginationFirst, paginationLast and totalCount.
      return localConstructor.newInstance(
        /* p0 = */ hasNext,
        /* p1 = */ hasPre,
        /* p2 = */ list,
        /* p3 = */ page,
        /* p4 = */ paginationFirst,
        /* p5 = */ paginationLast,
        /* p6 = */ totalCount,
        /* p7 = */ mask0,
        /* p8 = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UserScorePagingEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, even one equal to its default, so the output always has all seven
    // keys.
    writer.beginObject()
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value_.hasNext)
    writer.name("hasPre")
    booleanAdapter.toJson(writer, value_.hasPre)
    writer.name("list")
    listOfMusicScoreEntityAdapter.toJson(writer, value_.list)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("paginationFirst")
    stringAdapter.toJson(writer, value_.paginationFirst)
    writer.name("paginationLast")
    stringAdapter.toJson(writer, value_.paginationLast)
    writer.name("totalCount")
    intAdapter.toJson(writer, value_.totalCount)
    writer.endObject()
  }
}
