/*
 * Holds a score record with counts, text fields, flags, two string lists and a nested UserEntity,
 * decoded from JSON by a generated Moshi adapter and sent between Android components as a
 * Parcelable. writeToParcel writes all 25 fields in declaration order, and
 * CREATOR.createFromParcel reads them back positionally in the same order. Any change to the
 * fields must therefore be made identically in both methods.
 */
package com.dorrerix.konwrhythm.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Missing JSON keys take the constructor defaults below, so every property may be absent.
 */
@JsonClass(generateAdapter = true)
data class ScoreRecommendEntity(
    val browserCount: Int = 0,
    val collectCount: Int = 0,
    val content: String = "",
    val coverUrl: String = "",
    val cts: String = "",
    val difficulty: Int = 0,
    val displayBrowserCount: Boolean = false,
    val displayDifficulty: Boolean = false,
    val fileName: String = "",
    val format: String = "",
    val forwardCount: Int = 0,
    val hasCollected: Boolean = false,
    val id: String = "",
    val instrumentList: List<String> = emptyList(),
    val libScoreId: String = "",
    val likesCount: Int = 0,
    val midUrl: String = "",
    val musicScoreUrl: String = "",
    val name: String = "",
    val publishCount: Int = 0,
    val showCommunityEntrance: Boolean = false,
    val smartScore: Boolean = false,
    val tagNameList: List<String> = emptyList(),
    val user: UserEntity = UserEntity(),
    val userScoreId: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScoreRecommendEntity> {
            override fun createFromParcel(parcel: Parcel): ScoreRecommendEntity {
                // Arguments are positional and must track writeToParcel; swapping two fields of
                // the same type, such as content and coverUrl, would not fail but would exchange
                // their values. Any nonzero int reads back as true.
                return ScoreRecommendEntity(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.createStringArrayList()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.createStringArrayList()!!,
                    UserEntity.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<ScoreRecommendEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(browserCount)
        out.writeInt(collectCount)
        out.writeString(content)
        out.writeString(coverUrl)
        out.writeString(cts)
        out.writeInt(difficulty)
        // Booleans go out as 1 or 0, matching the != 0 checks on the read side.
        out.writeInt(if (displayBrowserCount) 1 else 0)
        out.writeInt(if (displayDifficulty) 1 else 0)
        out.writeString(fileName)
        out.writeString(format)
        out.writeInt(forwardCount)
        out.writeInt(if (hasCollected) 1 else 0)
        out.writeString(id)
        // Written as a count followed by the strings, and rebuilt by createStringArrayList.
        out.writeStringList(instrumentList)
        out.writeString(libScoreId)
        out.writeInt(likesCount)
        out.writeString(midUrl)
        out.writeString(musicScoreUrl)
        out.writeString(name)
        out.writeInt(publishCount)
        out.writeInt(if (showCommunityEntrance) 1 else 0)
        out.writeInt(if (smartScore) 1 else 0)
        out.writeStringList(tagNameList)
        // The user is written inline with no class name, so the read side must call
        // UserEntity.CREATOR at this same position rather than a generic Parcelable reader.
        user.writeToParcel(out, flags)
        out.writeString(userScoreId)
    }

}
