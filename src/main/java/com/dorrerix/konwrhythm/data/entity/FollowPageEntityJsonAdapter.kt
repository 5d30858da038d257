/*
 * Reads and writes FollowPageEntity as a JSON object with six keys, sharing one adapter per value
 * type among them. While reading, each key found clears its own bit in mask0. When all six keys
 * were present, the primary constructor is called; otherwise the reflective defaults constructor
 * fills in the rest. toJson writes every property in declaration order, whatever its value.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowPageEntityJsonAdapter(moshi: Moshi) : JsonAdapter<FollowPageEntity>() {

  private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "hasPre", "list",
      "paginationFirst", "paginationLast", "totalCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasNext")

  /**
   * Types.newParameterizedType carries the element type, so the list adapter decodes its entries
   * as UserEntity.
   */
  private val listAdapter: JsonAdapter<List<UserEntity>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, UserEntity::class.java), emptySet(), "list")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "paginationFirst")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalCount")

  @Volatile
  private var constructorRef: Constructor<FollowPageEntity>? = null

  override fun fromJson(reader: JsonReader): FollowPageEntity {
    var hasNext: Boolean? = false
    var hasPre: Boolean? = false
    // list and the two strings start as null rather than their defaults. If their keys are absent,
    // the nulls go to the defaults constructor, whose mask bits make it use the declared defaults
    // instead.
    var list: List<UserEntity>? = null
    var paginationFirst: String? = null
    var paginationLast: String? = null
    var totalCount: Int? = 0

    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      // Indexes match the order of names in options, and a duplicate key simply overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
              "hasNext", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          hasPre = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPre",
              "hasPre", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          paginationFirst = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paginationFirst", "paginationFirst", reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          paginationLast = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("paginationLast", "paginationLast", reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
              "totalCount", reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has all bits set except the low six, which means each of bits 0 to 5 was cleared
    // by its key.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FollowPageEntity(
          hasNext!!,
          hasPre!!,
          list!!,
          paginationFirst!!,
          paginationLast!!,
          totalCount!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<FollowPageEntity> = this.constructorRef ?: FollowPageEntity::class.java.getDeclaredConstructor(
        Boolean::class.java, Boolean::class.java, List::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // For example, with only hasNext and list in the JSON, mask0 is -1 with bits 0 and 2 cleared,
    // giving 0xfffffffa. hasPre, paginationFirst, paginationLast and totalCount then take their
    // declared defaults.
    return localConstructor.newInstance(hasNext, hasPre, list, paginationFirst, paginationLast,
        totalCount, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: FollowPageEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hasNext")
    booleanAdapter.toJson(writer, value.hasNext)
    writer.name("hasPre")
    booleanAdapter.toJson(writer, value.hasPre)
    writer.name("list")
    listAdapter.toJson(writer, value.list)
    writer.name("paginationFirst")
    stringAdapter.toJson(writer, value.paginationFirst)
    writer.name("paginationLast")
    stringAdapter.toJson(writer, value.paginationLast)
    writer.name("totalCount")
    intAdapter.toJson(writer, value.totalCount)
    writer.endObject()
  }

  /**
   * The capacity of 38 equals the length of the built text.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FollowPageEntity").append(')') }
}
