/*
 * Converts UserConfigEntity to and from a JSON object with the keys instrumentList, levelList and
 * occupationList, giving each list to its own Moshi adapter built in the constructor. fromJson
 * accepts the keys in any order and skips unknown ones, recording in a bit mask which keys it saw,
 * while toJson writes all three. When all three keys are present it calls the plain constructor,
 * otherwise a reflective constructor that takes the mask and is cached after its first lookup.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserConfigEntityJsonAdapter (moshi: Moshi) : JsonAdapter<UserConfigEntity>() {
    /**
     * The order of the keys here sets the indexes that selectName returns, which the when below
     * matches as 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("instrumentList",
            "levelList", "occupationList")

    private val instrumentListAdapter: JsonAdapter<List<MusicInstrumentEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MusicInstrumentEntity::class.java),
                emptySet(), "instrumentList")

    private val levelListAdapter: JsonAdapter<List<LevelEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LevelEntity::class.java),
                emptySet(), "levelList")

    private val occupationListAdapter: JsonAdapter<List<OccupationEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OccupationEntity::class.java),
                emptySet(), "occupationList")

    @Volatile
    private var constructorRef: Constructor<UserConfigEntity>? = null

    override fun fromJson(reader: JsonReader): UserConfigEntity {
        var instrumentList: List<MusicInstrumentEntity>? = null
        var levelList: List<LevelEntity>? = null
        var occupationList: List<OccupationEntity>? = null
        // Starts with all bits set, and reading key n clears bit n, so any bit still set marks a
        // key that was absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a key that is present throws instead of falling back to a
                    // default.
                    instrumentList = instrumentListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("instrumentList", "instrumentList", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    levelList = levelListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("levelList", "levelList", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    occupationList = occupationListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("occupationList", "occupationList", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only when all three keys were read are bits 0 to 2 all clear, making the mask
        // 0xfffffff8, so the casts below meet no null. If only levelList is present, the mask is
        // 0xfffffffd and control takes the else branch.
        if (mask0 == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return UserConfigEntity(
                    instrumentList as List<MusicInstrumentEntity>,
                    levelList as List<LevelEntity>,
                    occupationList as List<OccupationEntity>)
        } else {
            // The lookup matches three lists, an int mask and the marker type, and the trailing
            // null fills the marker slot.
            val localConstructor = this.constructorRef ?:
                    UserConfigEntity::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // Absent lists arrive as null, and their still-set mask bits tell the constructor to
            // use its defaults for them.
            return localConstructor.newInstance(
                    instrumentList,
                    levelList,
                    occupationList,
                    mask0,
                    null)
        }
    }

    /**
     * A null value throws, and every other call writes all three keys in this fixed order.
     */
    override fun toJson(writer: JsonWriter, value: UserConfigEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("instrumentList")
        instrumentListAdapter.toJson(writer, value.instrumentList)
        writer.name("levelList")
        levelListAdapter.toJson(writer, value.levelList)
        writer.name("occupationList")
        occupationListAdapter.toJson(writer, value.occupationList)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserConfigEntity").append(')')
    }
}
