/*
 * Navigates through the shared Router to the upload detail page, passing the current upload
 * media's path and a type of 1.
 */
package com.dorrerix.konwrhythm.business.upload

import page.Page
import router.RouteRequest
import router.Router

/**
 * 打开详情页的时机
 */
internal class OpenDetailPageAction(private val service: UploadService) {

    /**
     * Lacks the operator modifier, so callers must write invoke() by name.
     */
    fun invoke() {
        // 打开详情页
        Router.getInstance()
            .navigate(
                RouteRequest.Builder()
                    .page(Page.UploadDetailPage.path())
                    .params(mapOf(
                        "filePath" to service.uploadContext.uploadMedia.uri.path,
                        "type" to 1
                    ))
                    .build()
            )
    }

}
