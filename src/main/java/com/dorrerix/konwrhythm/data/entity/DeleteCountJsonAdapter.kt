/*
 * Reads and writes DeleteCount as a JSON object with one integer key, delta. fromJson records in a
 * bit mask whether delta was seen and builds the object directly when it was. Otherwise it calls
 * the defaults constructor through reflection so the declared default applies, and it caches that
 * constructor for later calls.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteCountJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCount>() {

  private val options: JsonReader.Options = JsonReader.Options.of("delta")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "delta")

  @Volatile
  private var constructorRef: Constructor<DeleteCount>? = null

  override fun fromJson(reader: JsonReader): DeleteCount {
    var delta: Int? = 0

    reader.beginObject()
    // The mask starts with every bit set, and reading delta clears bit 0, so the mask equals
    // 0xfffffffe only when delta was present.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          delta = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("delta", "delta",
              reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return DeleteCount(
          delta!!
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DeleteCount> = this.constructorRef ?: DeleteCount::class.java.getDeclaredConstructor(
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask's set bits tell the constructor which arguments to replace with defaults, so
    // delta's initial 0 here is overridden by the declared default.
    return localConstructor.newInstance(delta, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: DeleteCount?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("delta")
    intAdapter.toJson(writer, value.delta)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DeleteCount").append(')') }
}
