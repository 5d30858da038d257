/*
 * Converts CollectionItemEntity to and from a JSON object whose fourteen keys match its
 * constructor parameters, and hands each value to a Moshi adapter for its type. fromJson reads
 * keys in any order into local variables and records in an int bitmask which keys were present. If
 * every key was seen, it calls the plain constructor. Otherwise it calls Kotlin's defaults
 * constructor, found by reflection and cached in constructorRef, so that absent keys take the
 * class's own defaults. toJson writes all fourteen fields back every time.
 */
package com.dorrerix.konwrhythm.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each delegate adapter is resolved from moshi once, at construction, so fromJson and toJson do no
 * adapter lookups per call.
 */
class CollectionItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CollectionItemEntity>() {

    /**
     * selectName returns a key's position in this list, so this order fixes both the when branch
     * and the mask bit each key clears: position i clears bit i, e.g. "uts" at position 12 clears
     * 0x1000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ai", "coverUrl", "hasCollect", "id", "name", "scoreCount", "type",
        "virtualBackground", "gradingTest", "needDelete", "ptcTotal", "ult", "uts", "labelList"

    )

    /**
     * One Boolean adapter serves all four Boolean fields, so the field name passed here is only
     * the first of them; the String, Int and Long adapters are shared the same way.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "ai"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "coverUrl"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "scoreCount"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "ptcTotal"
    )
    /**
     * The parameterized List<ScoreLabelEntity> type makes Moshi decode each element with
     * ScoreLabelEntity's own adapter.
     */
    private val listScoreLabelEntityAdapter = moshi.adapter<List<ScoreLabelEntity>>(
        Types.newParameterizedType(List::class.java, ScoreLabelEntity::class.java),
        emptySet(), "labelList"
    )

    @Volatile
    private var constructorRef: Constructor<CollectionItemEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CollectionItemEntity)"

    override fun fromJson(reader: JsonReader): CollectionItemEntity {
        // Primitive-backed fields start non-null because newInstance cannot unbox null into a
        // primitive parameter; when a key stays absent its mask bit stays set, and the defaults
        // constructor discards this placeholder in favour of the declared default.
        var ai: Boolean? = false
        var coverUrl: String? = null
        var hasCollect: Boolean? = false
        var id: String? = null
        var name: String? = null
        var scoreCount: Int? = 0
        var type: Int? = 0
        var virtualBackground: String? = null
        var gradingTest: Boolean? = false
        var needDelete: Boolean? = false
        var ptcTotal: Long? = 0L
        var ult: Long? = 0L
        var uts: Long? = 0L
        var labelList: List<ScoreLabelEntity>? = null

        // Every bit starts set, meaning "use the default"; each key read clears its own bit, so a
        // bit still set after parsing marks a key that never appeared.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key outside options is skipped together with its whole value, nested or
                    // not, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a known key is an error, not a request for the
                    // default, since only absence falls back to a default; a repeated key simply
                    // overwrites the earlier value.
                    ai = booleanAdapter.fromJson(reader)
                    if (ai == null) {
                        throw Util.unexpectedNull("ai", "ai", reader)
                    }
                    // 0xfffffffe.toInt() is -2, every bit except bit 0, so the and clears only the
                    // bit for position 0.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    coverUrl = stringAdapter.fromJson(reader)
                    if (coverUrl == null) {
                        throw Util.unexpectedNull("coverUrl", "coverUrl", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    hasCollect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasCollect", "hasCollect", reader
                    )
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    scoreCount = intAdapter.fromJson(reader)
                    if (scoreCount == null) {
                        throw Util.unexpectedNull("scoreCount", "scoreCount", reader)
                    }
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    virtualBackground = stringAdapter.fromJson(reader)
                    if (virtualBackground == null) {
                        throw Util.unexpectedNull(
                            "virtualBackground",
                            "virtualBackground",
                            reader
                        )
                    }
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    gradingTest = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "gradingTest", "gradingTest", reader
                    )
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    needDelete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "needDelete", "needDelete", reader
                    )
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    ptcTotal = longAdapter.fromJson(reader)
                    if (ptcTotal == null) {
                        throw Util.unexpectedNull("ptcTotal", "ptcTotal", reader)
                    }
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    ult = longAdapter.fromJson(reader)
                    if (ult == null) {
                        throw Util.unexpectedNull("ult", "ult", reader)
                    }
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    uts = longAdapter.fromJson(reader)
                    if (uts == null) {
                        throw Util.unexpectedNull("uts", "uts", reader)
                    }
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    labelList = listScoreLabelEntityAdapter.fromJson(reader)
                    if (labelList == null) {
                        throw Util.unexpectedNull("labelList", "labelList", reader)
                    }
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffffc000 has exactly bits 0 to 13 clear, so it matches only when all fourteen keys
        // were read, and the !! assertions cannot fail because each bit is cleared only after a
        // null check. Otherwise the defaults constructor gets the fourteen values, the mask and a
        // null marker; its parameter types must list the fields in order with primitive Boolean,
        // Int and Long, or getDeclaredConstructor throws NoSuchMethodException. Example: omitting
        // only "labelList" leaves 0xffffe000, so that parameter takes its default and the null
        // passed for it is ignored.
        return if (mask == 0xffffc000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            CollectionItemEntity(
                ai = ai!!,
                coverUrl = coverUrl!!,
                hasCollect = hasCollect!!,
                id = id!!,
                name = name!!,
                scoreCount = scoreCount!!,
                type = type!!,
                virtualBackground = virtualBackground!!,
                gradingTest = gradingTest!!,
                needDelete = needDelete!!,
                ptcTotal = ptcTotal!!,
                ult = ult!!,
                uts = uts!!,
                labelList = labelList!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            @Suppress("UNCHECKED_CAST")
            (constructorRef ?: CollectionItemEntity::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }).newInstance(
                ai,
                coverUrl,
                hasCollect,
                id,
                name,
                scoreCount,
                type,
                virtualBackground,
                gradingTest,
                needDelete,
                ptcTotal,
                ult,
                uts,
                labelList,
                mask,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every field, in the same key order as options, through the same delegate adapters;
     * nothing is left out even when it equals a default, so fromJson reading this output back sees
     * every key.
     */
    override fun toJson(writer: JsonWriter, value_: CollectionItemEntity?) {
        // Callers that need to write JSON null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ai")
        booleanAdapter.toJson(writer, value_.ai)
        writer.name("coverUrl")
        stringAdapter.toJson(writer, value_.coverUrl)
        writer.name("hasCollect")
        booleanAdapter.toJson(writer, value_.hasCollect)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("scoreCount")
        intAdapter.toJson(writer, value_.scoreCount)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("virtualBackground")
        stringAdapter.toJson(writer, value_.virtualBackground)
        writer.name("gradingTest")
        booleanAdapter.toJson(writer, value_.gradingTest)
        writer.name("needDelete")
        booleanAdapter.toJson(writer, value_.needDelete)
        writer.name("ptcTotal")
        longAdapter.toJson(writer, value_.ptcTotal)
        writer.name("ult")
        longAdapter.toJson(writer, value_.ult)
        writer.name("uts")
        longAdapter.toJson(writer, value_.uts)
        writer.name("labelList")
        listScoreLabelEntityAdapter.toJson(writer, value_.labelList)
        writer.endObject()
    }
}
