package com.dorrerix.konwrhythm.upload.entity

import android.os.Parcelable
import com.dorrerix.konwrhythm.business.upload.UploadService
import kotlinx.parcelize.Parcelize

/**
 * 媒体上传的上下文
 * @param videoCoverPath 媒体封面
 * @param description 媒体描述
 * @param libScoreId 媒体关联的曲谱id
 * @param tagName 媒体关联的主题名称
 * @param recordId 录音id
 * @param instruments 媒体关联的乐器
 * @param uploadMedia 媒体上传数据
 */
@Parcelize
data class UploadMediaContext(
  var videoCoverPath: String,
  var description: String,
  var libScoreId: String?,
  var tagName: String,
  var recordId: String,
  var instruments: List<String>,
  var uploadMedia: UploadService.MediaMeta
): Parcelable
