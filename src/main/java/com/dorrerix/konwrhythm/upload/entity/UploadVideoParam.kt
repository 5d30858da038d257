package com.dorrerix.konwrhythm.upload.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 媒体上传时构建的参数
 * @param content 内容
 * @param headImg 封面图片
 * @param instruments 乐器
 * @param mediaHeight 媒体高度
 * @param mediaUrl 媒体链接
 * @param mediaSize 媒体大小
 * @param mediaTime 媒体时长
 * @param mediaType 媒体类型
 * @param mediaWidth 媒体宽度
 * @param scoreId 媒体关联的曲谱id
 * @param soundRecordingId 录音id
 * @param tagName 媒体关联的主题
 */
@Parcelize
data class UploadVideoParam(
  val content: String,
  val headImg: String,
  val instruments: List<String>,
  val mediaHeight: Int,
  val mediaSize: Long,
  val mediaTime: Long,
  val mediaType: String,
  val mediaUrl: String,
  val mediaWidth: Int,
  val scoreId: String,
  val soundRecordingId: String,
  val tagName: String
): Parcelable
