/*
 * Converts Tag to and from a JSON object with the string properties id and topicName, using one
 * String adapter for both. Reading accepts the names in any order, ignores unknown ones and fills
 * a missing name from a no-argument Tag. Writing always emits both names.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
  /**
   * These positions are the case numbers in fromJson: 0 is id and 1 is topicName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "topicName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * The capacity 25 equals the output length: 21 characters of prefix, 3 for Tag and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Tag").append(')') }

  public override fun fromJson(reader: JsonReader): Tag {
    var id: String? = null
    var topicName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated name overwrites the earlier value, so the last id in the object wins.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> topicName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicName",
            "topicName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tag(
        id = id ?: Tag().id,
        topicName = topicName ?: Tag().topicName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Tag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("topicName")
    stringAdapter.toJson(writer, value_.topicName)
    writer.endObject()
  }
}
