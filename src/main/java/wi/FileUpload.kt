package wi

import upload2.uploadFileAwait
import java.io.File

/** Where an uploaded file now lives; message is empty on success. */
class UploadedFile(val url: String, val message: String)

/** Uploads this image file through the upload module. */
suspend fun File.upload(): UploadedFile = UploadedFile(uploadFileAwait(this, "avatar").url, "")
