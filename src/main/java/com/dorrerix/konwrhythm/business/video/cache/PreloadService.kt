/*
 * Downloads the first part of each video URL into the shared video cache in the background, so
 * that later playback can read it from disk. Callers pass either a URL list or an abandon flag
 * through start and abandon, and both arrive at onStartCommand as an intent. preCacheVideos takes
 * URLs from the front of the list and builds one CacheWriter for each. Each writer runs on an IO
 * coroutine bound to the service's lifecycle. PreloadCache holds at most one writer at a time, and
 * both eviction and onDestroy cancel the writer it holds.
 */
package com.dorrerix.konwrhythm.business.video.cache

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.LruCache
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import videocache.VideoCacheManager

class PreloadService : LifecycleService() {

    companion object {
        /**
         * Sends the list as the PRELOAD_LIST extra. If the service is already running, a repeated
         * call arrives at it as another onStartCommand with the new list.
         */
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
            // cancel() on whatever source is still held in the cache.
            if (extras?.getBoolean("abandon") == true) {
                stopSelf()
                return super.onStartCommand(intent, flags, startId)
            }
            // The list is kept in videoList, and preCacheVideos empties that same object in place.
            // After this call the field therefore holds an empty list.
            videoList = extras?.getStringArrayList("PRELOAD_LIST")
            videoList?.let { preList ->
                if (preList.isNotEmpty()) {
                    preCacheVideos(videoList)
                }
            }
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Removes the first URL, starts its download, then calls itself on the rest. A list of n URLs
     * therefore starts up to n coroutines and nests n calls deep. A blank URL is removed without a
     * download, and the recursion still continues past it.
     */
    private fun preCacheVideos(list: ArrayList<String>?) {
        list ?: return
        if (list.isEmpty()) return

        list.removeAt(0)?.let { url ->
            if (!url.isBlank()) {
                val videoUri = Uri.parse(url)
                val listener = CacheWriter.ProgressListener { length, bytesCached, _ ->
                    timber.log.Timber.tag("preload").d("requestLength= $length ,bytesCached = $bytesCached, videoUri: $videoUri")
                }
                lifecycleScope.launch(Dispatchers.IO) {
                    // Only the first 5 MB of each video are cached ahead of playback
                    val dataSpec = DataSpec(videoUri, 0L, 5 * 1024 * 1024L)
                    // The range runs from byte 0 to 5 * 1024 * 1024 = 5,242,880 bytes. The writer
                    // reads through a data source that VideoCacheManager's factory builds for
                    // downloading.
                    val cacheDataSource = createCacheSource(dataSpec, listener)
                    // The cache holds one entry. Putting a second URL evicts the first, and
                    // entryRemoved then calls cancel() on the evicted source.
                    cache.put(url, cacheDataSource)
                    // cache() blocks this IO thread until the range is written or the writer is
                    // cancelled. A cancel caused by eviction or onDestroy shows up here as a
                    // failure and is logged.
                    kotlin.runCatching {
                        cacheDataSource.cache()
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

    /**
     * Passing null leaves the copy buffer to CacheWriter. The progress listener only logs.
     */
    private fun createCacheSource(dataSpec: DataSpec, progressListener: CacheWriter.ProgressListener) =
        CacheWriter(
            VideoCacheManager.cacheDataSourceFactory().createDataSourceForDownloading(),
            dataSpec,
            null,
            progressListener
        )

    /**
     * snapshot() returns a copy, so cancelling cannot disturb the iteration. With a capacity of
     * one, there is at most one writer to cancel.
     */
    private fun cancelAll() {
        cache.snapshot().values.forEach {
            it.cancel()
        }
    }

    /**
     * The capacity is 1 and each entry counts as size 1, so putting a new key always drops the
     * previous writer.
     */
    class PreloadCache : LruCache<String, CacheWriter>(1) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String?,
            oldValue: CacheWriter?,
            newValue: CacheWriter?
        ) {
            // Only eviction triggers cancel(). Explicit removal or replacement under the same key does
            // not.
            if (evicted) {
                oldValue?.cancel()
            }
        }
    }
}
