/*
 * Converts between JSON objects and RecommendEntity, with nine string fields and one int field.
 * Reading matches each key by its index in options and reads the value with the shared adapter. It
 * records which fields arrived by clearing one bit per field in a mask. When all ten fields are
 * present it calls the constructor directly. Otherwise it passes the mask to the Kotlin synthetic
 * defaults constructor, which it looks up by reflection once and caches in constructorRef. Writing
 * emits all ten fields in the same fixed order.
 */
package com.dorrerix.konwrhythm.business.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RecommendEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendEntity>() {

    /**
     * The position of each name here is the index that selectName returns, and each index is tied
     * to one bit of mask0, so this order must match the when branches and the bit constants in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appName",
        "appContent",
        "appVerticalContent",
        "appIcon",
        "appVerticalBgImage",
        "appHorizontalBgImage",
        "appBgMusic",
        "appUrl",
        "cardId",
        "appType"
    )

    /**
     * One adapter serves all nine string fields; the name passed is only the one Moshi associates
     * with this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "appName"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "appType"
    )

    override fun toString(): String = "GeneratedJsonAdapter(" + "RecommendEntity" + ')'

    /**
     * Unknown keys are skipped, and a key repeated in the input simply overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): RecommendEntity {
        reader.beginObject()
        var appName: String? = null
        var appContent: String? = null
        var appVerticalContent: String? = null
        var appIcon: String? = null
        var appVerticalBgImage: String? = null
        var appHorizontalBgImage: String? = null
        var appBgMusic: String? = null
        var appUrl: String? = null
        var cardId: String? = null
        // Starts at 0 rather than null, but whether appType was present is judged only by bit 9 of
        // mask0, not by this value.
        var appType: Int? = 0
        // All bits start set; reading field i clears bit i, so a cleared bit means "present in the
        // JSON".
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are discarded with their values instead of
                    // failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a field throws rather than falling back to a
                    // default; only an absent key can use a default.
                    appName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appName", "appName",
                        reader
                    )
                    // Clears bit 0, so after only appName is read mask0 becomes 0xfffffffe.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    appContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appContent", "appContent",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    appVerticalContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVerticalContent", "appVerticalContent",
                        reader
                    )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    appIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appIcon", "appIcon",
                        reader
                    )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    appVerticalBgImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appVerticalBgImage", "appVerticalBgImage",
                        reader
                    )
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    appHorizontalBgImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appHorizontalBgImage", "appHorizontalBgImage",
                        reader
                    )
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    appBgMusic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appBgMusic", "appBgMusic",
                        reader
                    )
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    appUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appUrl", "appUrl",
                        reader
                    )
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    cardId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardId", "cardId",
                        reader
                    )
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    appType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "appType", "appType",
                        reader
                    )
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is the value when bits 0 through 9 are all cleared, meaning every field was
        // read. If, for example, appType was missing, mask0 ends as 0xfffffe00 and the reflective
        // branch runs.
        return if (mask0 == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            RecommendEntity(
                appName = appName!!,
                appContent = appContent!!,
                appVerticalContent = appVerticalContent!!,
                appIcon = appIcon!!,
                appVerticalBgImage = appVerticalBgImage!!,
                appHorizontalBgImage = appHorizontalBgImage!!,
                appBgMusic = appBgMusic!!,
                appUrl = appUrl!!,
                cardId = cardId!!,
                appType = appType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RecommendEntity> = this.constructorRef ?:
            RecommendEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                // Caches the lookup so reflection runs at most once per adapter in the usual case;
                // two threads racing here would each find the same constructor.
                this.constructorRef = it
            }
            // The trailing mask tells the synthetic constructor which parameters to replace with
            // their declared defaults, so nulls passed for absent fields are not used as values;
            // the final null fills the marker parameter.
            localConstructor.newInstance(
                appName,
                appContent,
                appVerticalContent,
                appIcon,
                appVerticalBgImage,
                appHorizontalBgImage,
                appBgMusic,
                appUrl,
                cardId,
                appType,
                mask0,
                null
            )
        }
    }

    /**
     * Volatile so a constructor stored by one thread is visible to others that parse with this
     * adapter.
     */
    @Volatile
    private var constructorRef: Constructor<RecommendEntity>? = null

    /**
     * A null entity throws, so callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RecommendEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appName")
        stringAdapter.toJson(writer, value.appName)
        writer.name("appContent")
        stringAdapter.toJson(writer, value.appContent)
        writer.name("appVerticalContent")
        stringAdapter.toJson(writer, value.appVerticalContent)
        writer.name("appIcon")
        stringAdapter.toJson(writer, value.appIcon)
        writer.name("appVerticalBgImage")
        stringAdapter.toJson(writer, value.appVerticalBgImage)
        writer.name("appHorizontalBgImage")
        stringAdapter.toJson(writer, value.appHorizontalBgImage)
        writer.name("appBgMusic")
        stringAdapter.toJson(writer, value.appBgMusic)
        writer.name("appUrl")
        stringAdapter.toJson(writer, value.appUrl)
        writer.name("cardId")
        stringAdapter.toJson(writer, value.cardId)
        writer.name("appType")
        intAdapter.toJson(writer, value.appType)
        writer.endObject()
    }
}
