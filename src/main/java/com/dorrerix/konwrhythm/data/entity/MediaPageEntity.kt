/*
 * Holds one page of `MediaInfo` items with its paging fields. Moshi generates its JSON adapter
 * from the annotation, while the `Parcelable` support is written by hand. `writeToParcel` and
 * `CREATOR` must therefore write and read the same fields in the same order.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaPageEntity(
    val hasNext: Boolean = true,
    val hasPre: Boolean = false,
    var list: List<MediaInfo> = listOf(),
    val page: Int = 0,
    val paginationFirst: String = "0",
    val paginationLast: String = "0",
    val totalCount: Int = 0
): Parcelable {
    override fun describeContents(): Int  = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel has no boolean write here, so each flag is written as 1 or 0, and `CREATOR` reads
        // it back as "not 0".
        dest.writeInt(if (hasNext) 1 else 0)
        dest.writeInt(if (hasPre) 1 else 0)
        // The count comes first so the reader knows how many records follow; a two-item list is
        // written as the int 2 followed by two `MediaInfo` records.
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(page)
        dest.writeString(paginationFirst)
        dest.writeString(paginationLast)
        dest.writeInt(totalCount)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaPageEntity> {
            override fun createFromParcel(parcel: Parcel) = MediaPageEntity(
                hasNext = parcel.readInt() != 0,
                hasPre = parcel.readInt() != 0,
                list = List(parcel.readInt()) { MediaInfo.CREATOR.createFromParcel(parcel) },
                page = parcel.readInt(),
                paginationFirst = parcel.readString()!!,
                paginationLast = parcel.readString()!!,
                totalCount = parcel.readInt()
            )

            override fun newArray(size: Int): Array<MediaPageEntity?> = arrayOfNulls(size)
        }
    }
}
