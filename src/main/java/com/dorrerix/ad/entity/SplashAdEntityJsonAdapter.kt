/*
 * Reads and writes SplashAdEntity as a JSON object with six keys, handing the nested splash item
 * list and platform config list to adapters Moshi resolves for those List types. fromJson walks
 * the object once, keeps each value it meets and clears one mask bit per key. If all six keys were
 * present it calls the primary constructor; otherwise it calls the defaults constructor, which it
 * fetches by reflection and caches. toJson writes every property, in the same key order each time.
 * One stringAdapter serves both passAdTitle and passAdUrl.
 */
package com.dorrerix.ad.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SplashAdEntityJsonAdapter(
        moshi: Moshi
) : JsonAdapter<SplashAdEntity>() {
    /**
     * The index order here (0 enableSdkAd to 5 adPlatformConfigs) is what the when in fromJson
     * relies on; reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enableSdkAd", "passAdTitle",
        "passAdUrl", "splashes", "adInterval", "adPlatformConfigs")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "enableSdkAd")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "passAdTitle")

    private val splashesAdapter: JsonAdapter<List<SplashAdItemEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SplashAdItemEntity::class.java),
                    emptySet(), "splashes")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "adInterval")

    /**
     * Each list element is parsed by the adapter Moshi finds for AdPlatformConfig, so a config
     * missing "style" gets style 0 there.
     */
    private val adPlatformConfigsAdapter: JsonAdapter<List<AdPlatformConfig>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    AdPlatformConfig::class.java), emptySet(), "adPlatformConfigs")

    @Volatile
    private var constructorRef: Constructor<SplashAdEntity>? = null

    override fun fromJson(reader: JsonReader): SplashAdEntity {
        // enableSdkAd and adInterval start at false and 0 so the reflective constructor never
        // receives null for its boolean and int parameters; their mask bits decide whether these
        // values or the declared defaults are used.
        var enableSdkAd: Boolean? = false
        var passAdTitle: String? = null
        var passAdUrl: String? = null
        var splashes: List<SplashAdItemEntity>? = null
        var adInterval: Int? = 0
        var adPlatformConfigs: List<AdPlatformConfig>? = null
        // Bits 1, 2, 4, 8, 16 and 32 map to the six keys in option order; any bit still set after
        // the loop makes that field take its declared default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is read twice; the later value replaces the earlier one,
            // and its bit is simply cleared again.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for any key throws the exception built by Util.unexpectedNull
                    // instead of falling back to the default.
                    enableSdkAd = this.booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("enableSdkAd", "enableSdkAd", reader)
                    // $mask = $mask and -2
                    mask = mask and 1.inv()
                }
                1 -> {
                    passAdTitle = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("passAdTitle", "passAdTitle",
                                    reader)
                    // $mask = $mask and -3
                    mask = mask and 2.inv()
                }
                2 -> {
                    passAdUrl = this.stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("passAdUrl", "passAdUrl",
                                reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    splashes = this.splashesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("splashes", "splashes", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    adInterval = this.intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("adInterval", "adInterval",
                                    reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    adPlatformConfigs = this.adPlatformConfigsAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("adPlatformConfigs",
                                    "adPlatformConfigs", reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown keys have both name and value consumed so the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, i.e. every key was present. Example:
        // {"enableSdkAd":true,"splashes":[]} leaves -1 & ~1 & ~8 = -10, so the title, URL,
        // interval and configs take their defaults.
        return if (mask == -64) {
            SplashAdEntity(
                enableSdkAd = enableSdkAd!!,
                passAdTitle = passAdTitle as String,
                passAdUrl = passAdUrl as String,
                splashes = splashes as List<SplashAdItemEntity>,
                adInterval = adInterval!!,
                adPlatformConfigs = adPlatformConfigs as List<AdPlatformConfig>
            )
        } else {
            // The parameter list mirrors the primary constructor followed by the int mask and the
            // marker. Changing SplashAdEntity's properties means updating this list, the options
            // and toJson together.
            val localConstructor: Constructor<SplashAdEntity> = this.constructorRef ?:
            SplashAdEntity::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, String::class.java,
                String::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A null passAdTitle, passAdUrl, splashes or adPlatformConfigs reaches this call only
            // while its bit is still set, so the constructor replaces it with the default.
            localConstructor.newInstance(enableSdkAd, passAdTitle, passAdUrl, splashes, adInterval, adPlatformConfigs, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: SplashAdEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Empty strings and lists are written as they are, so the output always holds all six
        // keys.
        writer.beginObject()
        writer.name("enableSdkAd")
        this.booleanAdapter.toJson(writer, value.enableSdkAd)
        writer.name("passAdTitle")
        this.stringAdapter.toJson(writer, value.passAdTitle)
        writer.name("passAdUrl")
        this.stringAdapter.toJson(writer, value.passAdUrl)
        writer.name("splashes")
        this.splashesAdapter.toJson(writer, value.splashes)
        writer.name("adInterval")
        this.intAdapter.toJson(writer, value.adInterval)
        writer.name("adPlatformConfigs")
        this.adPlatformConfigsAdapter.toJson(writer, value.adPlatformConfigs)
        writer.endObject()
    }

    /**
     * 36 = 21 characters of "GeneratedJsonAdapter(" + 14 of "SplashAdEntity" + 1 for ')'.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SplashAdEntity").append(')')
    }
}
