/*
 * Describes one collection entry, decoded from JSON through a Moshi-generated adapter and passed
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel form a fixed wire
 * format that must list the same fields in the same order with the same types. Booleans travel as
 * ints, with 1 for true and 0 for false. The label list travels as a count followed by each
 * label's own parcel form. hasCollect and needDelete are the only mutable fields.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The generated adapter falls back to these constructor defaults for fields absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class CollectionItemEntity(
    val ai: Boolean = false,
    val coverUrl: String = "",
    var hasCollect: Boolean = false,
    val id: String = "",
    val name: String = "",
    val scoreCount: Int = 0,
    val type: Int = 0,
    val virtualBackground: String = "",
    val gradingTest: Boolean = false,
    var needDelete: Boolean = false,
    val ptcTotal: Long = 0,
    val ult: Long = 0,
    val uts: Long = 0,
    val labelList: List<ScoreLabelEntity> = emptyList(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionItemEntity> {
            override fun createFromParcel(source: Parcel): CollectionItemEntity {
                return source.run {
                    val ai = readInt() != 0
                    // The non-null assertion holds because every string is written from a non-null
                    // property. A parcel written in any other order could break it.
                    val coverUrl = readString()!!
                    val hasCollect = readInt() != 0
                    val id = readString()!!
                    val name = readString()!!
                    val scoreCount = readInt()
                    val type = readInt()
                    val virtualBackground = readString()!!
                    val gradingTest = readInt() != 0
                    val needDelete = readInt() != 0
                    val ptcTotal = readLong()
                    val ult = readLong()
                    val uts = readLong()
                    // For two labels, the parcel holds an int 2 followed by two label records read
                    // back in sequence.
                    val labelListSize = readInt()
                    val labelList = ArrayList<ScoreLabelEntity>(labelListSize)
                    repeat(labelListSize) {
                        // Each label reads straight from the shared parcel position, so
                        // ScoreLabelEntity's write and read must consume exactly the same fields.
                        labelList.add(ScoreLabelEntity.CREATOR.createFromParcel(source))
                    }
                    CollectionItemEntity(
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
                        labelList
                    )
                }
            }

            override fun newArray(size: Int): Array<CollectionItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are carried, so no flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // Any field added or moved here needs the same change at the same position in
            // createFromParcel.
            writeInt(if (ai) 1 else 0)////ai
            writeString(coverUrl)
            writeInt(if (hasCollect) 1 else 0)//hasCollect
            writeString(id)
            writeString(name)
            writeInt(scoreCount)
            writeInt(type)
            writeString(virtualBackground)
            writeInt(if (gradingTest) 1 else 0)////gradingTest
            writeInt(if (needDelete) 1 else 0)////needDelete
            writeLong(ptcTotal)
            writeLong(ult)
            writeLong(uts)
            // The size must precede the elements, because the reader sizes its loop from it.
            writeInt(labelList.size)
            labelList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
}
