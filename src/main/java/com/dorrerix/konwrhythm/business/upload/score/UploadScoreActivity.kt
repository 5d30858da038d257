/*
 * Hosts one score-upload fragment, chosen by an upload channel passed in the starting intent. The
 * companion's start methods build that intent, either from a guitar entity or from a file path.
 * onCreate reads the extras into uploadParams, stops on an UNKNOWN channel, logs an analytics
 * event and calls switchFragment. switchFragment reuses a fragment already held under the
 * channel's tag, or creates one through UploadParams. The keyboard hooks pass through to that
 * fragment when it is a KeyboardFragment.
 */
package com.dorrerix.konwrhythm.business.upload.score

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AndroidRuntimeException
import android.view.MotionEvent
import android.view.View
import base.KeyboardFragment
import base.ScoreFragment
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.KeyboardActivity
import com.dorrerix.konwrhythm.data.entity.GuitarEditorEntity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import config.ScoreConfig
import fragment.FileFragmentFactory
import fragment.GuitarFragmentFactory
import logging.Logger
import wi.MessageToast
import store.GuitarEntityStore
import app.util.showToast
import com.dorrerix.konwrhythm.photo.UploadChannel
import zi.Analytics
import util.AppHelper
import util.FileUtils
import java.io.File

class UploadScoreActivity : KeyboardActivity(R.layout.upload_score_activity_layout) {

    /**
     * Stays UNKNOWN until parseIntent reads the channel extra.
     */
    private var uploadChannel: UploadChannel = UploadChannel.UNKNOWN
    private val uploadParams: UploadParams = UploadParams()
    private var currentFragment: ScoreFragment? = null
    /**
     * Lets the hosted fragment decide keyboard auto-hiding; the base behaviour applies only when
     * no KeyboardFragment is attached.
     */
    override fun enableAutoHideKeyboard(focusedView: View, upEvent: MotionEvent): Boolean {
        val fragment = currentFragment
        if (fragment is KeyboardFragment) {
            return fragment.enableAutoHideKeyboard(focusedView, upEvent)
        }
        return super.enableAutoHideKeyboard(focusedView, upEvent)
    }

    override fun hideKeyboardOnDragging(): Boolean {
        val fragment = currentFragment
        if (fragment is KeyboardFragment) {
            return fragment.hideKeyboardOnDragging()
        }
        return super.hideKeyboardOnDragging()
    }

    /**
     * Holds the intent values; parseIntent must fill it before createFragment runs.
     */
    inner class UploadParams {
        var guitarEntity: GuitarEditorEntity? = null
        var filePath: String = ""
        var umengPath: String = ""

        fun createGuitarFragment(channel: UploadChannel): ScoreFragment? {
            // The elvis return yields null when no guitar entity arrived with the intent.
            return GuitarFragmentFactory.newInstance(channel, guitarEntity ?: return null)
        }

        fun createFileFragment(channel: UploadChannel): ScoreFragment? {
            // A fragment is built only when FileUtils.isValidFile accepts the path; otherwise null
            // comes back.
            return if (FileUtils.isValidFile(File(filePath))) {
                FileFragmentFactory.newInstance(channel, filePath, umengPath)
            } else null
        }

        /**
         * Only UPLOAD_GUITAR uses the guitar entity. Every other channel goes down the file path.
         */
        fun createFragment(channel: UploadChannel): ScoreFragment? =
            if (channel == UploadChannel.UPLOAD_GUITAR) {
                createGuitarFragment(channel)
            } else {
                createFileFragment(channel)
            }
    }

    private fun switchFragment(channel: UploadChannel) {
        // The channel name serves as the tag, so a fragment the fragment manager restored after
        // recreation is found and reused rather than built again.
        val tag = channel.name
        currentFragment = supportFragmentManager
            .findFragmentByTag(tag) as? ScoreFragment
        if (currentFragment == null) {
            val fragment = uploadParams.createFragment(channel)
            currentFragment = fragment
        }
        val fragment = currentFragment
        // A null result means no fragment could be made for this input. The activity shows a toast
        // and closes instead of showing an empty container.
        if (fragment == null) {
            showToast("暂不支持该类型文件")
            finish()
            return
        }

        // A reused fragment that is still attached is removed synchronously with commitNow. The
        // removal then completes before the replace below re-adds it.
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .remove(fragment).commitNowAllowingStateLoss()
        }

        currentFragment?.also {
            // The replace keeps the channel tag so the next lookup can find it. The commit runs
            // asynchronously.
            supportFragmentManager.beginTransaction()
                .replace(R.id.flFragmentContainer, it, tag)
                .commit()
        }
    }

    private fun parseIntent() {
        intent?.apply {
            // A missing channel extra falls back to UNKNOWN's ordinal, which onCreate then
            // rejects.
            uploadChannel = AppHelper.getEnumFromOrdinal(
                getIntExtra(KEY_UPLOAD_CHANNEL, UploadChannel.UNKNOWN.ordinal)
            )
            // Missing string extras become empty strings. The guitar entity is assigned only when
            // present.
            uploadParams.filePath = getStringExtra(UPLOAD_FILE_PATH).orEmpty()
            uploadParams.umengPath = getStringExtra(TRACE_PATH).orEmpty()
            getParcelableExtra<GuitarEditorEntity>(KEY_GUITAR)?.let {
                uploadParams.guitarEntity = it
            }
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }
        ImmersionBar.with(this).statusBarColor(R.color.status_bar_color)
            .statusBarDarkFont(true).init()
        with(ActivityExt) { setPortraitOrientation() }
        parseIntent()

        // An unknown channel ends the activity before any analytics event or fragment is created.
        if (uploadChannel == UploadChannel.UNKNOWN) {
            showToast("暂不支持该类型文件")
            Logger.log("error channel = unknown")
            finish()
            return
        }

        Analytics.onEvent(
            this,
            "UploadScore-Info",
            mapOf("score" to ScoreConfig.score())
        )
        switchFragment(uploadChannel)
    }


    companion object {

        /**
         * 100 × 1024 × 1024 = 104,857,600 bytes, compared against the file length in start.
         */
        private const val MAX_FILE_SIZE = 100 * 1024 * 1024L
        private const val KEY_UPLOAD_CHANNEL = "UPLOAD_CHANNEL"
        private const val KEY_GUITAR = "GUITAR_ARGS"
        private const val UPLOAD_FILE_PATH = "EXTRA_DATA"
        private const val TRACE_PATH = "extra_path"

        fun startFromGuitar(
            context: Context,
            guitarFlutterEntity: GuitarEditorEntity
        ) {
            val intent = Intent(context, UploadScoreActivity::class.java)
            intent.putExtra(KEY_UPLOAD_CHANNEL, UploadChannel.UPLOAD_GUITAR.ordinal)
            // The full entity goes to the store; the intent carries a copy without content
            GuitarEntityStore.save(guitarFlutterEntity)
            intent.putExtra(KEY_GUITAR, guitarFlutterEntity.copy(content = ""))
            // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK
            // throws AndroidRuntimeException, so the launch is retried with that flag.
            try {
                context.startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }

        fun start(
            context: Context,
            uploadChannel: UploadChannel,
            filePath: String,
            umengPath: String
        ) {
            // File.length() returns 0 for a missing path, so such a path passes here. It is left
            // to createFileFragment's validity check.
            if (File(filePath).length() > MAX_FILE_SIZE) {
                MessageToast.show("乐谱文件上传限制100M")
                return
            }
            val intent = Intent(context, UploadScoreActivity::class.java)
            intent.putExtra(UPLOAD_FILE_PATH, filePath)
            intent.putExtra(KEY_UPLOAD_CHANNEL, uploadChannel.ordinal)
            intent.putExtra(TRACE_PATH, umengPath)
            try {
                context.startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
