package app.json

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

/**
 * Reads an enum by its constant name (or its @Json name). A name that the enum does not know
 * falls back to null instead of failing the whole parse.
 */
class FallbackEnumJsonAdapter(private val enumType: Class<*>) : JsonAdapter<Enum<*>>() {

    @Suppress("UNCHECKED_CAST")
    private val constants = enumType.enumConstants as Array<Enum<*>>

    private val names = constants.map {
        enumType.getField(it.name).getAnnotation(Json::class.java)?.name ?: it.name
    }

    override fun fromJson(reader: JsonReader): Enum<*>? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val index = names.indexOf(reader.nextString())
        return if (index < 0) null else constants[index]
    }

    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        if (value == null) writer.nullValue() else writer.value(names[value.ordinal])
    }

    companion object {
        @JvmField
        val FACTORY = Factory { type, annotations, _ ->
            val rawType = Types.getRawType(type)
            if (annotations.isEmpty() && rawType.isEnum) FallbackEnumJsonAdapter(rawType) else null
        }
    }
}
