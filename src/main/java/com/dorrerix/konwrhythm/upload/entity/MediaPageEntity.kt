/*
 * Holds one page of MediaInfo results with paging flags, cursors and a total, and lets Android
 * pass it through a Parcel. writeToParcel and MediaPageCreator.createFromParcel must handle fields
 * in the same order, with the list stored as a count followed by each item's own parcel data.
 */
package com.dorrerix.konwrhythm.upload.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaPageEntity(
    val hasNext: Boolean = true,
    val hasPre: Boolean = false,
    var list: List<MediaInfo> = emptyList(),
    val page: Int = 0,
    val paginationFirst: String = "0",
    val paginationLast: String = "0",
    val totalCount: Int = 0
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans go in as 1 or 0; reading treats any non-zero as true.
        parcel.writeInt(if (hasNext) 1 else 0)
        parcel.writeInt(if (hasPre) 1 else 0)
        parcel.writeInt(list.size)
        for (item in list) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(page)
        parcel.writeString(paginationFirst)
        parcel.writeString(paginationLast)
        parcel.writeInt(totalCount)
    }

    class MediaPageCreator :Parcelable.Creator<MediaPageEntity>{
        override fun createFromParcel(parcel: Parcel): MediaPageEntity {
            val hasNext = parcel.readInt() != 0
            val hasPre = parcel.readInt() != 0
            val listSize = parcel.readInt()
            val list = ArrayList<MediaInfo>(listSize)
            for (i in 0 until listSize) {
                list.add(MediaInfo.CREATOR.createFromParcel(parcel))
            }
            val page = parcel.readInt()
            // The non-null assertion holds because writeToParcel always writes these two non-null
            // strings.
            val paginationFirst = parcel.readString()!!
            val paginationLast = parcel.readString()!!
            val totalCount = parcel.readInt()

            return MediaPageEntity(hasNext, hasPre, list, page, paginationFirst, paginationLast, totalCount)
        }

        override fun newArray(size: Int): Array<MediaPageEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds the creator when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MediaPageEntity> = MediaPageCreator()
    }
}
