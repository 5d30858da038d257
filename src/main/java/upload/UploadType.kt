package upload

/** What a permission prompt is asked for. */
enum class UploadType { Upload }
