/*
 * Plays sounds with MediaPlayer from Flutter assets, package assets, local file paths and URLs,
 * keeping the tracked players in a map keyed by path. Each asset or file play call first stops and
 * releases any player already stored under the same path, then builds and prepares a new one and
 * stores it. On completion the callback gets success(null) and the entry is released and removed.
 * The seek variants seek before starting, and stop() or detaching from the activity stops and
 * releases every tracked player.
 */
package app.bridge

import android.media.MediaPlayer
import android.os.Build
import app.messages.AudioApi
import assets.AssetLoader
import plugin.ActivityPluginDelegate
import io.flutter.FlutterInjector
import logging.Logger as Log

/**
 * 音频播放桥接。
 *
 * 播放器按路径保存在 `players` 中，由同一套 stop/release 逻辑统一管理。
 */
class AudioPlayerBridge : ActivityPluginDelegate(), AudioApi.AudioHost {

    /**
     * The key is the path exactly as passed to the play methods, so a package asset is tracked
     * under its "packages/..." form, and stopAndReleasePlayer or releasePlayer must be given that
     * same string.
     */
    private val players = hashMapOf<String, MediaPlayer>()

    // ── AudioApi.AudioHost ───────────────────────────────────────────

    override fun playAsset(path: String, callback: AudioApi.AudioResult?) {
        val act = currentActivity() ?: return
        // Playing a path that is already playing replaces its player instead of overlapping it,
        // and the replaced player's completion callback never fires.
        stopAndReleasePlayer(path)
        Log.d("nativelog AudioPigeonImpl playAssets $path,  ${FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(path)}")
        val afd = AssetLoader.openAssetFd(act, path)
        val player = MediaPlayer()
        // The start offset and length limit reading to the asset's region of the file behind the
        // descriptor.
        player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        player.prepare()
        player.setOnPreparedListener { player.start() }
        player.setOnCompletionListener {
            callback?.success(null)
            // Completion releases without stop() because playback has already ended, and removing
            // the entry lets the next call on this path start clean.
            releasePlayer(path)
        }
        players[path] = player
    }

    override fun playPackageAsset(
        path: String,
        packageName: String,
        callback: AudioApi.AudioResult?,
    ) {
        // For example, path "sfx/tap.mp3" with packageName "ui_kit" becomes
        // "packages/ui_kit/sfx/tap.mp3", the key Flutter uses for assets bundled in a package.
        val fullPath = "packages/$packageName/$path"
        playAsset(fullPath, callback)
    }

    override fun playAssetSeek(
        path: String,
        positionMillis: Long,
        callback: AudioApi.AudioResult?,
    ) {
        playAssetAt(path, positionMillis, callback)
    }

    /**
     * This player is never put into players, so stop() and detaching do not reach it. Errors from
     * setDataSource or prepare go to callback.error, while the other play methods let exceptions
     * propagate to the caller.
     */
    override fun playUrl(path: String, callback: AudioApi.AudioResult?) {
        try {
            val player = MediaPlayer()
            player.setDataSource(path)
            player.prepare()
            player.setOnPreparedListener {
                // The duration is in milliseconds, widened to Long for the channel.
                callback?.success(it.duration.toLong())
                it.release()
            }
        } catch (e: Exception) {
            callback?.error(e)
        }
    }

    override fun playFile(path: String, callback: AudioApi.AudioResult?) {
        stopAndReleasePlayer(path)
        val player = MediaPlayer()
        player.setDataSource(path)
        player.prepare()
        player.setOnPreparedListener { player.start() }
        player.setOnCompletionListener {
            callback?.success(null)
            releasePlayer(path)
        }
        players[path] = player
    }

    override fun seekPlayer(
        path: String,
        positionMillis: Long,
        callback: AudioApi.AudioResult?,
    ) {
        // Despite the name, this plays a file path from the given position rather than seeking an
        // existing player.
        playFileAt(path, positionMillis, callback)
    }

    override fun stop() {
        players.entries.forEach { (k, p) ->
            p.stop(); p.release()
        }
        players.clear()
    }

    // ── 播放器内部 ────────────────────────────────────────────────────

    fun playAssetAt(path: String, positionMillis: Long, callback: AudioApi.AudioResult?) {
        stopAndReleasePlayer(path)
        // Unlike playAsset, which returns quietly, this throws when no activity is attached.
        val act = currentActivity()!!

        val afd = AssetLoader.openAssetFd(act, path)
        val player = MediaPlayer()
        player.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        player.prepare()
        // The seekTo overload that takes a Long position and a mode exists from API 26. Older
        // devices take an Int, and toInt keeps only the low 32 bits, which is enough for positions
        // up to 2147483647 ms, about 24.8 days.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player.seekTo(positionMillis, MediaPlayer.SEEK_CLOSEST)
        } else {
            player.seekTo(positionMillis.toInt())
        }
        // Starting only after the seek finishes makes playback begin at positionMillis rather than
        // at 0.
        player.setOnSeekCompleteListener { player.start() }
        player.setOnCompletionListener {
            callback?.success(null)
            releasePlayer(path)
        }
        players[path] = player
    }

    fun playFileAt(path: String, positionMillis: Long, callback: AudioApi.AudioResult?) {
        stopAndReleasePlayer(path)

        val player = MediaPlayer()
        player.setDataSource(path)
        player.prepare()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            player.seekTo(positionMillis, MediaPlayer.SEEK_CLOSEST)
        } else {
            player.seekTo(positionMillis.toInt())
        }
        player.setOnSeekCompleteListener { player.start() }
        player.setOnCompletionListener {
            callback?.success(null)
            releasePlayer(path)
        }
        players[path] = player
    }

    /**
     * Used before replacing a player, so a player that may still be running is stopped before it
     * is released.
     */
    fun stopAndReleasePlayer(path: String) {
        val player = players[path] ?: return
        player.stop()
        player.release()
        players.remove(path)
    }

    fun releasePlayer(path: String) {
        val player = players[path] ?: return
        player.release()
        players.remove(path)
    }

    override fun onDetachedFromActivity() {
        super.onDetachedFromActivity()
        // Detaching releases every tracked player, so playback does not continue without an
        // activity.
        stop()
    }
}
