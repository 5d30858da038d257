/*
 * Hosts a Flutter-rendered PDF score page inside a fragment and answers the calls that page makes
 * through the PdfScoreApi host interface. The intent carries a MusicScoreEntity and a PageSource.
 * onCreate checks the entity, hands it to PdfScoreViewModel, adds the Flutter fragment and
 * registers this activity with PdfHostApiRegistry. Recording starts at onRecordStart, goes through
 * a RECORD_AUDIO permission request and then runs AudioRecorder with a one-second timer.
 * onRecordStop ends it with a result dialog that discards, restarts or saves the take. Recording
 * state and elapsed time go back to Flutter through RecordFlutterApi, and each step is also
 * reported through PdfScoreBridge.
 */
package com.dorrerix.konwrhythm.business.score.pdf

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.business.community.CommunityActivity
import com.dorrerix.konwrhythm.business.score.NameActivity
import com.dorrerix.konwrhythm.business.score.smart.score.SmartScoreActivity
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import io.flutter.embedding.android.FlutterFragment
import java.util.Timer
import kotlinx.coroutines.launch
import recordresult.RecordResultDialog
import jj.UserManager
import util.ContextToast
import util.TimeFormat
import com.dorrerix.konwrhythm.ui.SaveRecordDialog
import mapper.toJson
import pigeon.PdfScoreApi
import source.PageSource
import com.dorrerix.base.BaseValue
import recorder.AudioRecorder
import flutterapi.PdfHostApiRegistry
import app.bridge2.RecordPigeonUtils.RecordFlutterApi
import com.idlefish.flutterboost.FlutterBoost
import com.dorrerix.konwrhythm.utils.saveRecord
import com.dorrerix.konwrhythm.library.InstrumentManager
import com.dorrerix.konwrhythm.pdf.PdfPracticeObserver
import scorefile.ScoreFileManager
import route.FlutterRoute
import viewmodel.PdfScoreViewModel
import flutterbridge.PdfScoreBridge
import flutterpage.ScoreFlutterFragment

class FlutterPdfScoreActivity : PdfScoreApi.HostApi, BaseActivity(R.layout.activity_pdf) {

    /**
     * 管理录音的实体类
     */
    private inner class RecordManager {
        /**
         * True from startRecord until resetRecord; queryRecording and onDestroy read it through
         * isRecording.
         */
        private var recording = false
        /**
         * Elapsed seconds of the current take, raised by one on each timer tick and cleared by
         * resetRecord.
         */
        private var recordSeconds: Int = 0
        private var timer: Timer? = null

        /**
         * Recording starts only when every requested permission is granted, and a refusal leaves
         * the recording state unchanged. PermissionX shows the explain dialog before the request
         * and the settings dialog after a lasting refusal.
         */
        fun requestPermission() {
            PermissionX.init(this@FlutterPdfScoreActivity).permissions(
                Manifest.permission.RECORD_AUDIO
            ).explainReasonBeforeRequest().onExplainRequestReason { scope, denyList ->
                showRationale("录音功能需要开启以下权限才能正常使用", scope, denyList)
            }.onForwardToSettings { scope, denyList ->
                showSettingsDialog("录音功能需要开启以下权限才能正常使用", scope, denyList)
            }.request { allGranted, _, _ ->
                if (allGranted) {
                    startRecord()
                }
            }
        }

        private fun showRationale(message: String, scope: ExplainScope, denyList: List<String>) {
            scope.showRequestReasonDialog(denyList, message, "确定", "取消")
        }

        private fun showSettingsDialog(message: String, scope: ForwardScope, denyList: List<String>) {
            scope.showForwardToSettingsDialog(
                denyList,
                "$message,您需要去应用程序设置当中手动开启",
                "去设置",
                "取消"
            )
        }

        /**
         * Clears the timer, counter and flag only and does not stop AudioRecorder, so callers that
         * may be mid-take stop it first, as stopRecord and onDestroy do.
         */
        fun resetRecord() {
            timer?.cancel()
            timer = null
            recordSeconds = 0
            recording = false
        }

        /**
         * The flag is set at once, but the Flutter recording state is pushed only from the
         * AudioRecorder callback. Any running timer is cancelled before the new one is made, so a
         * restart from the result dialog does not leave two timers counting.
         */
        fun startRecord() {
            recording = true
            AudioRecorder.start(this@FlutterPdfScoreActivity, viewModel.scoreName) {
                setRecordingState(true)
            }
            bridge.onRecordStart()
            // 开启计时器
            timer?.cancel()
            // The timer runs on its own thread. Each tick is posted to lifecycleScope, so
            // recordSeconds changes and the Flutter call happen on the main thread, and ticks are
            // dropped once the activity is destroyed. After three ticks the counter is 3 and
            // TimeFormat.formatSeconds(3) is sent.
            timer = kotlin.concurrent.timer(period = 1000) {
                lifecycleScope.launch {
                    recordSeconds++
                    uploadRecordTime(TimeFormat.formatSeconds(recordSeconds))
                }
            }
        }

        /**
         * Returns before touching the recorder when the view model holds no score entity, because
         * the save needs its libScoreId.
         */
        fun stopRecord() {
            val libScoreEntity = viewModel.scoreEntity ?: return
            bridge.onRecordStop()
            val recordPath = AudioRecorder.getRecordPath()
            AudioRecorder.stop()
            // Snapshot the elapsed seconds before resetRecord() clears the counter, so the saved
            // record keeps its length (saved in milliseconds, as the record list counts it).
            val tempSeconds = recordSeconds
            resetRecord()
            setRecordingState(false)
            // The four callbacks are discard, record again, save and close, in that order. Discard
            // and save clear the time text in Flutter. Record again starts a fresh take with the
            // counter already at zero. A 42-second take is saved as 42000.
            RecordResultDialog(this@FlutterPdfScoreActivity).showResult(recordPath, tempSeconds, {
                bridge.onRecordDiscard()
                uploadRecordTime("")
            }, {
                startRecord()
                bridge.onRecordRestart()
            }, {
                saveRecord(
                    this@FlutterPdfScoreActivity,
                    libScoreEntity.libScoreId,
                    recordPath,
                    tempSeconds * 1000
                )
                bridge.onRecordSave(tempSeconds)
                SaveRecordDialog(this@FlutterPdfScoreActivity).show()
                uploadRecordTime("")
            }, {
                bridge.onDialogClose()
            })
        }

        fun isRecording(): Boolean {
            return recording
        }

        /**
         * 设置录音状态
         */
        fun setRecordingState(recording: Boolean) {
            // Builds a new RecordFlutterApi on the shared FlutterBoost engine messenger for each
            // call and ignores the reply.
            RecordFlutterApi(FlutterBoost.instance().engine.dartExecutor.binaryMessenger).updateRecordState(recording) { }
        }

        /**
         * 设置录音的秒数
         */
        fun uploadRecordTime(text: String) {
            RecordFlutterApi(FlutterBoost.instance().engine.dartExecutor.binaryMessenger).updateRecordTime(text) { }
        }
    }

    companion object {
        /**
         * 获取本页面的跳转意图
         */
        fun createIntent(ctx: Context, scoreDetail: MusicScoreEntity, parentSource: PageSource): Intent {
            val intent = Intent(ctx, FlutterPdfScoreActivity::class.java)
            intent.putExtra(EXTRA_ENTITY, scoreDetail)
            PageSource.putTo(intent, parentSource)
            return intent
        }

        private const val EXTRA_ENTITY = "extra_entity"
    }

    /** The page that opened this one, from the intent. */
    private val pageInfo by lazy { PageSource.from(intent) }

    /**
     * Lazy, so pageInfo is read from the intent only on first use.
     */
    private val bridge by lazy { PdfScoreBridge(getPdfFileName(), "pdf") }

    /**
     * 展示乐谱对应的Fragment
     */
    private fun showScoreFragment(entity: MusicScoreEntity) {
        // Looks up a fragment already added under this tag, such as one restored by the fragment
        // manager, and builds a new one only when none is found. The Flutter route gets the source
        // page, the score as JSON, the selected instrument and the score directory path.
        var scoreFragment = supportFragmentManager.findFragmentByTag(SmartScoreActivity.TAG)
        if (null == scoreFragment) {
            // 创建Fragment
            scoreFragment = ScoreFlutterFragment.Builder()
                .route(FlutterRoute.PDFScore.path)
                .params(
                    mapOf(
                        "fromPageType" to pageInfo.sourceValue,
                        "musicScore" to entity.toJson(),
                        "selectedInstrument" to InstrumentManager.selectInstrumentName,
                        "scoreDir" to ScoreFileManager.getScoreDir().absolutePath
                    )
                )
                .build()
        }
        // A found fragment is removed with commitNow so the removal is done before it is added
        // again under the same tag. A newly built one is not yet added and skips this step.
        if (scoreFragment != null && scoreFragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(scoreFragment).commitNow()
        }
        scoreFragment?.let {
            supportFragmentManager.beginTransaction().add(R.id.fl, it, SmartScoreActivity.TAG).commit()
        }
    }

    /**
     * 初始化数据
     */
    private fun loadEntityFromIntent() {
        // A missing extra or an empty libScoreId both show a toast and finish the activity. In
        // that case viewModel.setup is not called, and onCreate then returns when scoreEntity is
        // null.
        val entity = intent?.getParcelableExtra<MusicScoreEntity>(EXTRA_ENTITY) ?: run {
            ContextToast.show(this, "无效的文件")
            finish()
            return
        }
        if (entity.libScoreId.isEmpty()) {
            ContextToast.show(this, "无效的文件")
            finish()
            return
        }
        // 初始化数据
        viewModel.setup(entity, pageInfo)
        viewModel.loadState(pageInfo)
    }

    /**
     * 乐谱详情页面页面所需的ViewModel
     */
    private val viewModel: PdfScoreViewModel by viewModels()

    /**
     * Created with the activity; as an inner class it reaches this activity's view model, bridge
     * and lifecycleScope.
     */
    private val recordManager = RecordManager()

    /**
     * Holds the Flutter reply between startRename and the rename result. It is completed and
     * cleared only when NameActivity returns RESULT_OK with a name.
     */
    private var pendingResult: PdfScoreApi.Result<String>? = null

    private lateinit var renameLauncherActivity: ActivityResultLauncher<Intent>

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ImmersionBar.with(this).apply {
            init()
        }
        loadEntityFromIntent()
        // When no entity was loaded, onCreate returns here, after loadEntityFromIntent has already
        // called finish.
        viewModel.scoreEntity.apply {
            if (null == this) {
                return
            }
            showScoreFragment(this)
            lifecycle.addObserver(PdfPracticeObserver(this))
        }

        // 注册供 Flutter 端调用的接口实现
        PdfHostApiRegistry.instance.register(this)

        // 拦截返回事件
        onBackPressedDispatcher.addCallback(this, false) {
            val scoreFragment = supportFragmentManager.findFragmentByTag(SmartScoreActivity.TAG) as FlutterFragment?
            scoreFragment?.apply {
                onBackPressed()
            }
        }
        // Registered in onCreate because activity result launchers must be registered before the
        // activity is started; startRename relies on it being set.
        renameLauncherActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.getStringExtra("extra_name")?.let {
                    // 更新名称并回传给 Flutter 端
                    viewModel.updateName(it)

                    pendingResult?.success(it)
                    pendingResult = null
                }
            }
        }
    }

    private fun getPdfFileName(): String {
        return pageInfo.name
    }

    override fun onDestroy() {
        super.onDestroy()
        // A take still in progress is stopped here, then the timer and the flags are reset.
        if (recordManager.isRecording()) {
            // Only a take in progress is stopped; resetRecord then cancels the timer and clears
            // the counter.
            AudioRecorder.stop()
        }
        recordManager.resetRecord()
    }

    override fun onRecordStart() {
        recordManager.requestPermission()
    }

    override fun onRecordStop() {
        recordManager.stopRecord()
    }

    override fun saveLocalData(json: String) {
        // The key ends with the current user id, so each user has separately stored JSON;
        // loadLocalData reads the same key.
        BaseValue.save("pdf_local_data_${UserManager.currentUser?.userId ?: ""}", json)
    }

    override fun loadLocalData(result: PdfScoreApi.Result<String>) {
        // Returns the given default when nothing was saved under this key.
        val data = BaseValue.get("pdf_local_data_${UserManager.currentUser?.userId ?: ""}", "")
        result.success(data)
    }

    override fun queryRecording(result: PdfScoreApi.Result<Boolean>) {
        result.success(recordManager.isRecording())
    }

    override fun onCheckRecordPermission(result: PdfScoreApi.Result<Boolean>) {
        bridge.onCheck()
        // The reply to Flutter is sent only when checkSave runs its callback, and it is always
        // true.
        viewModel.checkSave {
            result.success(true)
        }
    }

    override fun openCommunity() {
        val entity = viewModel.scoreEntity ?: return
        CommunityActivity.start(this, entity.libScoreId, PageSource.scoreDetail)
    }

    override fun startRename(result: PdfScoreApi.Result<String>) {
        bridge.onRename()
        // Kept until the launcher callback answers it with the new name; a second call before then
        // replaces the earlier reply.
        pendingResult = result
        val intent = Intent(this, NameActivity::class.java)
        intent.putExtra("extra_name", viewModel.scoreName)
        renameLauncherActivity.launch(intent)
    }
}
