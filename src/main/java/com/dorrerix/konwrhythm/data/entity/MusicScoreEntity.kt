/*
 * Holds one music score record that Moshi builds from JSON through a generated adapter and that
 * Android passes between components as a Parcelable. writeToParcel writes every field in
 * declaration order, and the Parcel constructor reads them back positionally in that same order,
 * so the two must always change together. Nested entities are written inline. The label list is
 * written as a count followed by that many items, and the ad entry as a 0/1 flag followed by its
 * body when present. The counter methods return copies, and visibility is derived from
 * accessPermission through isPublic.
 */
package com.dorrerix.konwrhythm.data.entity

import access.Visibility
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * With the generated adapter, any key missing from the JSON falls back to the constructor default,
 * so an absent list becomes empty and an absent accessPermission becomes 1.
 */
@JsonClass(generateAdapter = true)
data class MusicScoreEntity(
    val browserCount: Int = 0,//'浏览量',
    var collectCount: Int = 0,//'收藏数',
    val coverUrl: String = "",//'封面',
    val cts: String = "",
    val difficulty: Int = 0,
    val displayBrowserCount: Boolean = false,//'是否展示浏览量',
    val displayDifficulty: Boolean = false,//'是否展示难度',
    val fileName: String = "",//'文件名',
    val format: String = "",
    val forwardCount: Int = 0,//'转发数',
    var hasCollected: Boolean = false,//'是否收藏',
    val id: String = "",//'乐谱id',
    val instrumentList: List<String> = listOf(),//'乐器列表'
    var libScoreId: String = "",
    var likesCount: Int = 0,//'点赞数',
    val midUrl: String = "",//'mid地址',
    val musicScoreUrl: String = "",//'乐谱url地址',
    val name: String = "",//'乐谱名称',
    val smartScore: Boolean = false,//'是否智能谱',
    val tagNameList: List<String> = listOf(),//'标签名称列表',
    val user: UserEntity = UserEntity(),//'用户信息',
    var userScoreId: String = "",//'用户乐谱id',
    val displayLevel: Boolean = false,//'是否展示等级',
    val instrumentName: String = "",//'乐器名称',
    val needDelete: Boolean = false,
    val showCommunityEntrance: Boolean = false,
    val labelList: List<ScoreLabelEntity> = listOf(),//'标签',
    val ptcTotal: Int = 0,
    val content: String = "",//乐谱简介
    val publishCount: Int = 0,//'发行乐谱数量',
    val ult: Long = 0,//接口返回的时间戳
    val uts: Long = 0,//乐谱更新时间戳
    val bpm: Int = 0,
    val canTransferToNumberedScore: Boolean = false,
    val level: Int = 0,//等级
    val pageCount: Int = 0,//乐谱页数
    var isEdit: Boolean = false,//是否编辑
    var isSelected: Boolean = false,//是否选中
    var subtitle: String = "",//乐谱副标题
    var subContent: String = "",//乐谱简介
    var capo: Int = 0,
    val mediaFormat: String = "",
    val mediaUrl: String = "",
    val version: String = "",//版本号
    val adEntity: ScoreListAdEntity? = null,
    var accessPermission: Int = 1,//0:社区 1:私有
    val auditNoPass: Boolean = false, //审核不通过
    val auditNoPassReason: String = "", //审核失败原因
    val canTransferToNumberedFiveLine: Boolean = false, //可转换简线谱
    val staffType: Int = 1,//谱子类型
    val groupScore: Boolean = false, //是否为组合谱
    val paidScore: Boolean = false, //是否为付费乐谱

    ) : Parcelable {


    // Only valid for a parcel written by writeToParcel: each argument consumes the next value in
    // write order. Booleans come back as ints where any non-zero is true. A null string read here
    // throws at the !! instead of reaching the non-null field.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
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
        parcel.readInt() != 0,
        parcel.createStringArrayList()!!,
        UserEntity.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        mutableListOf<ScoreLabelEntity>().apply {
            // The count written before the labels tells how many ScoreLabelEntity bodies to read;
            // a count of 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(ScoreLabelEntity.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let {
            // A flag of 1 means an ad body follows in the parcel. With 0, nothing is read, and the
            // next int is accessPermission.
            if (it != 0) {
                ScoreListAdEntity.CREATOR.createFromParcel(parcel)
            } else null
        },
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
    )

    // The prefix increment also changes collectCount on this instance, so after the call both this
    // object and the returned copy hold the new count. For example, 4 becomes 5 in both, while
    // hasCollected and userScoreId change only on the copy.
    fun collect(userScoreId: String): MusicScoreEntity {
        return copy(
            collectCount = ++collectCount,
            hasCollected = true,
            userScoreId = userScoreId
        )
    }

    // The count is not clamped: with publishCount 0 and add false, the copy holds -1. This
    // instance is left unchanged.
    fun adjustPublishCount(add: Boolean): MusicScoreEntity {
        return copy(
            publishCount = if (add) publishCount + 1 else publishCount - 1
        )
    }

    // Same unclamped step as adjustPublishCount. For example, likesCount 3 with like true gives 4
    // on the copy only.
    fun adjustLikes(like: Boolean): MusicScoreEntity {
        return copy(
            likesCount = if (like) likesCount + 1 else likesCount - 1
        )
    }

    // The prefix decrement changes this instance's collectCount as well as the copy's, so 5
    // becomes 4 in both. The copy's userScoreId is cleared to an empty string.
    fun uncollect(): MusicScoreEntity {
        return copy(
            collectCount = --collectCount,
            hasCollected = false,
            userScoreId = ""
        )
    }


    // Computed on each read from accessPermission, so it follows later changes to that var.
    val visibility
        get() = when {
            isPublic() -> Visibility.Public
            else -> Visibility.Private
        }

    fun hasAdEntity(): Boolean {
        return adEntity != null
    }

    // Only 0 counts as public. The default 1, and any other value, falls to Private through
    // visibility.
    fun isPublic(): Boolean {
        return accessPermission == 0
    }



    // The order of these writes is the wire format, and the Parcel constructor must read in
    // exactly this sequence. Inserting a field here without inserting it at the same position
    // there shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(browserCount)
        parcel.writeInt(collectCount)
        parcel.writeString(coverUrl)
        parcel.writeString(cts)
        parcel.writeInt(difficulty)
        parcel.writeInt((if (displayBrowserCount)1 else 0))
        parcel.writeInt((if (displayDifficulty)1 else 0))
        parcel.writeString(fileName)
        parcel.writeString(format)
        parcel.writeInt(forwardCount)
        parcel.writeInt((if (hasCollected)1 else 0))

        parcel.writeString(id)
        parcel.writeStringList(instrumentList)
        parcel.writeString(libScoreId)
        parcel.writeInt(likesCount)
        parcel.writeString(midUrl)
        parcel.writeString(musicScoreUrl)
        parcel.writeString(name)
        parcel.writeInt((if (smartScore) 1 else 0))

        parcel.writeStringList(tagNameList)
        // Written without a null flag, because user is non-null and is read back unconditionally
        // through UserEntity.CREATOR.
        user.writeToParcel(parcel, flags)
        parcel.writeString(userScoreId)
        parcel.writeInt(if (displayLevel) 1 else 0)
        parcel.writeString(instrumentName)
        parcel.writeInt((if (needDelete)1 else 0))
        parcel.writeInt((if (showCommunityEntrance)1 else 0))

        // The size prefix lets the reader know how many label bodies follow.
        parcel.writeInt(labelList.size)
        labelList.forEach { it.writeToParcel(parcel, flags) }

        parcel.writeInt(ptcTotal)
        parcel.writeString(content)
        parcel.writeInt(publishCount)
        parcel.writeLong(ult)
        parcel.writeLong(uts)

        parcel.writeInt(bpm)
        parcel.writeInt((if (canTransferToNumberedScore)1 else 0))
        parcel.writeInt(level)
        parcel.writeInt(pageCount)
        parcel.writeInt((if (isEdit)1 else 0))
        parcel.writeInt((if (isSelected) 1 else 0))
        parcel.writeString(subtitle)
        parcel.writeString(subContent)
        parcel.writeInt(capo)
        parcel.writeString(mediaFormat)
        parcel.writeString(mediaUrl)
        parcel.writeString(version)
        if (adEntity == null) {
            parcel.writeInt(0) // Write 0 to indicate null
        } else {
            parcel.writeInt(1) // Write 1 to indicate non-null
            adEntity.writeToParcel(parcel, flags)
        }

        // Written as the raw int, so values other than 0 and 1 survive the round trip unchanged.
        parcel.writeInt(accessPermission)

        parcel.writeInt(if (auditNoPass) 1 else 0)
        parcel.writeString(auditNoPassReason)
        parcel.writeInt(if (canTransferToNumberedFiveLine) 1 else 0)

        parcel.writeInt(staffType)
        parcel.writeInt(if (groupScore) 1 else 0)
        parcel.writeInt(if (paidScore) 1 else 0)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Android locates the creator through a static field named CREATOR, which naming the companion
    // object CREATOR provides.
    companion object CREATOR : Parcelable.Creator<MusicScoreEntity> {
        override fun createFromParcel(parcel: Parcel): MusicScoreEntity {
            return MusicScoreEntity(parcel)
        }

        /**
         * The array starts filled with nulls, which the framework fills in as it unparcels each
         * element.
         */
        override fun newArray(size: Int): Array<MusicScoreEntity?> {
            return arrayOfNulls(size)
        }
    }
}
