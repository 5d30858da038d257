/*
 * Groups one date's practice items and carries them through JSON and through Android Parcels.
 */
package com.dorrerix.konwrhythm.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * 练习信息列表结构，以时间分组
 *
 * @property date 日期
 * @property practiceList 练习项列表
 */
@JsonClass(generateAdapter = true)
data class PracticeDayItemEntity(
    val date: String = "",
    val practiceList: List<PracticeItemEntity> = listOf()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the date, then the item count, then each item, and createFromParcel must read them in
     * exactly this order. An empty list writes only a count of 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt(practiceList.size)
        for (practiceItemEntity in practiceList) {
            practiceItemEntity.writeToParcel(dest, 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR = Creator()

    }

    class Creator : Parcelable.Creator<PracticeDayItemEntity> {

        override fun createFromParcel(parcel: Parcel): PracticeDayItemEntity {
            return PracticeDayItemEntity(
                parcel.readString()!!,
                List(parcel.readInt()) {
                    PracticeItemEntity.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<PracticeDayItemEntity?> {
            return arrayOfNulls(size)
        }

    }

}
