/*
 * Shows the account settings screen: the bound WeChat nickname, a masked phone number, and buttons
 * for signing out, deleting the account and rebinding the phone or WeChat. onCreate inflates the
 * layout and styles the status bar, then calls setupHeader, bindActions and subscribeUi in that
 * order. Each action is sent as a PermissionPrompt event on PermissionChecker.eventBus instead of
 * being carried out here. The header views are filled from UserManager.currentUser() at creation
 * and filled again from the same source each time UserRepository.userFlow() emits while the page
 * is started.
 */
package com.dorrerix.konwrhythm.business.account

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import cg.PermissionChecker
import cg.PermissionPrompt
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.databinding.ActivityAccountBinding
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import dialog.ExitConfirmDialog
import jj.UserManager
import ke.ColorUtils
import ke.PhoneFormatter
import app.util.hide
import ke.onClick
import ke.setPadding
import app.util.show
import kotlinx.coroutines.flow.collectLatest
import ti.UploadType
import tf.UserRepository
import z9.StatusBarUtils
import zi.ValueObserver

/**
 * < 账号设置页面 >
 */
class AccountActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any helper runs; every other method reads it, so none of them
     * may be called earlier.
     */
    private lateinit var viewBinding: ActivityAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityAccountBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        with(ActivityExt) { setPortraitOrientation() }

        val immersionBar = ImmersionBar.with(this)
        // The top bar is padded by the status bar height so its own content starts below the
        // status bar area.
        viewBinding.topBar.setPadding(top = StatusBarUtils.getStatusBarHeight(this))
        immersionBar.apply {
            statusBarDarkFont(true)
        }.init()

        // setupHeader fills the views from the current user straight away, and subscribeUi
        // repaints them whenever userFlow emits.
        setupHeader()
        bindActions()
        subscribeUi()
    }

    private fun setupHeader() {
        viewBinding.topBar.run {
            setTitle("账号设置")
            leftImg.onClick { finish() }
        }
        // If there is no current user or the nickname is null the block is skipped and the WeChat
        // row keeps its layout state. An empty nickname counts as unbound: the name and divider
        // are hidden and the label reads 未绑定; any other value is shown as the name, with the label
        // 更换绑定 in a different text color.
        UserManager.currentUser()?.wxNickname?.let { nickname ->
            ValueObserver.observe(nickname) { title ->
                if (title.isEmpty()) {
                    viewBinding.tvName.hide()
                    viewBinding.horDivide.hide()
                    viewBinding.headerText.text = "未绑定"
                    viewBinding.headerText.setTextColor(ColorUtils.parseColor("#FF717388"))
                } else {
                    viewBinding.tvName.show()
                    viewBinding.horDivide.show()
                    viewBinding.tvName.text = title
                    viewBinding.headerText.text = "更换绑定"
                    viewBinding.headerText.setTextColor(ColorUtils.parseColor("#FFC79353"))
                }
            }
        }
        // An empty mobile shows 未绑定, any other value is passed through PhoneFormatter.mask first;
        // a null user or mobile leaves the label untouched.
        UserManager.currentUser()?.mobile?.let { phone ->
            ValueObserver.observe(phone) { mobile ->
                viewBinding.labelPhone.text = if (mobile.isEmpty()) "未绑定" else PhoneFormatter.mask(mobile)
            }
        }
    }

    private fun bindActions() {
        // Sign-out is posted only after the user confirms in the dialog, and the page finishes
        // right after posting without waiting for the event to be handled.
        viewBinding.tvSignOut.onClick {
            val confirmDialog = ExitConfirmDialog(context = this, title = "确认退出登录吗？", onConfirm = {
                PermissionChecker.eventBus.post(
                    PermissionPrompt.Logout(this)
                )
                finish()
            })
            confirmDialog.show()
        }
        viewBinding.tvLogout.onClick {
            // Deletion follows the same confirm flow with its own confirm button text; cancelling
            // the dialog posts nothing.
            val confirmDialog = ExitConfirmDialog(context = this, title = "注销账号，您APP内的所有数据都会被删除，不可恢复", confirmText = "确认注销", onConfirm = {
                PermissionChecker.eventBus.post(
                    PermissionPrompt.DeleteAccount(this)
                )
                finish()
            })
            confirmDialog.show()
        }
        viewBinding.changeBindMobileGroup.onClick {
            // needLogin is true when the user has no phone (null or empty); with a phone already
            // bound the same MyAccountBind prompt goes out with needLogin false.
            if (UserManager.currentUser()?.mobile.isNullOrEmpty()) {
                PermissionChecker.eventBus.post(
                    PermissionPrompt.PermissionPromptAction(
                        uploadType = UploadType.MyAccountBind,
                        needLogin = true,
                        targetActivity = this
                    )
                )
            } else {
                PermissionChecker.eventBus.post(
                    PermissionPrompt.PermissionPromptAction(
                        uploadType = UploadType.MyAccountBind,
                        needLogin = false,
                        targetActivity = this,
                    )
                )
            }
        }

        viewBinding.changeBindWxGroup.onClick {
            PermissionChecker.eventBus.post(
                PermissionPrompt.BindWechat(this)
            )
        }
    }

    private fun subscribeUi() {
        // launchWhenStarted suspends collection while the activity is below STARTED, so views are
        // not updated in the background; collectLatest cancels an unfinished repaint when a newer
        // value arrives.
        lifecycleScope.launchWhenStarted {
            UserRepository.userFlow().collectLatest {
                // The emitted value is not used; the views are re-read from
                // UserManager.currentUser() with the same empty or non-empty rules as setupHeader.
                UserManager.currentUser()?.wxNickname?.let { nickname ->
                    ValueObserver.observe(nickname) { title ->
                        if (title.isEmpty()) {
                            viewBinding.tvName.hide()
                            viewBinding.horDivide.hide()
                            viewBinding.headerText.text = "未绑定"
                            viewBinding.headerText.setTextColor(ColorUtils.parseColor("#FF717388"))
                        } else {
                            viewBinding.tvName.show()
                            viewBinding.horDivide.show()
                            viewBinding.tvName.text = title
                            viewBinding.headerText.text = "更换绑定"
                            viewBinding.headerText.setTextColor(ColorUtils.parseColor("#FFC79353"))
                        }
                    }
                }
                UserManager.currentUser()?.mobile?.let { phone ->
                    ValueObserver.observe(phone) { mobile ->
                        viewBinding.labelPhone.text = if (mobile.isEmpty()) "未绑定" else PhoneFormatter.mask(mobile)
                    }
                }
            }
        }
    }
}
