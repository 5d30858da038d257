/*
 * Holds a label's id and name and lets it travel in a Parcel by writing both strings in a fixed
 * order.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreLabelEntity(
    val id: String,
    val name: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ScoreLabelEntity> {
        override fun createFromParcel(parcel: Parcel): ScoreLabelEntity {
            // Reads in the same order writeToParcel wrote; a null string throws at the !!
            // assertion.
            return ScoreLabelEntity(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ScoreLabelEntity?> {
            return arrayOfNulls(size)
        }
    }
}
