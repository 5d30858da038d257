/*
 * Holds one user's profile, decoded from JSON through a Moshi-generated adapter and passed between
 * Android components as a Parcelable. Every constructor field has a default, so a JSON object
 * without a key gets false, 0 or an empty string. writeToParcel and CREATOR.createFromParcel share
 * one positional format: fields go in constructor order, and booleans travel as the ints 1 or 0.
 */
package com.dorrerix.konwrhythm.upload.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserEntity(
    val wxBind: Boolean = false,
    val wxNickname: String = "",
    var name: String = "",
    var avatar: String = "",
    val userId: String = "",
    var instrument: String = "",
    var level: Int = 0,
    var gender: Int = 0,
    var motto: String = "",
    val certified: Boolean = false,
    var fans: Boolean = false,
    var fansCount: Int = 0,
    var followCount: Int = 0,
    var followed: Boolean = false,
    val likesTotal: Int = 0,
    var occupationName: String = "",
    var background: String = "",
    var publishCount: Int = 0,
    var scoreCount: Int = 0,
    var mobile: String = "",
    var aiVip: Boolean = false,
    var laiYinTeacher: Boolean = false,
    var laiYinTeacherId: String = "",
    val teacherOrderUrl: String = "",
    val gag: Boolean = false,   //禁言
    val contribution: Int = 0,	//贡献国荣誉
    val contributionCertified: Boolean = false,		//贡献国认证
    val scoreCreator: Boolean = false
):Parcelable{
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly. A new field has
     * to go in at the same position in both, or later values are read into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean is written as 1 or 0 and read back with != 0, so any nonzero int reads as
        // true.
        parcel.writeInt(if (wxBind) 1 else 0)
        parcel.writeString(wxNickname)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(userId)
        parcel.writeString(instrument)
        parcel.writeInt(level)
        parcel.writeInt(gender)
        parcel.writeString(motto)
        parcel.writeInt(if (certified) 1 else 0)
        parcel.writeInt(if (fans) 1 else 0)
        parcel.writeInt(fansCount)
        parcel.writeInt(followCount)
        parcel.writeInt(if (followed) 1 else 0)
        parcel.writeInt(likesTotal)
        parcel.writeString(occupationName)
        parcel.writeString(background)
        parcel.writeInt(publishCount)
        parcel.writeInt(scoreCount)
        parcel.writeString(mobile)
        parcel.writeInt(if (aiVip) 1 else 0)
        parcel.writeInt(if (laiYinTeacher) 1 else 0)
        parcel.writeString(laiYinTeacherId)
        parcel.writeString(teacherOrderUrl)
        parcel.writeInt(if (gag) 1 else 0)
        parcel.writeInt(contribution)
        parcel.writeInt(if (contributionCertified) 1 else 0)
        parcel.writeInt(if (scoreCreator) 1 else 0)
    }

    /**
     * Android looks up a Parcelable's creator under the name CREATOR, which this named companion
     * object provides.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            // Arguments are positional in constructor order. The first readInt becomes wxBind, and
            // the next two readString calls become wxNickname and name. The writer only ever
            // writes non-null strings, so a null here means the parcel layout does not match, and
            // !! throws.
            return UserEntity(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels a list.
         */
        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
