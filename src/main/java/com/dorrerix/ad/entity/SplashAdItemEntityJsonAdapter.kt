/*
 * Converts SplashAdItemEntity to and from JSON field by field, using one Moshi adapter per
 * property type. toJson writes all eleven properties in a fixed order. fromJson matches names
 * against the options table, whose positions line up with its when branches, and records each
 * property it reads by clearing one bit in mask0. When every property was read, it calls the
 * constructor directly; otherwise it hands the mask to the Kotlin defaults constructor, which is
 * looked up once by reflection and cached, so absent properties keep their declared defaults.
 */
package com.dorrerix.ad.entity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SplashAdItemEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SplashAdItemEntity>() {


    override fun toString(): String {
        return "GeneratedJsonAdapter(SplashAdItemEntity)"
    }

    /**
     * Each name's index here must match its when branch in fromJson and the bit that branch
     * clears; adding a property means adding a name, a branch and a bit together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad",
        "id",
        "playTime",
        "startTime",
        "endTime",
        "style",
        "title",
        "type",
        "url",
        "image",
        "adPlatform"
    )

    /**
     * One adapter serves every property of its type, so title, url, image and adPlatform all go
     * through stringAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "ad")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "startTime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    /**
     * Volatile so that a constructor cached by one thread is visible to others; if two threads
     * race, the reflective lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<SplashAdItemEntity>? = null

    override fun toJson(writer: JsonWriter, value: SplashAdItemEntity?) {
        // Null cannot be written by this adapter itself; a nullable value needs the adapter
        // wrapped with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad")
        booleanAdapter.toJson(writer, value.ad)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("playTime")
        intAdapter.toJson(writer, value.playTime)
        writer.name("startTime")
        longAdapter.toJson(writer, value.startTime)
        writer.name("endTime")
        longAdapter.toJson(writer, value.endTime)
        writer.name("style")
        intAdapter.toJson(writer, value.style)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("adPlatform")
        stringAdapter.toJson(writer, value.adPlatform)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SplashAdItemEntity {
        // These initial values reach a constructor only in the reflective branch, where the mask
        // makes it use the class defaults for unread properties instead.
        var ad: Boolean = false
        var id = 0
        var playTime = 0
        var startTime = 0L
        var endTime = 0L
        var style = 0
        var title = ""
        var type = 0
        var url = ""
        var image = ""
        var adPlatform = ""
        // mask0 starts with every bit set; reading the property at options index i clears bit i,
        // so any low bit still set marks an absent property.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra JSON fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with an error rather than replaced by the
                    // default, even though the property has one.
                    ad = booleanAdapter.fromJson(reader)?: throw Util.unexpectedNull("ad", "ad",
                        reader)
                    // A repeated name overwrites the earlier value and clears the same bit again,
                    // so the last occurrence wins.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    playTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playTime",
                        "playTime", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                        "startTime", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    endTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "endTime", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    style = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("style",
                        "style", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    type = intAdapter.fromJson(reader)?: throw Util.unexpectedNull("type", "type",
                        reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    url = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("url", "url",
                        reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    image = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("image",
                        "image", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    adPlatform = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("adPlatform"
                        , "adPlatform", reader)
                    mask0 = mask0 and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // All eleven properties were present: use the primary constructor directly
        return if (mask0 == -2048) {
            // Here mask0 equals -2048, which is -1 with bits 0x1 through 0x400 cleared; if only
            // image were missing, bit 0x200 would remain set, mask0 would be -1536, and control
            // would take the else branch.
            SplashAdItemEntity(
                ad = ad,
                id = id,
                playTime = playTime,
                startTime = startTime,
                endTime = endTime,
                style = style,
                title = title,
                type = type,
                url = url,
                image = image,
                adPlatform = adPlatform,
            )
        } else {
            // The parameter list is the eleven property types, then an Int mask, then the defaults
            // marker, matching the constructor Kotlin provides for classes with default arguments.
            val localConstructor: Constructor<SplashAdItemEntity> = this.constructorRef ?:
            SplashAdItemEntity::class.java.getDeclaredConstructor(Boolean::class.java,
                Int::class.java,
                Int::class.java,
                Long::class.java,
                Long::class.java,
                Int::class.java,
                String::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // mask0 fills the Int slot so that its set bits select defaults, and null fills the
            // marker slot.
            localConstructor.newInstance(ad, id, playTime, startTime, endTime, style, title, type,
                url, image, adPlatform, mask0, null)
        }
    }
}
