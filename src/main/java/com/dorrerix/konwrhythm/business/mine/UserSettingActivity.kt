/*
 * A settings screen that receives a user entity from its launching intent and wires each menu row
 * to analytics, navigation, cache clearing, feedback, app updates or customer service. The user
 * travels in the intent under the "user_info" key, and onCreate finishes with a toast before any
 * setup if that extra is absent. The feedback red dot is shared state kept by RedDotManager under
 * the "feedBack" key. showFeedbackDot attaches the view, onEvent turns the dot on, and the
 * feedback row turns it off.
 */
package com.dorrerix.konwrhythm.business.mine

import zi.Analytics
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AndroidRuntimeException
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.WebViewActivity
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.viewbinding.ActivityViewBindingDelegate
import com.dorrerix.konwrhythm.business.account.AccountActivity
import com.dorrerix.konwrhythm.business.mine.dialog.ClearCacheDialog
import com.dorrerix.konwrhythm.business.recommend.RecommendActivity
import com.dorrerix.konwrhythm.data.entity.UserEntity
import com.dorrerix.konwrhythm.databinding.ActivityUserSettingBinding
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import source.PageSource
import config.WebUrls
import dialog.ExitConfirmDialog
import event.RedDotEvent
import app.util.setVisible
import app.util.showToast
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pages.PageName
import com.dorrerix.konwrhythm.manager.RedDotManager
import router.RouteRequest
import router.Router
import service.CustomerService
import service.FeedbackService
import support.CustomerServiceClient
import update.AppUpdater
import jj.UserManager
import viewmodel.UserSettingViewModel

class UserSettingActivity : BaseActivity() {
    private val viewBinding: ActivityUserSettingBinding by ActivityViewBindingDelegate(ActivityUserSettingBinding::class.java, this)
    private val viewModel by viewModels<UserSettingViewModel>()
    /**
     * Set only in onCreate. Every later use in this class comes after the early return, so it is
     * non-null from then on.
     */
    private var userInfo: UserEntity? = null

    /**
     * Built on the first cache clear and then reused, so each result is shown in the same popup
     * that was opened for that clear.
     */
    private val clearCacheDialog: ClearCacheDialog by lazy { ClearCacheDialog(this) }

    companion object {
        /**
         * The extra key here must match the one onCreate reads, or the screen closes at once with
         * the error toast.
         */
        fun start(ctx: Context, userEntity: UserEntity, parentFromSource: PageSource) {
            val intent = Intent(ctx, UserSettingActivity::class.java)
            intent.putExtra("user_info", userEntity)
            PageSource.attach(intent, parentFromSource)
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ActivityExt) { setPortraitOrientation() }
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        // Returning before registerEventBus and the menu wiring means an activity that closes
        // early never subscribes to red dot events.
        userInfo = intent.getParcelableExtra<UserEntity>("user_info")
        if (userInfo == null) {
            showToast("数据异常")
            this.finish()
            return
        }

        viewBinding.userSettingTop.setupBack {
            this.finish()
        }
        registerEventBus()

        Analytics.logEvent(this, "home_my")

        viewBinding.menuItemThree.setSubtitle(if (userInfo?.certified == true) "已认证" else "未认证")
        viewBinding.preferencesMenuView.bind("偏好设置", R.drawable.ic_fe77_prfibg) {
            Analytics.logEvent(this, "my-setting")
            val intent = Intent(this, UserPreferencesActivity::class.java)
            // When the plain start throws AndroidRuntimeException, it is retried with
            // FLAG_ACTIVITY_NEW_TASK. Every navigation row below repeats this pattern.
            try {
                startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // A null contribution is shown as "0".
        viewBinding.menuItemSix.bindWithSubtitle("声望值", R.drawable.ic_fr57_cnjkr, userInfo?.contribution?.toString() ?: "0") {
            Analytics.logEvent(this, "my-reputation")
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("extra_web_url", "https://base.site.example/blog/11tfonk")
            try {
                startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        viewBinding.menuItemThree.bindWithSubtitle("认证制谱人", R.drawable.ic_goive_money, if (userInfo?.scoreCreator == true) "已认证" else "未认证") {
            val intent = Intent(this, WebViewCertificationActivity::class.java)
            intent.putExtra("extra_web_url", WebUrls.certification())
            try {
                startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // Platform revenue is only shown to score creators
        viewBinding.walletMenuView.setVisible(userInfo!!.scoreCreator)
        viewBinding.walletMenuView.bind("平台收益", R.drawable.ic_flekx_ptsy, action = {
            Router.get().navigate(RouteRequest.Builder().page(PageName.PlatformRevenuePage.path()).build())
        })
        viewBinding.clearCacheMenuView.bind("清除缓存", R.drawable.ic_fcb33_qchc) {
            // While a clear is running, a tap does nothing, so a second clear cannot start. A
            // value that is still null counts as not clearing.
            if (viewModel.isClearingCache.value != true) {
                ExitConfirmDialog(this, "是否清除缓存数据", "确认") {
                    // The popup is shown right after the clear starts. The success or failure
                    // callback then swaps its content through showResult(true) or
                    // showResult(false).
                    viewModel.clearCache({
                        clearCacheDialog.showResult(true)
                    }, {
                        clearCacheDialog.showResult(false)
                    })
                    clearCacheDialog.showPopupWindow()
                }.show()
            }
        }
        viewBinding.accountMenuView.bind("账号设置", R.drawable.ic_fontisto_acco) {
            val intent = Intent(this, AccountActivity::class.java)
            try {
                startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        viewBinding.feedbackMenuView.bind("产品建议", R.drawable.ic_fodt68_mmn, action =  {
            lifecycleScope.launch {
                FeedbackService.submit()
                // The red dot is cleared only after the feedback call has finished
                viewBinding.feedbackMenuView.setSubtitle("")
                RedDotManager.setVisible("feedBack", false)

                val intent = Intent(this@UserSettingActivity, WebViewActivity::class.java)
                intent.putExtra("extra_web_url", WebUrls.feedback())
                try {
                    startActivity(intent)
                } catch (e: AndroidRuntimeException) {
                    startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }

                // The connect call is skipped when UserManager has no current user.
                UserManager.getUser()?.let {
                    CustomerServiceClient.connect(it.userId)
                }
            }
        })
        viewBinding.aboutMenuView.bind("关于", R.drawable.ic_about_app) {
            val intent = Intent(this, AboutActivity::class.java)
            try {
                startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        viewBinding.moreApp.bind("更多应用", R.drawable.ic_fa69_gdyy) {
            RecommendActivity.start(this)
        }
        viewBinding.updateAppMenuView.bind("版本更新", R.drawable.ic_version_update) {
            AppUpdater.update(this, packageName)
        }
        // CustomerService.connect runs in a coroutine, while CustomerServiceClient.connect below
        // runs at once on the click without waiting for it.
        viewBinding.connectCustomerServer.bind("联系客服", R.drawable.ic_tel, action =  {
            lifecycleScope.launch {
                CustomerService.connect(this@UserSettingActivity)
            }
            UserManager.getUser()?.let {
                CustomerServiceClient.connect(it.userId)
            }
        })

        // This comes last so the red dot view is registered only after the feedback row has been
        // bound.
        showFeedbackDot()
    }

    /**
     * The "feedBack" key must be the same in this call, in onEvent and in the feedback row, or
     * showing and clearing would target different dots.
     */
    private fun showFeedbackDot() {
        RedDotManager.addRedDotView("feedBack", viewBinding.feedbackMenuView.redDotView)
    }

    /**
     * Runs on the main thread because it changes views. Only FEEDBACK events with flag true have
     * an effect; an event with flag false leaves the dot as it is, and it is cleared only by
     * tapping the feedback row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RedDotEvent) {
        if (event.type == RedDotEvent.Type.FEEDBACK && event.flag) {
            RedDotManager.setVisible("feedBack", true)
            viewBinding.feedbackMenuView.setSubtitle("新消息")
        }
    }
}
