/*
 * Holds a topic's correlation, id and name, which Moshi reads from JSON and Android components
 * pass between them as a Parcelable.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopicDataEntity(
    val correlation: Int = 0,
    val id: String = "",
    val topicName: String = ""
) : Parcelable {

    /**
     * Write order must match createFromParcel: the int first, then the two strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(correlation)
        parcel.writeString(id)
        parcel.writeString(topicName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TopicDataEntity> {
            override fun createFromParcel(parcel: Parcel) = TopicDataEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<TopicDataEntity?> = arrayOfNulls(size)
        }
    }
}
