/*
 * Holds one practice recording's details, read from JSON by a Moshi adapter and passed between
 * Android components as a Parcelable. createFromParcel must read fields in exactly the order
 * writeToParcel writes them. toMediaMeta turns the entity into an upload descriptor for
 * UploadService.
 */
package com.dorrerix.konwrhythm.data.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.dorrerix.konwrhythm.business.upload.UploadService

@JsonClass(generateAdapter = true)
data class PractiseEntity(
    val cts: Long = 0L,
    var duration: Long = 0L,
    val id: String = "",
    val musicScoreId: String = "",
    val name: String = "",
    val soundRecordingUrl: String = "",
    var realDuration: Long = -1L
) : Parcelable {

    fun toMediaMeta(): UploadService.MediaMeta {
        // Duration is multiplied by 1000, so 5 becomes 5000; the Uri is parsed from
        // soundRecordingUrl.
        return UploadService.MediaMeta(
            0,
            0,
            duration * 1000,
            UploadService.UploadType.PRACTISE,
            Uri.parse(soundRecordingUrl)
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(cts)
        out.writeLong(duration)
        out.writeString(id)
        out.writeString(musicScoreId)
        out.writeString(name)
        out.writeString(soundRecordingUrl)
        out.writeLong(realDuration)
    }

    /**
     * Named CREATOR so Android can find it to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<PractiseEntity> {
        override fun createFromParcel(parcel: Parcel): PractiseEntity {
            // The non-null assertions hold because writeToParcel only writes non-null strings.
            return PractiseEntity(
                cts = parcel.readLong(),
                duration = parcel.readLong(),
                id = parcel.readString()!!,
                musicScoreId = parcel.readString()!!,
                name = parcel.readString()!!,
                soundRecordingUrl = parcel.readString()!!,
                realDuration = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<PractiseEntity?> {
            return arrayOfNulls(size)
        }
    }
}
