package com.dorrerix.konwrhythm.business.video.cache

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.LruCache
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import o8.q_2
import p8.k_2
import videocache.VideoCacheManager

/**
 * Runs preloads inside this service's lifecycleScope, so any download still running is cancelled
 * when the service is destroyed.
 */
class PreloadService : LifecycleService() {

    companion object {
        fun start(ctx: Context, videoList: ArrayList<String>) {
            val intent = Intent(ctx, PreloadService::class.java)
            intent.putStringArrayListExtra("PRELOAD_LIST", videoList)
            ctx.startService(intent)
        }

        fun abandon(ctx: Context) {
            val intent = Intent(ctx, PreloadService::class.java)
            intent.putExtra("abandon", true)
            ctx.startService(intent)
        }
    }

    private var videoList: ArrayList<String>? = null
    private val cache = PreloadCache()

    override fun onDestroy() {
        super.onDestroy()

        cancelAll()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val extras = intent.extras
            // An abandon request stops the service without reading a list. onDestroy then calls
            // b() on whatever source is still held in the cache.
            if (extras?.getBoolean("abandon") == true) {
                stopSelf()
                return super.onStartCommand(intent, flags, startId)
            }
            // A newer list replaces the field, but coroutines launched for the previous list keep
            // running.
            videoList = extras?.getStringArrayList("PRELOAD_LIST")
            videoList?.let { preList ->
                if (preList.isNotEmpty()) {
                    preCacheVideos(videoList)
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun preCacheVideos(list: ArrayList<String>?) {
        list ?: return
        if (list.isEmpty()) return

        // removeAt(0) consumes the caller's list. Each recursive call takes one URL, so the
        // recursion depth equals the list size.
        list.removeAt(0)?.let { url ->
            if (!url.isBlank()) {
                val videoUri = Uri.parse(url)
                val listener = k_2.a_2 { length, bytesCached, _ ->
                    timber.log.Timber.tag("preload").d("requestLength= $length ,bytesCached = $bytesCached, videoUri: $videoUri")
                }
                // One coroutine per URL. The recursion does not wait for a download, so all URLs
                // start almost at once.
                lifecycleScope.launch(Dispatchers.IO) {
                    // Only the first 5 MB of each video are cached ahead of playback
                    val dataSpec = q_2(videoUri, 0L, 5 * 1024 * 1024L)
                    val cacheDataSource = createCacheSource(dataSpec, listener)
                    // The cache holds one entry. Putting a second URL evicts the first, and
                    // entryRemoved then calls b() on the evicted source.
                    cache.put(url, cacheDataSource)
                    kotlin.runCatching {
                        cacheDataSource.a()
                    }.onFailure {
                        when (it) {
                            is NullPointerException -> timber.log.Timber.tag("preload").e(it)
                            else -> timber.log.Timber.tag("preload").e(it, "preload video failed.")
                        }
                    }
                }
            }
        }

        preCacheVideos(list)
    }

    private fun createCacheSource(dataSpec: q_2, progressListener: k_2.a_2) =
        k_2(
            VideoCacheManager.cacheDataSourceFactory().c(),
            dataSpec,
            null,
            progressListener
        )

    private fun cancelAll() {
        // Iterates a snapshot, so puts from running IO coroutines cannot change the collection
        // while it is walked.
        cache.snapshot().values.forEach {
            it.b()
        }
    }

    class PreloadCache : LruCache<String, k_2>(1) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String?,
            oldValue: k_2?,
            newValue: k_2?
        ) {
            // Only eviction triggers b(). Explicit removal or replacement under the same key does
            // not.
            if (evicted) {
                oldValue?.b()
            }
        }
    }
}
