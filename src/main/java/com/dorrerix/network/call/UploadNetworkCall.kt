/*
 * Builds a multipart/form-data POST to getRealUrl() that carries the file's bytes plus each
 * non-null param as a text field. It returns the call from Network.client without running it.
 */
package com.dorrerix.network.call

import com.dorrerix.network.Network
import java.io.File
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import upload.MimeTypes

/**
 * 上传文件的POST请求
 */
class UploadNetworkCall(url: String, val file: File, params: Map<String, Any?> = emptyMap()) :
    NetworkCall(url, params) {

    override fun createCall(): Call {
        // The file always goes in a part named "file", typed by MimeTypes.getMimeType, ahead of every
        // other field.
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, RequestBody.create(MimeTypes.getMimeType(file.path).toMediaTypeOrNull(), file))
        // Null params are skipped. Every other value is sent as its toString() text, so listOf(1,
        // 2) becomes the single field "[1, 2]" rather than a JSON array.
        params.forEach { (key, value) ->
            value?.let {
                requestBody.addFormDataPart(key, "${it}")
            }
        }
        val request = Request.Builder().url(getRealUrl())
            .post(requestBody.build())
            .build()
        return Network.client.newCall(request)
    }

}
