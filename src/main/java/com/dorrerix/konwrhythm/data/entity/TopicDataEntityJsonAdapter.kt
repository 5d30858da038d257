/*
 * Maps TopicDataEntity to and from a JSON object holding correlation, id and topicName. fromJson
 * fills one nullable local per property as the names arrive in any order, then builds the entity.
 * Any property that never appeared takes the value from the no-argument constructor. toJson writes
 * all three in a fixed order. The Int adapter and the shared String adapter both reject JSON null.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TopicDataEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TopicDataEntity>() {
  /**
   * These positions are the case numbers in fromJson: 0 is correlation, 1 is id and 2 is
   * topicName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("correlation", "id", "topicName")

  private val correlationAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "correlation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TopicDataEntity").append(')') }

  public override fun fromJson(reader: JsonReader): TopicDataEntity {
    // A null local means the name has not been read yet. A JSON null is never stored, because each
    // case throws on it.
    var correlation: Int? = null
    var id: String? = null
    var topicName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> correlation = correlationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("correlation", "correlation", reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        2 -> topicName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topicName",
            "topicName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"id":"7","extra":1} gives correlation 0, id "7" and topicName "".
    return TopicDataEntity(
        correlation = correlation ?: TopicDataEntity().correlation,
        id = id ?: TopicDataEntity().id,
        topicName = topicName ?: TopicDataEntity().topicName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopicDataEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("correlation")
    correlationAdapter.toJson(writer, value_.correlation)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("topicName")
    stringAdapter.toJson(writer, value_.topicName)
    writer.endObject()
  }
}
