/*
 * MediaInfo holds one media post's data: Moshi builds it from JSON through a generated adapter,
 * and Android passes it between components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and CREATOR reads them back by position in that same order, so any added, removed
 * or reordered field must change both places together. The nested user and tags are written by
 * their own writeToParcel methods.
 */
package com.dorrerix.konwrhythm.upload.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class MediaInfo(
    val commentNumber: Int = 0,         //评论数
    val content: String = "",           //文本说明
    val headImg: String = "",           //视频封面
    val id: String = "",                //id
    val libScoreId: String = "",  //关联公库id
    val liked: Boolean = false,        //是否点赞
    val likes: Int = 0,              //被点赞数
    val mediaHeight: Float = 0f,     //视频高度
    val mediaSize: Int = 0,             //视频大小
    val mediaTime: Int = 0,             //视频时长
    val mediaType: String = "", //媒体类型
    val mediaUrl: String = "",          //媒体文件url
    val mediaWidth: Float = 0f, //视频宽度
    val name: String = "",              //名称
    var user: UserEntity = UserEntity(), //用户信息
    val forwardCount: Int = 0, //转发次数
    val instruments: List<String> = listOf(), // 乐器相关
    val tags: List<Tag> = listOf(), //标签
    val auditNoPass: Boolean = false, //是否审核不通过
    val auditNoPassReason: String = "审核不通过", //审核不通过理由
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write here lines up with a constructor argument in createFromParcel. A shift in order
     * makes later reads take the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(commentNumber)
        writeString(content)
        writeString(headImg)
        writeString(id)
        writeString(libScoreId)
        // Booleans go out as 1 or 0 and are read back as "!= 0", so any nonzero value means true.
        writeInt(if (liked) 1 else 0)
        writeInt(likes)
        writeFloat(mediaHeight)
        writeInt(mediaSize)
        writeInt(mediaTime)
        writeString(mediaType)
        writeString(mediaUrl)
        writeFloat(mediaWidth)
        writeString(name)
        // The user is written inline, with no class header, so the reader must call
        // UserEntity.CREATOR directly rather than readParcelable.
        user.writeToParcel(parcel, flags)
        writeInt(forwardCount)
        writeStringList(instruments)
        // The count comes first so the reader knows how many Tag bodies follow. For example, two
        // tags write 2 and then two tag bodies.
        writeInt(tags.size)
        tags.forEach { tag ->
            tag.writeToParcel(this, flags)
        }
        writeInt(if (auditNoPass) 1 else 0)
        writeString(auditNoPassReason)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaInfo> = object : Parcelable.Creator<MediaInfo> {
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
                MutableList<Tag>(source.readInt()) {
                    // Runs once per counted tag. Each read must consume exactly what
                    // Tag.writeToParcel wrote.
                    parcelableCreator<Tag>().createFromParcel(source)
                },
                source.readInt() != 0,
                source.readString()!!,
            )

            // Returns an array of the given size with every slot null.
            override fun newArray(size: Int): Array<MediaInfo?> = arrayOfNulls(size)
        }
    }
}
