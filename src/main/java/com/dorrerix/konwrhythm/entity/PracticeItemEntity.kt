/*
 * Describes a single practice of one score and carries it through JSON and Android Parcels.
 */
package com.dorrerix.konwrhythm.entity

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * 练习信息单项
 *
 * @property practiceTime 练习时间
 * @property scoreId 曲谱id
 * @property scoreName 曲谱名
 */
@JsonClass(generateAdapter = true)
data class PracticeItemEntity(
    val practiceTime: String = "",
    val scoreId: String = "",
    val scoreName: String = "",
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in constructor order, and createFromParcel reads them back by
     * position, so the two orders must stay the same.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(practiceTime)
        dest.writeString(scoreId)
        dest.writeString(scoreName)
    }

    companion object {

        @JvmField
        val CREATOR = Creator()

    }

    class Creator : Parcelable.Creator<PracticeItemEntity> {

        /**
         * PracticeDayItemEntity's creator also calls this once per item, so it must read exactly
         * the three strings written above.
         */
        override fun createFromParcel(parcel: Parcel): PracticeItemEntity {
            return PracticeItemEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PracticeItemEntity?> {
            return arrayOfNulls(size)
        }

    }

}
