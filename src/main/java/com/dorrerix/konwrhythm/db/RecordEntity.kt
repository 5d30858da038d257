package com.dorrerix.konwrhythm.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "records")
data class RecordEntity(
    /**
     * 乐谱id
     * */
    var musicScoreId: String = "",
    /**
     * 录音时长
     * */
    var duration: Int = 0,
    /**
     * 时间戳
     * */
    var cts: Long = 0,
    /**
     * 录音文件名
     * */
    var fileName: String = "",
    /**
     * 录音文件url
     * */
    var soundRecordingUrl: String = "",
    /**
     * 是否已上传
     * */
    var uploaded: Int = 0,
    /**
     * 录音文件路径
     * */
    var path: String = ""
) {
    /**
     * Left at 0 before insert so Room assigns a new id; because it sits outside the constructor,
     * equals() and copy() ignore it.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
