/*
 * Converts TopicHotSearchEntity to and from JSON with the properties correlation, id and
 * topicName. Unlike the string fields, correlation accepts JSON null. For that reason fromJson
 * records whether the name appeared, separately from its value, before it builds the entity. id
 * and topicName still throw on null. toJson writes all three names in a fixed order.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TopicHotSearchEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopicHotSearchEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("correlation", "id", "topicName")

  /**
   * javaObjectType asks for a boxed Integer adapter, which returns null for a JSON null instead of
   * failing.
   */
  private val correlationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "correlation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TopicHotSearchEntity").append(')') }

  public override fun fromJson(reader: JsonReader): TopicHotSearchEntity {
    var correlation: Int? = null
    // This flag is needed because correlation alone cannot tell an absent name from an explicit
    // null: {"correlation":null} gives null, while {} gives 0.
    var correlationSet = false
    var id: String? = null
    var topicName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          correlation = correlationAdapter.fromJson(reader)
          correlationSet = true
        }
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
    return TopicHotSearchEntity(
        // An explicit null is kept; only a missing name takes the default.
        correlation = if (correlationSet) correlation else TopicHotSearchEntity().correlation,
        id = id ?: TopicHotSearchEntity().id,
        topicName = topicName ?: TopicHotSearchEntity().topicName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TopicHotSearchEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("correlation")
    // A null correlation reaches the writer as a null value; whether its name is kept depends on
    // the writer's serializeNulls setting.
    correlationAdapter.toJson(writer, value_.correlation)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("topicName")
    stringAdapter.toJson(writer, value_.topicName)
    writer.endObject()
  }
}
