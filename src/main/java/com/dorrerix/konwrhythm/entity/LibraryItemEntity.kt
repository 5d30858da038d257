/*
 * Holds one library item's fields as a value that Moshi reads from JSON and Android passes through
 * a Parcel. The Parcel constructor and writeToParcel must handle the twelve fields in the same
 * order and with the same encoding, so any property change means editing both together.
 */
package com.dorrerix.konwrhythm.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a JSON object with missing keys still builds an instance.
 */
@JsonClass(generateAdapter = true)
data class LibraryItemEntity(
    val coverUrl: String = "",
    val fileName: String = "",
    val instrumentName: String = "",
    val pageCount: Int = 0,
    val level: Int = 0,
    val musicScoreUrl: String = "",
    val displayLevel: Boolean = false,
    val displayBrowserCount: Boolean = false,
    val name: String = "",
    var hasCollected: Boolean = false,
    val id: String = "",
    var browserCount: Int = 0
): Parcelable {
    /**
     * Reads values in writeToParcel's order; an int becomes true when nonzero, and !! throws if a
     * string slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as 1 or 0 so that the constructor's nonzero checks read them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverUrl)
        parcel.writeString(fileName)
        parcel.writeString(instrumentName)
        parcel.writeInt(pageCount)
        parcel.writeInt(level)
        parcel.writeString(musicScoreUrl)
        parcel.writeInt(if (displayLevel) 1 else 0)
        parcel.writeInt(if (displayBrowserCount) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(if (hasCollected) 1 else 0)
        parcel.writeString(id)
        parcel.writeInt(browserCount)
    }

    /**
     * Android locates this by the name CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LibraryItemEntity> {
        override fun createFromParcel(parcel: Parcel): LibraryItemEntity {
            return LibraryItemEntity(parcel)
        }

        override fun newArray(size: Int): Array<LibraryItemEntity?> {
            return arrayOfNulls(size)
        }
    }


}
