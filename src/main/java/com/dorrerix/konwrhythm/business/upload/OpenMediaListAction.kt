/*
 * Opens the media list screen for the service's upload result, passing the list intent through
 * IntentFactory before starting it.
 */
package com.dorrerix.konwrhythm.business.upload

import com.dorrerix.konwrhythm.business.video.MediaListActivity
import intent.IntentFactory
import source.PageSource

/**
 * 跳转到多媒体列表
 */
internal class OpenMediaListAction(private val service: UploadService) {

    fun invoke() {
        // Without a result, it returns silently.
        val uploadResult = service.uploadResult ?: return
        val intent = MediaListActivity.createIntent(service, uploadResult, PageSource.uploadMedia)
        val activityIntent = IntentFactory.create(intent)
        service.startActivity(activityIntent)
    }

}
