/*
 * Holds a user profile that Moshi reads from JSON and that Android passes in a Parcel through a
 * hand-written Parcelable. writeToParcel and createFromParcel must handle the 28 constructor
 * fields in the same order and with the same encoding: booleans become ints 1 or 0, numbers become
 * ints and strings stay strings. toggleFollow returns a changed copy and pushes a matching change
 * to the current user through UserManager.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jj.UserManager
import oi.Gender

@JsonClass(generateAdapter = true)
data class UserEntity (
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
    var teacherOrderUrl: String = "",
    val gag: Boolean = false,
    val contribution: Int = 0,
    val contributionCertified: Boolean = false,
    val scoreCreator: Boolean = false
): Parcelable {
    /**
     * Worked out from the integer gender on each read, and not written to the Parcel.
     */
    val genderType: Gender
        get() = Gender.fromValue(gender)

    /**
     * Flips fans and moves fansCount by one in a copy, leaving this instance unchanged, so
     * fans=false with fansCount=10 gives fans=true with fansCount=11. If the current user is
     * someone else, that user's followCount moves the same way and is saved, for example from 5 to
     * 6, and with no current user only the copy changes.
     */
    fun toggleFollow(): UserEntity {
        val isFollowed = !this.fans
        val user = copy(fans = isFollowed, fansCount = this.fansCount + if (isFollowed) 1 else -1)
        UserManager.currentUser()?.let {
            if (this.userId != it.userId) {
                it.followCount = if (isFollowed) it.followCount + 1 else it.followCount - 1
                UserManager.updateUser(it)
            }
        }
        return user
    }

    class ParcelCreator : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            with(parcel) {
                // Arguments are read by position in writeToParcel's order, an int counts as true
                // when it is non-zero, and readString()!! throws if a string slot holds null.
                val user = UserEntity(
                    readInt() != 0, readString()!!, readString()!!,
                    readString()!!, readString()!!, readString()!!,
                    readInt(), readInt(), readString()!!,
                    readInt() != 0, readInt() != 0, readInt(),
                    readInt(), readInt() != 0, readInt(),
                    readString()!!, readString()!!,
                    readInt(), readInt(), readString()!!,
                    readInt() != 0, readInt() != 0,
                    readString()!!, readString()!!,
                    readInt() != 0, readInt(), readInt() != 0,
                    readInt() != 0
                )
                return user
            }
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserEntity> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Adding, removing or reordering a field here needs the same change in createFromParcel, or
     * later values land in the wrong parameters.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (wxBind) 1 else 0)
        out.writeString(wxNickname)
        out.writeString(name)
        out.writeString(avatar)
        out.writeString(userId)
        out.writeString(instrument)
        out.writeInt(level)
        out.writeInt(gender)
        out.writeString(motto)
        out.writeInt(if (certified) 1 else 0)
        out.writeInt(if (fans) 1 else 0)
        out.writeInt(fansCount)
        out.writeInt(followCount)
        out.writeInt(if (followed) 1 else 0)
        out.writeInt(likesTotal)
        out.writeString(occupationName)
        out.writeString(background)
        out.writeInt(publishCount)
        out.writeInt(scoreCount)
        out.writeString(mobile)
        out.writeInt(if (aiVip) 1 else 0)
        out.writeInt(if (laiYinTeacher) 1 else 0)
        out.writeString(laiYinTeacherId)
        out.writeString(teacherOrderUrl)
        out.writeInt(if (gag) 1 else 0)
        out.writeInt(contribution)
        out.writeInt(if (contributionCertified) 1 else 0)
        out.writeInt(if (scoreCreator) 1 else 0)
    }
}
