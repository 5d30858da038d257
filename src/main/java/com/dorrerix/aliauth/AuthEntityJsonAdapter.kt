/*
 * Converts AuthEntity to and from a JSON object with a single "key" member, passing the string
 * value through Moshi's String adapter. fromJson records in a bitmask which parameters were read
 * and uses it to pick a constructor, while toJson always writes the key.
 */
package com.dorrerix.aliauth

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AuthEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  @Volatile
  private var constructorRef: Constructor<AuthEntity>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AuthEntity").append(')')
  }

  override fun fromJson(reader: JsonReader): AuthEntity {
      // Every bit starts set, meaning each parameter should take its default value; reading a
      // field clears its bit.
      var mask0 = -1
      var key: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // key
                  key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                  // Clearing bit 0 turns -1 into -2. A JSON null here has already thrown.
                  mask0 = mask0 and -2
              }

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // -2 means the key was read, so the plain constructor is enough. Otherwise, as with input
      // {}, the mask stays -1 and the default-argument constructor gives key the empty string.
      return if (mask0 == -2) {
          AuthEntity(
              key = key!!
          )
      } else {
          // The reflective lookup is cached in the volatile field, so it runs once; if two threads
          // race, the lookup simply happens twice.
          val localConstructor: Constructor<AuthEntity> = this.constructorRef ?:
              AuthEntity::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
              it }
          localConstructor.newInstance(
              key,
              mask0,
              null
          )
      }
  }

  override fun toJson(writer: JsonWriter, value_: AuthEntity?) {
      // Null values are rejected instead of being written as JSON null.
      value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      writer.beginObject()
      writer.name("key")
      stringAdapter.toJson(writer, value_.key)
      writer.endObject()
  }
}
