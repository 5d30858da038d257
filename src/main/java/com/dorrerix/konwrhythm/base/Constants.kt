/*
 * Holds agreement links, key strings for passing score and recording data, and service addresses.
 * The upload, feedback and platform hosts choose debug or release values from
 * BaseValue.isHostDebug() once, when the object is first initialized, so a later change to that
 * flag does not alter them.
 */
package com.dorrerix.konwrhythm.base

import com.dorrerix.base.BaseValue

/**
 * 常量
 */
object Constants {
    // 隐私权政策
    const val H5_PRIVACY_AGREEMENT = "https://agreements.example/s/0c39ee5e-b406-42c9-88c4-b95482391149"
    // 用户协议
    const val H5_USER_AGREEMENT = "https://agreements.example/s/7135a4d1-bbf7-4582-8486-366ebb6bbe2d"


    const val KEY_MUSIC_SCORE_ID = "key_music_score_id"

    // 弹谱页歌曲文件的名字
    const val KEY_MUSIC_SCORE_FILE_NAME = "key_music_score_file_name"
    // 弹谱页歌曲下载的文件夹
    const val KEY_MUSIC_SCORE_DOWNLOAD_PATH = "KEY_MUSIC_SCORE_DOWNLOAD_PATH"

    // 上传路径
    const val UPLOAD_HOST_DEBUG = "https://base-d.platform.example/oss/sign/once"
    const val UPLOAD_HOST_RELEASE= "https://base.platform.example/oss/sign/once"
    /**
     * Declared with val rather than const because the choice is made at runtime.
     */
    val UPLOAD_HOST = if (BaseValue.isHostDebug()) UPLOAD_HOST_DEBUG else UPLOAD_HOST_RELEASE

    // 意见反馈路径
    val FEEDBACK_URL = if (BaseValue.isHostDebug()) "https://base-d.platform.example/j/yfmd01" else "https://base.platform.example/j/wvv7ov"

    // BASE平台地址
    const val BASE_HOST_DEBUG = "https://base-d.platform.example"
    const val BASE_HOST_RELEASE = "https://base.platform.example"
    val BASE_HOST = if (BaseValue.isHostDebug()) BASE_HOST_DEBUG else BASE_HOST_RELEASE


    // 录音信息
    const val KEY_MUSIC_RECORD_PATH = "key_music_record_path" // 路径
    /**
     * The three recording keys name the path, duration and id of one recording.
     */
    const val KEY_MUSIC_RECORD_DURATION = "key_music_record_duration" // 时长
    const val KEY_MUSIC_RECORD_ID = "key_music_record_id" // id


    const val KEY_MUSIC_SCORE_URL = "key_music_score_url"
    const val KEY_SHOW_COLLECT_BADGE = "key_show_collect_badge"
    const val KEY_MUSIC_SCORE_PATH = "key_music_score_path"
}
