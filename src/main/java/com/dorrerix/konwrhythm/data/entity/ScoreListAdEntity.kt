/*
 * Describes one entry holding an image string, a list of score ids and an int position. A
 * generated Moshi adapter decodes it from JSON, and it is passed between Android components as a
 * Parcelable, so writeToParcel and CREATOR must keep the same field order.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreListAdEntity(
    val image: String = "",
    val libScoreIds: List<String> = emptyList(),
    val pos: Int = 0
) : Parcelable {

    /**
     * Computed on each read with no backing field, so it is neither parcelled nor serialized.
     */
    val isLibScoreIdsEmpty: Boolean
        get() = libScoreIds.isEmpty()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScoreListAdEntity> {
            override fun createFromParcel(parcel: Parcel): ScoreListAdEntity {
                return ScoreListAdEntity(
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<ScoreListAdEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(image)
        out.writeStringList(libScoreIds)
        out.writeInt(pos)
    }

}
