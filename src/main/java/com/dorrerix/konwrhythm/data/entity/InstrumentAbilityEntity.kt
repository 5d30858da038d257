/*
 * Data class of two strings that Moshi reads from JSON and that Android can pass through a Parcel.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstrumentAbilityEntity(val level: String = "", val instrument: String = "") : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes level and then instrument; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(level)
        out.writeString(instrument)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstrumentAbilityEntity> = object : Parcelable.Creator<InstrumentAbilityEntity> {
            override fun createFromParcel(parcel: Parcel): InstrumentAbilityEntity {
                // Reads in write order; writeToParcel stores non-null strings, so !! holds for its
                // parcels.
                return InstrumentAbilityEntity(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InstrumentAbilityEntity?> = arrayOfNulls(size)
        }
    }
}
