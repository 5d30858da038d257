/*
 * Shows a bottom sheet of actions for one music score: rename, error report, sharing to several
 * channels, opening the author's homepage, two web pages, and a marker switch. The constructor
 * stores the score, source and callbacks, and onViewCreated wires every button once. onShowing
 * then sizes the sheet and refreshes the switch each time it appears. Share buttons log an
 * analytics event, then share and record the score inside the activity's lifecycleScope. The
 * marker flag is kept per score in PdfProfileRepository and is also pushed to the host through the
 * showMarker callback.
 */
package com.dorrerix.konwrhythm.business.score.pdf.widget.popup.more

import android.content.Intent
import android.util.AndroidRuntimeException
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.business.mine.PersonalHomepageActivity
import com.dorrerix.konwrhythm.data.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.databinding.PopupPdfMoreBinding
import feedback.ScoreErrorReporter
import share.ShareHelper
import util.ContextToast
import app.util.ScreenUtils
import ke.ViewClickUtil
import app.util.ViewUtils
import kotlinx.coroutines.launch
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
import repository.PdfProfileRepository
import razerdp.basepopup.BasePopupWindow
import viewmodel.PdfScoreViewModel
import stats.ShareRecorder
import config.ExternalLinks
import source.PageSource
import zi.Analytics
import common.LoginGuard

/**
 * rename and showMarker are callbacks into the host screen; isOwner only matters when the source
 * is not the folder.
 */
class PdfMorePopup(
    internal val act: FragmentActivity,
    scoreInfo: MusicScoreEntity,
    fromSource: PageSource,
    umengFormat: String,
    private var mViewModel: PdfScoreViewModel,
    private var rename: () -> Unit,
    private var showMarker: (Boolean) -> Unit,
    private val isOwner: Boolean,
) : BasePopupWindow(act) {

    private val source: PageSource

    private val binding = PopupPdfMoreBinding.inflate(LayoutInflater.from(context), null, false)
    private val scoreInfo: MusicScoreEntity
    private val umengFormat: String
    /**
     * Fraction of the shorter screen side used as the sheet width on tablets.
     */
    private val sheetWidthRatio = 0.625f

    private val stPageName: String
        get() = if (PageSource.folder == source) "folder" else "lib"

    init {
        this.source = fromSource
        this.scoreInfo = scoreInfo
        this.umengFormat = umengFormat
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
        setOutSideTouchable(true)
    }

    override fun onCreateShowAnimation(): Animation {
        val rtn = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
        rtn.setDuration(200L)
        return rtn
    }

    override fun onCreateDismissAnimation(): Animation {
        val rtn = AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
        rtn.setDuration(200L)
        return rtn
    }

    override fun onShowing() {
        super.onShowing()
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val screenHeight = ScreenUtils.getScreenHeight(context)
        // The shorter side keeps the width stable across orientations: 1080x2340 gives 1080 on a
        // phone, and 1600x2560 gives 1600 * 0.625 = 1000 on a tablet.
        val min = screenWidth.coerceAtMost(screenHeight)
        if (ContextToast.isTablet(context)) {
            ViewUtils.setLayoutWidthFloat(
                binding.switchContainer,
                min * sheetWidthRatio
            )
        } else {
            ViewUtils.setLayoutWidth(binding.switchContainer, min)
        }
        // Re-read on every show so the switch matches the latest saved flag; if the value changes,
        // setting isChecked also runs the listener attached in onViewCreated.
        val profile = PdfProfileRepository.getPdfProfile(scoreInfo.libScoreId)
        binding.switchToggle.isChecked = profile.showMarker
    }

    override fun onViewCreated(contentView: View) {
        // Rename is offered for any score opened from the folder, and otherwise only to the owner.
        if (PageSource.folder == source) {
            ViewUtils.setVisible(binding.actionButton1, true)
        } else {
            if (isOwner) {
                ViewUtils.setVisible(binding.actionButton1, true)
            } else {
                ViewUtils.setVisible(binding.actionButton1, false)
            }
        }
        contentView.setOnClickListener { view -> onRootClick(view) }
        // The report button starts hidden, but its listener is still attached, so making it
        // visible is enough to enable reporting.
        ViewUtils.hide(binding.actionButton2)
        binding.actionButton2.setOnClickListener { view -> onErrorReportClick(view) }

        binding.actionButton1.setOnClickListener { view -> onRenameClick(view) }
        binding.actionButton3.setOnClickListener { view -> onWechatClick(view) }
        binding.actionButton4.setOnClickListener { view -> onMomentsClick(view) }
        binding.actionButton5.setOnClickListener { view -> onQQClick(view) }
        binding.actionButton6.setOnClickListener { view -> onQZoneClick(view) }
        binding.actionButton7.setOnClickListener { view -> onLinkClick(view) }
        ViewClickUtil.click(binding.actionButton8) { onBrowseClick() }
        ViewClickUtil.click(binding.actionButton9) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_web_url", "https://help.example/blog/11q94pz")
            // If the context cannot start an activity without a new task, the retry adds
            // FLAG_ACTIVITY_NEW_TASK.
            try {
                context.startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                context.startActivity(
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }

        // The author button shows the score owner's avatar and opens their homepage.
        binding.actionButton8.loadImage(scoreInfo.user.avatar)

        ViewClickUtil.click(binding.actionButton10) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("extra_web_url", ExternalLinks.laiyinTeacherUrl())
            try {
                context.startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                context.startActivity(
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }

        // 初始化开关状态
        val profile = PdfProfileRepository.getPdfProfile(scoreInfo.libScoreId)
        binding.switchToggle.isChecked = profile.showMarker
        // The flag is saved before the host is told, so a reopened popup reads the same value the
        // host now uses.
        binding.switchToggle.setOnCheckedChangeListener { _, isChecked ->
            // 记住本地设置
            PdfProfileRepository.savePdfProfile(
                scoreInfo.libScoreId,
            ) {
                // Inside this block the receiver is the saved profile, so showMarker here is its
                // stored flag, not the popup's callback field.
                this.showMarker = isChecked
            }
            showMarker.invoke(isChecked)
        }
        binding.switchContainer.setOnClickListener { view -> onSettingContainerClick(view) }
    }

    private fun onRootClick(view: View) {
        dismiss()
    }

    private fun onMomentsClick(view: View) {
        shareToMoments()
    }

    private fun onWechatClick(view: View) {
        shareToWechat()
    }

    private fun onQQClick(view: View) {
        shareToQQ()
    }

    private fun onQZoneClick(view: View) {
        shareToQZone()
    }

    private fun onSettingContainerClick(view: View) {
        // When the user is not logged in, the popup closes; otherwise the click does nothing
        // further.
        val user = LoginGuard.checkLogin(context)
        if (!user) {
            dismiss()
        }
    }

    private fun onBrowseClick() {
        openAuthorHomepage()
    }

    private fun onLinkClick(view: View) {
        shareWithLink()
    }

    private fun onRenameClick(view: View) {
        rename.invoke()
    }

    private fun onErrorReportClick(view: View) {
        ScoreErrorReporter.report(context, scoreInfo.libScoreId)
    }

    private fun shareToMoments() {
        trackShare(mapOf("Share-way" to "pyq"))
        // Recording runs only after share returns, and neither step runs if the activity's
        // lifecycle ends first.
        act.lifecycleScope.launch {
            ShareHelper.share(act, scoreInfo, ShareHelper.ShareChannel.MOMENTS)
            ShareRecorder.record(scoreInfo.libScoreId)
        }
    }

    private fun shareToQQ() {
        trackShare(mapOf("Share-way" to "qq"))
        act.lifecycleScope.launch {
            ShareHelper.share(act, scoreInfo, ShareHelper.ShareChannel.QQ)
            ShareRecorder.record(scoreInfo.libScoreId)
        }
    }

    private fun shareToQZone() {
        trackShare(mapOf("Share-way" to "qzone"))
        act.lifecycleScope.launch {
            ShareHelper.share(act, scoreInfo, ShareHelper.ShareChannel.QZONE)
            ShareRecorder.record(scoreInfo.libScoreId)
        }
    }

    private fun shareToWechat() {
        trackShare(mapOf("Share-way" to "wechat"))
        act.lifecycleScope.launch {
            ShareHelper.share(act, scoreInfo, ShareHelper.ShareChannel.WECHAT)
            ShareRecorder.record(scoreInfo.libScoreId)
        }
    }

    /**
     * Unlike the four named channels, link sharing logs no analytics event.
     */
    private fun shareWithLink() {
        act.lifecycleScope.launch {
            ShareHelper.share(act, scoreInfo, ShareHelper.ShareChannel.Link)
            ShareRecorder.record(scoreInfo.libScoreId)
        }
    }

    private fun trackShare(optMap: Map<String, String>) {
        // For example, a lib score shared to QQ sends Path "lib", Format umengFormat and Share-way
        // "qq"; putAll lets optMap override Path or Format if it repeats those keys.
        val map: MutableMap<String, String> = mutableMapOf(
            "Path" to stPageName,
            "Format" to umengFormat
        )
        map.putAll(optMap)
        Analytics.trackEvent(
            act,
            "Score-More-Share",
            map
        )
    }

    private fun openAuthorHomepage() {
        // Opens the score owner's page, tagging the visit as coming from score detail.
        PersonalHomepageActivity.start(act, scoreInfo.user, 0, PageSource.scoreDetail)
    }
}
