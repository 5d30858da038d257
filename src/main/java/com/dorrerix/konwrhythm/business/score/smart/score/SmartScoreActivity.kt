/*
 * Shows a smart score in a Flutter page hosted by a FlutterBoost fragment and answers that page's
 * native calls through a Pigeon API. A launch goes through launchIntent, which checks the score
 * format and first finishes any open instance, then onCreate reads the intent, registers the
 * Flutter channel and loads the score file. The file comes from a cached copy, an own-score
 * download that completes through ScoreDownloadedEvent, or a direct library download, and is then
 * decrypted and unzipped into scoreDir. Flutter calls go to StaveScorePageApiImpl, which hands
 * rename, save, delete and community actions to ActionHandler and recording to RecordManager. A
 * static instance field ensures only one page runs at a time, and two callback fields hold Flutter
 * results that are completed later.
 */
package com.dorrerix.konwrhythm.business.score.smart.score

import jj.UserManager
import aiglobal.AiGlobalManager
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.dorrerix.base.utils.EventBusObserver
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.community.CommunityActivity
import com.dorrerix.konwrhythm.business.score.NameActivity
import com.dorrerix.konwrhythm.business.score.PracticeObserver
import com.dorrerix.konwrhythm.pdf.PdfPracticeObserver
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.security.SecurityUtil
import com.dorrerix.base.ui.CommonConfirmDialog
import download.ScoreDownloader
import event.ScoreDownloadedEvent
import practise.TimeFormatter
import app.util.downloadFile
import app.util.launchSafely
import ext.showErrorToast
import app.util.showToast
import ext.unzip
import flutterapi.FlutterApiProvider
import com.dorrerix.konwrhythm.library.InstrumentManager
import io.flutter.embedding.android.FlutterFragment
import java.io.File
import java.util.Timer
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import logging.Logger as LogUtil
import mapper.toJson
import app.network.request.PostRequest
import app.network.request.CallParams
import network.awaitResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import source.PageSource
import pigeon.ScorePigeon
import recorder.AudioRecorder
import recordresult.RecordResultDialog
import com.dorrerix.konwrhythm.ui.SaveRecordDialog
import route.FlutterPage
import scorefile.ScoreFileChecker
import scorefile.ScoreFileManager
import tracker.ScorePageTracker
import com.dorrerix.konwrhythm.utils.saveRecord as saveRecordFile
import util.showGlobalToast
import upload2.uploadFileAwait
import viewmodel.SmartScoreViewModel

class SmartScoreActivity : BaseActivity(){


    /**
     * Pending Flutter result for a rename; set by renameScore and completed with the new name by
     * the renameLauncherActivity callback, so it stays unanswered when the rename screen returns
     * without RESULT_OK.
     */
    private var resultCallback: ScorePigeon.Result<String>? = null
    /**
     * Pending Flutter result for a delete; completed and cleared only after the confirm dialog's
     * delete succeeds.
     */
    private var deleteResultCallback: ScorePigeon.Result<Boolean>? = null

    /**
     * Comes from the "jianpu" extra and is passed to Flutter as showTranslateScore.
     */
    private var showTranslateScore = false
    /**
     * True when the score's owner id equals the logged-in user's id; only then does
     * showDeleteDialog show anything.
     */
    private var isOwnScore = false
    private lateinit var recordManager: RecordManager
    /**
     * Shared folder for decrypted content; onDestroy deletes it recursively, so unzipped files
     * last only as long as the page.
     */
    private val scoreDir: File by lazy { ScoreFileManager.getSmartScoreDir() }
    private lateinit var renameLauncherActivity: ActivityResultLauncher<Intent>
    private val actionHandler = ActionHandler()
    /**
     * Stays empty until decryptAndSaveScore succeeds.
     */
    var jsonPath = ""


    private val viewModel: SmartScoreViewModel by viewModels()

    private val pageParam by lazy { ScorePageParam.from(intent) }

    private fun getScoreId(): String = pageParam.scoreId
    private fun isMine(): Boolean = pageParam.isMine
    private val source = "AI"
    /**
     * Lazy, so the tracker is built on first use with the score id from pageParam and the fixed
     * source "AI".
     */
    private val logger by lazy { ScorePageTracker(getScoreId(), source) }

    /**
     * Reuses the fragment found under TAG or builds a new one with the score as JSON, the jianpu
     * flag and the selected instrument; an already added fragment is removed and then added again
     * into fl_smart_score.
     */
    private fun showFragment(score: MusicScoreEntity) {
        val fragmentManager = supportFragmentManager
        var fragment = fragmentManager.findFragmentByTag(TAG)
        if (fragment == null) {
            fragment = FlutterBoostFragment.CachedEngineFragmentBuilder().url(FlutterPage.SmartScore.route).urlParams(
                mapOf(
                    "fromPageType" to pageParam.fromPageType,
                    "musicScore" to score.toJson(),
                    "showTranslateScore" to showTranslateScore,
                    "selectedInstrument" to InstrumentManager.selectInstrumentName
                )
            ).build<FlutterBoostFragment>()
        }
        fragment?.let {
            if (it.isAdded) {
                fragmentManager.beginTransaction().remove(it).commit()
            }
        }

        fragment?.let {
            fragmentManager.beginTransaction().add(R.id.fl_smart_score, it, TAG)
                .commitAllowingStateLoss()
        }
    }

    /**
     * Only the failure path is handled here; on success ScoreDownloader's completion reaches
     * onEvent, which hides the loading view.
     */
    private fun downloadScore(score: MusicScoreEntity) {
        showLoading(true)

        logger.trackDownloadStart()
        ScoreDownloader.download(score) {
            logger.trackDownloadFailed(
                it, score.musicScoreUrl, score.id, score.name
            )
            showLoading(false)
            showToast("下载乐谱失败,请重试")
        }
    }


    companion object {
        /**
         * Compared after trimming, so a format of " text " is accepted.
         */
        private val SUPPORTED_FORMATS = listOf("json.zip.enc", "text")
        val TAG = SmartScoreActivity::class.simpleName
        /**
         * Set in onCreate and cleared in onDestroy only when it still points to the same page, so
         * an older page being destroyed cannot clear a newer one.
         */
        private var instance: SmartScoreActivity? = null
        private fun getInstance(): SmartScoreActivity? = instance
        /**
         * Makes launchIntent return null while finishLastPage is still waiting, so two launches
         * cannot overlap.
         */
        private var isLaunching = false
        private fun isLaunching2(): Boolean = isLaunching
        private fun setLaunching(value: Boolean) {
            isLaunching = value
        }

        // Finishes the open page and waits until it has been destroyed
        suspend fun finishLastPage() {
            setLaunching(true)
            try {
                getInstance()?.finish()
                // Polls every 200 ms until onDestroy has cleared instance; it returns at once when
                // no page is open.
                while (getInstance()?.let { true } == true) {
                    delay(200)
                }
            } finally {
                // Resets the flag even if the waiting coroutine is cancelled.
                setLaunching(false)
            }
        }


        /**
         * Returns null, and starts nothing, when a launch is already in progress or the format is
         * unsupported; otherwise it waits for the previous page to close and returns an intent
         * whose extras parseIntent reads. The caller must start it.
         */
        suspend fun launchIntent(
            ctx: Context,
            entity: MusicScoreEntity,
            parentSource: PageSource,
            useJianpu: Boolean
        ): Intent? {
            if (isLaunching2()) {
                return null
            }
            if (entity.format.trim() !in SUPPORTED_FORMATS) {
                showGlobalToast("暂不支持此格式的乐谱, 请升级到最新版")
                return null
            }

            finishLastPage()

            val intent = Intent(ctx, SmartScoreActivity::class.java)
            intent.putExtra("EXTRA_ENTITY", entity)
            intent.putExtra("jianpu", useJianpu)
            PageSource.putExtra(intent, parentSource)

            return intent
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_score)
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()


        lifecycle.addObserver(EventBusObserver())

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        recordManager = RecordManager()
        // Registers this page for finishLastPage.
        instance = this


        parseIntent()

        // If the view model holds no score, onCreate stops here, so the channel, fragment,
        // observers and back handling are never set up.
        val score = viewModel.getScore() ?: return

        // The channel is registered before the fragment is shown.
        initFlutterChannel()
        observeCollect()

        loadScoreData()


        // Registered during onCreate, as the Activity Result API requires registration before the
        // activity is started.
        renameLauncherActivity = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The name is applied only for RESULT_OK with a non-null "extra_name", and then it
                // both updates the view model and answers the pending Flutter call.
                result.data?.getStringExtra("extra_name")?.let {
                    viewModel.updateName(it)
                    resultCallback?.success(it)
                }
            }
        }

        showFragment(score)

        lifecycle.addObserver(PracticeObserver(score, source))
        lifecycle.addObserver(PdfPracticeObserver(score))

        logger.trackPageShow()

        // Back navigation is handled by the Flutter page
        onBackPressedDispatcher.addCallback(this) {
            (supportFragmentManager.findFragmentByTag(TAG) as FlutterFragment?)?.onBackPressed()
        }
    }

    /**
     * Receives the calls the Flutter score page makes through ScorePigeon.
     */
    inner class StaveScorePageApiImpl : ScorePigeon.StaveScorePageApi {

        /**
         * Reads the stored global settings on each call and returns them as isDoublePage and
         * pageType.
         */
        override fun getPageConfig(result: ScorePigeon.Result<Map<String, Any>>) {
            val data = mutableMapOf<String, Any>()
            val pageConfig = AiGlobalManager.getAiGlobal()

            data["isDoublePage"] = pageConfig.doublePage
            data["pageType"] = pageConfig.pagingModeValue
            result.success(data)
        }

        override fun onRecordingTimeChanged(recordingTime: Double) {
        }

        /**
         * The result is kept and answered later, when the rename screen returns.
         */
        override fun renameScore(result: ScorePigeon.Result<String>) {

            resultCallback = result

            actionHandler.openRenameScreen()
        }

        override fun getRecordState(result: ScorePigeon.Result<Boolean>) {
            result.success(recordManager.isRecording())
        }

        override fun setRecordingStatus(isStarting: Boolean) {
        }

        /**
         * Writes the markup bytes to a PNG in cacheDir, for example markup_3_<millis>.png for page
         * 3, uploads it and posts the returned URL with the score id and page. Failures are only
         * logged, and Flutter gets no reply.
         */
        override fun onMarkupFinish(
            markupChangedList: ByteArray, page: Long
        ) {
            LogUtil.i("testccc   onMarkupFinish")
            lifecycleScope.launchSafely(onError = { LogUtil.e(it, "markup upload failed") }) {
                val file = File(cacheDir, "markup_${page}_${System.currentTimeMillis()}.png")
                withContext(Dispatchers.IO) {
                    file.writeBytes(markupChangedList)
                }
                // The file is removed only when the process exits, not right after the upload.
                file.deleteOnExit()
                val upload = uploadFileAwait(file, "image_mark", 1)
                LogUtil.i("testccc   result:$upload")
                val score = viewModel.getScore()

                PostRequest(
                    CallParams(
                        "/markdown/save",
                        mapOf(
                            "scoreId" to score?.id,
                            "markdownUrl" to upload.url,
                            "page" to page,
                        ),
                        true,
                        false
                    )
                ).awaitResponse<Any>()
            }
        }

        override fun requestRecordPermission() = recordManager.requestRecordPermission()


        override fun setPageType(type: Long) {
            // Flutter sends a Long, which is stored as an Int.
            AiGlobalManager.saveAiGlobal { pagingModeValue = type.toInt() }
        }

        override fun saveScore(result: ScorePigeon.Result<Boolean>) {
            actionHandler.onSaveRequested(result)
        }

        override fun saveRecord() = recordManager.saveRecord()


        override fun setDoublePage(doublePage: Boolean) {
            AiGlobalManager.saveAiGlobal { this.doublePage = doublePage }
        }

        override fun openCommunity() {
            actionHandler.openCommunity()
        }

        /**
         * The result is stored before the dialog opens, because the dialog's confirm action
         * answers it.
         */
        override fun deleteScore(result: ScorePigeon.Result<Boolean>) {
            deleteResultCallback = result
            actionHandler.showDeleteDialog()
        }
    }


    /**
     * Clears the static instance, deletes the decrypted files and stops any active recorder.
     * stopRecording always resets the timer and tells Flutter that recording is off.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (instance == this) {
            instance = null
        }
        scoreDir.deleteRecursively()
        // Guards the case where onCreate did not get as far as creating the manager.
        if (::recordManager.isInitialized) {
            if (recordManager.isRecording()) {
                AudioRecorder.stop()
            }
            recordManager.stopRecording()
        }
        LogUtil.d("RoomController  SmartScore destory")
    }

    /**
     * Runs on the main thread and reacts only when the event's fileId matches the current score's
     * fileName; events for other scores are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ScoreDownloadedEvent) {
        viewModel.getScore()?.let { score ->
            if (event.fileId == score.fileName) {
                showLoading(false)
                decryptAndSaveScore(
                    ScoreFileManager.getScoreFile(score.fileName),
                    score
                )
            }
        }
    }

    private fun loadScoreData() {
        val score = viewModel.getScore() ?: return

        // initScore is also called in parseIntent; here it runs again before loadData.
        viewModel.initScore(score, pageParam)
        viewModel.loadData(pageParam)

        LogUtil.d("initData smartScore isMine ${isMine()}")
        // Example: for fileName "abc" that is not cached and not the user's own, the download
        // target is the score file named "library-abc".
        val targetFile = ScoreFileManager.getScoreFile(score.fileName)
        // The order matters: a cached file is always used first, own scores come from
        // ScoreDownloader and finish through onEvent, and anything else is fetched straight from
        // score.musicScoreUrl into a file with a "library-" prefix.
        when {

            targetFile.exists() -> decryptAndSaveScore(targetFile, score)
            isMine() -> downloadScore(score)
            else -> libraryScoreDownload(ScoreFileManager.getScoreFile("library-${score.fileName}"), score)
        }
    }

    /**
     * A library file that passes ScoreFileChecker is decrypted right away; otherwise it is
     * downloaded in lifecycleScope with the loading view shown.
     */
    private fun libraryScoreDownload(
        targetFile: File, score: MusicScoreEntity
    ) {
        if (ScoreFileChecker.isValid(targetFile)) {
            decryptAndSaveScore(targetFile, score)
        } else {
            // On failure, hides loading, shows a toast, tracks the error and deletes the target
            // file so the next attempt starts fresh.
            lifecycleScope.launchSafely(onError = {
                showLoading(false)
                showToast("下载乐谱失败,请重试")
                LogUtil.e(it, "load score failed, url = ${score.musicScoreUrl}")
                logger.trackDownloadFailed(it.message, score.musicScoreUrl, score.id, score.name, it)
                targetFile.delete()
            }) {
                logger.trackDownloadStart()
                showLoading(true)
                // The download goes to a temporary file, which is copied to saveFile with
                // overwrite and then deleted.
                val cacheFile = downloadFile(score.musicScoreUrl)
                // An existing but invalid file is left in place and a new one is used
                val saveFile = if (targetFile.exists()) {
                    ScoreFileManager.getScoreFile("library-${UUID.randomUUID()}")
                } else {
                    targetFile
                }
                cacheFile.copyTo(saveFile, true)
                cacheFile.delete()
                showLoading(false)
                decryptAndSaveScore(saveFile, score)
            }
        }
    }

    /**
     * With no entity, it tracks the failure, shows a toast and calls finish(); the caller then
     * checks the view model for a score.
     */
    private fun parseIntent() {
        val score = intent?.getParcelableExtra<MusicScoreEntity>("EXTRA_ENTITY")
        showTranslateScore = intent?.getBooleanExtra("jianpu", false)
            ?: false

        if (score == null) {
            logger.trackLoadFailed("参数丢失, score=null", null)
            showErrorToast("无效的文件")
            finish()
            return
        }


        viewModel.initScore(score, pageParam)
        // With no logged-in user, the owner id is compared with an empty string.
        val mine = score.user.userId == (UserManager.getUser()?.userId ?: "")
        isOwnScore = mine
    }

    private fun initFlutterChannel() {
        ScorePigeon.StaveScorePageApi.setup(
            FlutterBoost.instance().engine.dartExecutor, StaveScorePageApiImpl()
        )
    }

    /**
     * Reads the whole file, decrypts it, writes it as <fileName>.zip in scoreDir and unzips it.
     * Any exception shows a toast, tracks the failure, deletes the zip and finishes the page,
     * leaving jsonPath unchanged.
     */
    private fun decryptAndSaveScore(
        targetFile: File, score: MusicScoreEntity
    ) {
        val dFile = File(this.scoreDir, score.fileName + ".zip")

        logger.trackDecryptStart()
        try {
            val decrypt = SecurityUtil.decryptSmartScore(targetFile.readBytes())
            // The folder may be missing, because a previous page's onDestroy deletes it.
            if (!this.scoreDir.exists()) {
                this.scoreDir.mkdirs()
            }

            dFile.writeBytes(decrypt)

            dFile.unzip()
            File(File(dFile.parentFile!!.absolutePath + File.separator + dFile.nameWithoutExtension).absolutePath)

        } catch (e: Exception) {
            LogUtil.i("error file data $e")
            showErrorToast("无效的文件, 请重试")
            logger.trackLoadFailed(
                "${e.message}" + "filePath=" + dFile.absolutePath, viewModel.getScore(), e
            )
            if (dFile.exists()) {
                dFile.delete()
            }
            finish()
            return
        }
        // Example: fileName "s1" gives scoreDir/s1/s1.json.
        jsonPath = File(
            this.scoreDir.absolutePath + File.separator + score.fileName,
            "${score.fileName}.json"
        ).absolutePath
    }

    /**
     * Shows a toast whenever the view model emits an uncollect event.
     */
    private fun observeCollect() {
        viewModel.getUncollectEvent().observe(this) {
            showToast("已取消收藏")
        }
    }

    /**
     * Runs the user actions that Flutter requests, using the page's launcher, view model and
     * tracker.
     */
    inner class ActionHandler {

        /**
         * Opens NameActivity with the current name; the result comes back through
         * renameLauncherActivity in onCreate.
         */
        fun openRenameScreen() {
            logger.trackRename()
            val launcher = renameLauncherActivity

            val intent = Intent(this@SmartScoreActivity, NameActivity::class.java).apply {
                putExtra("extra_name", viewModel.getScoreName())
            }
            launcher.launch(intent)
        }

        fun onSaveRequested(result: ScorePigeon.Result<Boolean>) {
            logger.trackSave()
            // Flutter gets true only from the save callback.
            viewModel.saveScore { result.success(true) }
        }

        /**
         * The delete is tracked for every request, but the dialog appears only for the user's own
         * score; otherwise deleteResultCallback stays pending.
         */
        fun showDeleteDialog() {
            logger.trackDelete()
            if (isOwnScore) {
                CommonConfirmDialog(
                    context = this@SmartScoreActivity, content = "确定删除此乐谱?", onConfirmAction = {
                        viewModel.deleteScore {
                            showToast("已从谱库移除")
                            deleteResultCallback?.success(true)
                            deleteResultCallback = null
                        }
                    }
                ).show()
            }
        }

        fun openCommunity() {
            val score = viewModel.getScore() ?: return
            CommunityActivity.start(this@SmartScoreActivity, score.id, PageSource.scoreDetail)
        }
    }

    /**
     * Holds the recording state: a one-second timer, the elapsed seconds and a recording flag that
     * is set in startRecord and cleared in stopRecording.
     */
    inner class RecordManager {
        private var timer: Timer? = null
        private var elapsedSeconds = 0
        private var recording = false

        /**
         * Asks for RECORD_AUDIO, showing a reason dialog first and a go-to-settings dialog after a
         * permanent denial; recording starts only when the permission is granted.
         */
        fun requestRecordPermission() {
            PermissionX.init(this@SmartScoreActivity).permissions(
                Manifest.permission.RECORD_AUDIO
            ).explainReasonBeforeRequest().onExplainRequestReason { scope, deniedList ->
                showPermissionRationale(
                    "录音功能需要开启以下权限才能正常使用", scope, deniedList
                )
            }.onForwardToSettings { scope, deniedList ->
                showPermissionDenied(
                    "录音功能需要开启以下权限才能正常使用", scope, deniedList
                )
            }.request { granted, grantedList, deniedList ->
                onPermissionResult(this@SmartScoreActivity, granted, grantedList, deniedList)
            }


        }

        fun isRecording() = recording

        /**
         * Sends the state to Flutter through FlutterApiProvider, and the reply is ignored.
         */
        fun setRecordingState(isRecording: Boolean) {
            FlutterApiProvider.getInstance().setRecordState(isRecording) { onRecordStateChanged(it) }
        }

        fun onRecordStateChanged(value: Void?) {}

        fun uploadRecordTime(time: String) {
            FlutterApiProvider.getInstance().updateRecordTime(time) { onRecordTimeSaved(it) }
        }

        fun onRecordTimeSaved(value: Void?) {}

        private fun showPermissionRationale(
            message: String, scope: ExplainScope, deniedList: List<String>
        ) {
            scope.showRequestReasonDialog(deniedList, message, "确定", "取消")
        }

        private fun showPermissionDenied(
            message: String, scope: ForwardScope, deniedList: List<String>
        ) {
            scope.showForwardToSettingsDialog(
                deniedList, message + ",您需要去应用程序设置当中手动开启", "去设置", "取消"
            )
        }

        private fun onPermissionResult(
            activity: SmartScoreActivity,
            granted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {

            // Only the overall granted flag matters; the lists are not used.
            if (granted) {

                activity.recordManager.startRecord()
            }
        }


        /**
         * Resets the timer, counter and flag and tells Flutter; it does not stop AudioRecorder, so
         * callers do that themselves.
         */
        fun stopRecording() {
            timer?.cancel()
            timer = null
            elapsedSeconds = 0
            recording = false
            setRecordingState(false)
        }

        /**
         * The flag is set at once, but Flutter is told only once AudioRecorder's start callback
         * runs.
         */
        fun startRecord() {
            recording = true
            AudioRecorder.start(this@SmartScoreActivity, viewModel.getScoreName()) {
                setRecordingState(true)
            }

            logger.trackRecordStart()

            // Cancels any previous timer so that a restart does not run two tickers.
            timer?.cancel()
            // Ticks once per second and pushes the formatted recording time to Flutter
            timer = kotlin.concurrent.timer(daemon = false, initialDelay = 0L, period = 1000L) {
                this@SmartScoreActivity.lifecycleScope.launchSafely {
                    elapsedSeconds++
                    uploadRecordTime(TimeFormatter.format(elapsedSeconds))
                }
            }
        }

        /**
         * Captures the path and the elapsed seconds before stopping, because stopRecording at the
         * end sets the counter to zero before the dialog's callbacks run. The saved duration is in
         * milliseconds, for example 42 s becomes 42000.
         */
        fun saveRecord() {
            val score = viewModel.getScore() ?: return
            logger.trackRecordSave()

            val recordPath = AudioRecorder.getRecordPath()
            val timeSpent = elapsedSeconds
            AudioRecorder.stop()

            RecordResultDialog(this@SmartScoreActivity)
                .showResult(recordingPath = recordPath, remainingRecordTime = elapsedSeconds, invokeReset = {
                    ResetRecordAction()
                }, invokeUploadRecord = {
                    AudioRecorder.discard()
                    startRecord()
                    logger.trackRecordRestart()


                }, invokeSuccess = {

                    LogUtil.d("SmartScoreLog saveRecord $score")

                    saveRecordFile(
                        this@SmartScoreActivity, score.id, recordPath, timeSpent * 1000
                    )
                    logger.trackRecordSaved(elapsedSeconds)
                    SaveRecordDialog(
                        this@SmartScoreActivity
                    ).show()
                    uploadRecordTime("")
                }, invokeStop = {
                    logger.trackRecordCancel()
                })
            // This runs as soon as the dialog is shown, not when it is closed.
            stopRecording()
        }

        /**
         * Discards the take and clears the time shown in Flutter, without starting a new
         * recording.
         */
        private fun ResetRecordAction() {
            AudioRecorder.discard()
            logger.trackRecordReset()
            uploadRecordTime("")
        }
    }

}
