/*
 * Reads and writes HomeNavigationEntity as a JSON object with the keys instrument and
 * homepageList, and hands each value to an adapter obtained from the Moshi instance. fromJson
 * records which keys were seen in a bit mask. It builds the entity directly when both keys
 * arrived, otherwise through a defaults constructor found by reflection and cached. toJson always
 * writes both keys.
 */
package com.dorrerix.konwrhythm.business.library

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.dorrerix.konwrhythm.data.entity.LibraryTabEntity
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeNavigationEntityJsonAdapter(moshi: Moshi) : JsonAdapter<HomeNavigationEntity>() {
    /**
     * The position in this list is the value selectName returns, so 0 means instrument and 1 means
     * homepageList in the when below.
     */
    private val options = JsonReader.Options.of("instrument", "homepageList")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "instrument")
    private val listOfHomepageListEntityAdapter: JsonAdapter<List<LibraryTabEntity>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LibraryTabEntity::class.java),
            emptySet(),
            "homepageList"
        )

    @Volatile
    private var constructorRef: Constructor<HomeNavigationEntity>? = null

    override fun fromJson(reader: JsonReader): HomeNavigationEntity {
        reader.beginObject()
        var instrument: String? = null
        var homepageList: List<LibraryTabEntity>? = null
        // each bit is cleared once the matching property has been read
        var mask = -1
        while (reader.hasNext()) {
            // An explicit JSON null for either key throws instead of falling back to the default;
            // unknown keys return -1 and are skipped together with their value.
            when (reader.selectName(options)) {
                0 -> {
                    instrument = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("instrument", "instrument", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    homepageList = listOfHomepageListEntityAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("homepageList", "homepageList", reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 3.inv() is -4, the mask with bits 0 and 1 cleared, which means both keys were read and
        // no default is needed.
        if (mask == 3.inv()) {
            return HomeNavigationEntity(instrument as String, homepageList as List<LibraryTabEntity>)
        }
        // missing properties are filled in by the synthetic defaults constructor
        val localConstructor = constructorRef
            ?: HomeNavigationEntity::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Set bits tell the constructor which arguments to replace with their defaults: if only
        // instrument was read the mask is -2, so homepageList becomes an empty list.
        return localConstructor.newInstance(instrument, homepageList, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: HomeNavigationEntity?) {
        // Callers that need to write nullable values must wrap this adapter with nullSafe(),
        // because it rejects null itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("instrument")
        stringAdapter.toJson(writer, value.instrument)
        writer.name("homepageList")
        listOfHomepageListEntityAdapter.toJson(writer, value.homepageList)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("HomeNavigationEntity").append(')')
    }

}
