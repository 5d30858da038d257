package videocache

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.dorrerix.konwrhythm.base.KnowrhythmApplication
import java.io.File

/** One disk cache of played and preloaded media, shared by the player and the preload service. */
object VideoCacheManager {
    private val context: Context get() = KnowrhythmApplication.instance

    private val cache by lazy {
        SimpleCache(
            File(context.cacheDir, "media"),
            LeastRecentlyUsedCacheEvictor(512 * 1024 * 1024L),
            StandaloneDatabaseProvider(context)
        )
    }

    /** Reads through the cache; what is missing comes from the network (or a local file). */
    fun cacheDataSourceFactory(): CacheDataSource.Factory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    fun mediaSourceFactory(): MediaSource.Factory = DefaultMediaSourceFactory(cacheDataSourceFactory())
}
