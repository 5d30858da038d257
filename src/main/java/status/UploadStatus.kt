/*
 * A plain enum whose four values mark where an upload stands.
 */
package status

/**
 * 音视频上传的状态：转码中、上传中、成功、失败
 */
enum class UploadStatus {
    TRANSFORM, UPLOAD, SUCCEED, FAILED
}
