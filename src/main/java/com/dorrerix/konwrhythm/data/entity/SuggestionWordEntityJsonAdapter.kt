/*
 * Reads and writes SuggestionWordEntity as a JSON object with one property, suggestWordPart, and
 * hands the list itself to a nested Moshi adapter for List<SuggestWordPart>. fromJson walks the
 * object's names, keeps the last suggestWordPart value it sees and skips every other name, then
 * builds the entity. toJson always writes that one property.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SuggestionWordEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestionWordEntity>() {
  /**
   * selectName returns a name's position in this list, so 0 means suggestWordPart; any name not
   * listed gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("suggestWordPart")

  private val suggestWordPartAdapter: JsonAdapter<List<SuggestWordPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SuggestWordPart::class.java),
      emptySet(), "suggestWordPart")

  /**
   * The capacity 42 equals the output length: 21 characters of prefix, 20 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SuggestionWordEntity").append(')') }

  public override fun fromJson(reader: JsonReader): SuggestionWordEntity {
    var suggestWordPart: List<SuggestWordPart>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws JsonDataException instead of storing null. An absent name leaves
        // the variable null, so the entity's default is used below.
        0 -> suggestWordPart = suggestWordPartAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("suggestWordPart", "suggestWordPart", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestionWordEntity(
        suggestWordPart = suggestWordPart ?: SuggestionWordEntity().suggestWordPart
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SuggestionWordEntity?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("suggestWordPart")
    suggestWordPartAdapter.toJson(writer, value_.suggestWordPart)
    writer.endObject()
  }
}
