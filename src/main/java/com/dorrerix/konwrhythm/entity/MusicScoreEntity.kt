/*
 * Holds one music score's fields, which Moshi's generated adapter reads from JSON and which are
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * move the nineteen constructor fields in one fixed order, with booleans as ints, so both sides
 * must change together. saveId is derived in the constructor from userScoreId, falling back to
 * libScoreId. It is not written to the parcel but is recomputed on read. getInstrumentRes maps an
 * instrument name to its drawable icon.
 */
package com.dorrerix.konwrhythm.entity

import com.dorrerix.konwrhythm.R
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * @Description 乐谱实体
 */
@JsonClass(generateAdapter = true)
data class MusicScoreEntity(
    /**
     * 乐谱文件名称
     */
    val fileName: String = "",
    /**
     * 乐器名称
     */
    val instrumentName: String = "",
    /**
     * 时间戳
     */
    val cts: String = "",
    /**
     * 乐谱级别
     */
    val level: Int = 0,
    /**
     * 乐谱文件的URL
     */
    val musicScoreUrl: String = "",
    /**
     * 乐谱名称
     */
    var name: String = "",
    /**
     * 乐谱id
     */
    var id: String = "",
    /**
     * 用户乐谱id
     */
    var userScoreId: String = "",
    /**
     * 乐谱库id
     */
    var libScoreId: String = "",
    /**
     * 是否处于编辑状态
     */
    var isEdit: Boolean = false,
    /**
     * 是否被选中
     */
    var isSelected: Boolean = false,
    /**
     * 是否显示乐谱级别
     */
    val displayLevel: Boolean = false,
    /**
     * 浏览量
     */
    val browserCount: Int = 0,
    /**
     * 是否显示浏览量
     */
    val displayBrowserCount: Boolean = false,
    /**
     * 乐谱封面的url
     */
    val coverUrl: String = "",
    /**
     * 是否收藏
     */
    var hasCollected: Boolean = false,
    /**
     * 几页
     */
    val pageCount: Int = 0,
    /**
     * 是否为智能乐谱
     */
    val smartScore: Boolean = false,
    /**
     * 乐谱文件格式
     */
    val format: String = ""
) : Parcelable {

    /**
     * 保存 id
     */
    val saveId: String = if (userScoreId.isNotEmpty()) userScoreId else libScoreId

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    /**
     * The field order here must match the argument order in Creator.createFromParcel exactly.
     * Swapping two fields of the same type, such as name and id, would not fail but would silently
     * mix up their values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fileName)
        parcel.writeString(instrumentName)
        parcel.writeString(cts)
        parcel.writeInt(level)
        parcel.writeString(musicScoreUrl)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(userScoreId)
        parcel.writeString(libScoreId)
        // Each flag is written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (isEdit) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (displayLevel) 1 else 0)
        parcel.writeInt(browserCount)
        parcel.writeInt(if (displayBrowserCount) 1 else 0)
        parcel.writeString(coverUrl)
        parcel.writeInt(if (hasCollected) 1 else 0)
        parcel.writeInt(pageCount)
        parcel.writeInt(if (smartScore) 1 else  0)
        parcel.writeString(format)
    }

    /**
     * Reads the values by position into the primary constructor; each !! makes a null string in
     * the parcel fail with a NullPointerException.
     */
    class Creator : Parcelable.Creator<MusicScoreEntity> {
        override fun createFromParcel(parcel: Parcel): MusicScoreEntity {
            // Passing userScoreId and libScoreId through the constructor recomputes saveId, since
            // saveId is never parcelled. Later changes to those vars do not update saveId.
            return MusicScoreEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MusicScoreEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MusicScoreEntity> = Creator()
    }
}

/**
 * Matches the name exactly against the listed strings; any other name gets the generic
 * instrument_common drawable.
 */
fun getInstrumentRes(instrumentName: String): Int {
    return when (instrumentName) {
        "钢琴" -> R.drawable.instrument_piano
        "萨克斯" -> R.drawable.instrument_sax
        "尤克里里" -> R.drawable.instrument_ukelele
        "大提琴" -> R.drawable.instrument_cello
        "小提琴" -> R.drawable.instrument_violin
        "口琴" -> R.drawable.instrument_harmonica
        "二胡" -> R.drawable.instrument_erhu
        "吉他" -> R.drawable.instrument_guitar
        "多乐器" -> R.drawable.instrument_muti
        "古筝" -> R.drawable.instrument_guzheng
        "长笛" -> R.drawable.instrument_flute
        "架子鼓" -> R.drawable.instrument_drum_kit
        else -> R.drawable.instrument_common
    }
}
