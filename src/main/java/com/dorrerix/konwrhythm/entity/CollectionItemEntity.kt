/*
 * Describes one collection folder with its display fields and mutable UI flags (collected,
 * editing, selected). It is read from JSON through Moshi and passed between Android components as
 * a Parcelable.
 */
package com.dorrerix.konwrhythm.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 收藏
 */
@JsonClass(generateAdapter = true)
data class CollectionItemEntity(
    val ai: Boolean = false,
    val coverUrl: String = "", // 封面链接
    var hasCollect: Boolean = false, // 当前用户是否收藏
    val id: String = "", // 收藏夹id
    val name: String = "", // 收藏夹名称
    val scoreCount: Int = 0, // 铺面数量
    val type: Int = 0, // 类型
    val virtualBackground: String = "",
    var isEdit: Boolean = false,
    var isSelected: Boolean = false

) : Parcelable {
    /**
     * Reads the fields in exactly the order that writeToParcel writes them. Booleans come back
     * from 0/1 ints, and a null string read fails on !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * Reordering or adding a field here needs the same change in the parcel constructor, or values
     * shift into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (ai) 1 else 0)
        dest.writeString(coverUrl)
        dest.writeInt(if (hasCollect) 1 else 0)
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(scoreCount)
        dest.writeInt(type)
        dest.writeString(virtualBackground)
        dest.writeInt(if (isEdit) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Android looks up this static field by name to rebuild instances. JvmField exposes it as
         * a plain field rather than a companion getter.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<CollectionItemEntity> {
            override fun createFromParcel(parcel: Parcel): CollectionItemEntity {
                return CollectionItemEntity(parcel)
            }

            override fun newArray(size: Int): Array<CollectionItemEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
