/*
 * A (Throwable) -> Unit callback passing each error to service.callError tagged "uploadAudio".
 */
package com.dorrerix.konwrhythm.business.upload

/**
 * uploadAudio的异常调用处理逻辑
 */
internal class AudioUploadErrorHandler(private val service: UploadService) :
    (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        service.callError(it, "uploadAudio")
    }

}
