/*
 * A post's media record (counts, media URL and size, author, instruments, tags, audit result) is
 * filled from JSON by a generated Moshi adapter and passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle the same fields in the same
 * order, since a Parcel holds no field names. isAudio is worked out from headImg, mediaUrl and
 * mediaType each time it is read.
 */
package com.dorrerix.konwrhythm.data.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.dorrerix.konwrhythm.upload.entity.Tag
import ij.UriValidator
import kotlinx.parcelize.parcelableCreator

/**
 * Moshi codegen uses the default values here for any field missing from the JSON.
 */
@JsonClass(generateAdapter = true)
data class MediaInfo(
    val commentNumber: Int = 0, //评论数量
    val content: String = "", //内容
    val headImg: String = "", //视频封面
    val id: String = "", //id
    val libScoreId: String = "", //乐谱id
    val liked: Boolean = false, //是否喜欢
    val likes: Int = 0, //喜欢数
    val mediaHeight: Float = 0f, //视频高度
    val mediaSize: Int = 0, //视频大小
    val mediaTime: Int = 0, //视频时间
    val mediaType: String = "", //视频格式
    val mediaUrl: String = "", //视频url
    val mediaWidth: Float = 0f, //视频宽度
    val name: String = "", //标题
    var user: UserEntity = UserEntity(),
    val forwardCount: Int = 0, //转发数量
    val instruments: List<String> = emptyList(),
    val tags: List<Tag> = emptyList(),
    val auditNoPass: Boolean = false,
    val auditNoPassReason: String = "审核不通过"
) : Parcelable {
    /**
     * 音频与视频：headImg为空且地址通过校验，或格式为mp3/m4a时视为音频
     */
    val isAudio: Boolean
        get() {
            // An empty cover with a URL that passes UriValidator counts as audio whatever
            // mediaType says, so headImg "" with type "mp4" still gives true.
            if (headImg.isEmpty() && UriValidator.isValid(Uri.parse(mediaUrl))) {
                return true
            }
            // Only the exact strings "mp3" and "m4a" match, so "MP3" gives false.
            return mediaType == "mp3" || mediaType == "m4a"
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here must match the argument order in createFromParcel, or every later field is read
     * from the wrong position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.commentNumber)
        dest.writeString(this.content)
        dest.writeString(this.headImg)
        dest.writeString(this.id)
        dest.writeString(this.libScoreId)
        // Booleans go out as 1 or 0 and are read back with != 0.
        dest.writeInt(if (this.liked) 1 else 0)
        dest.writeInt(this.likes)
        dest.writeFloat(this.mediaHeight)
        dest.writeInt(this.mediaSize)
        dest.writeInt(this.mediaTime)
        dest.writeString(this.mediaType)
        dest.writeString(this.mediaUrl)
        dest.writeFloat(this.mediaWidth)
        dest.writeString(this.name)
        // The user is written inline with no null marker, so the reader calls UserEntity.CREATOR
        // at this same position.
        this.user.writeToParcel(dest, flags)
        dest.writeInt(this.forwardCount)
        dest.writeStringList(this.instruments)
        // The count goes first so the reader knows how many Tag records follow, e.g. 2 and then
        // two Tags.
        dest.writeInt(this.tags.size)
        tags.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.auditNoPass) 1 else 0)
        dest.writeString(this.auditNoPassReason)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MediaInfo> {
            // Each read takes the next value in write order, and readString()!! throws if a null
            // string is read.
            override fun createFromParcel(source: Parcel): MediaInfo = MediaInfo(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt(),
                source.readFloat(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readFloat(),
                source.readString()!!,
                UserEntity.CREATOR.createFromParcel(source),
                source.readInt(),
                source.createStringArrayList()!!,
                source.readInt().let { count ->
                    ArrayList<Tag>(count).apply {
                        // The list is sized from the count written before the tags.
                        for (i in 0 until count) {
                            // parcelableCreator finds Tag's generated Parcelable creator.
                            add(parcelableCreator<Tag>().createFromParcel(source))
                        }
                    }
                },
                source.readInt() != 0,
                source.readString()!!
            )

            // Gives an array of nulls of the requested size.
            override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
        }
    }
}
