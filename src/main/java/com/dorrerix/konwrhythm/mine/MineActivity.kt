/*
 * Shows the user's profile and handles its actions. Each UserEntity from MineViewModel fills the
 * name, avatar, WeChat nickname and instrument views. The rows open the recording, about and
 * instrument screens, start WeChat binding, or log out after confirmation. Between onCreate and
 * onDestroy the activity listens on EventBus and passes WeChat login codes and instrument changes
 * back to the view model.
 */
package com.dorrerix.konwrhythm.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import coil.load
import coil.transform.CircleCropTransformation
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.base.event.WXLoginEvent
import com.dorrerix.base.ui.CommonConfirmDialog
import com.dorrerix.base.utils.setSafeOnClickListener
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.entity.UserEntity
import com.dorrerix.konwrhythm.event.InstrumentSettingEvent
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.konwrhythm.utils.logout
import com.dorrerix.wechat.WXManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class MineActivity : BaseActivity(R.layout.activity_mine) {
    private val mViewModel: MineViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is undone in onDestroy; without that the bus would keep delivering to, and
        // referencing, a destroyed activity.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).apply {
            // Offsets the title layout by the status bar height so it is not drawn underneath the
            // immersive bar.
            titleBarMarginTop(findViewById<View>(R.id.title_layout))
            init()
        }
        initView()
        initObserver()
    }

    private fun initObserver() {
        // With the activity as lifecycle owner, updates reach the views only while it is started,
        // and each emitted UserEntity rewrites every field.
        mViewModel.userEntity.observe(this, Observer<UserEntity> {
            Timber.d("mine userEntity: $it")
            findViewById<TextView>(R.id.tv_name).text = it.name
            Timber.d("avatar: ${it.avatar}")

           findViewById<ImageView>(R.id.iv_avatar).let { img ->
               img.load(it.avatar){
                   transformations(CircleCropTransformation())
               }
           }

            findViewById<TextView>(R.id.tv_wx).text = it.wxNickname
            // Joins the two strings with a single space, e.g. "Piano" and "Grade 3" show as "Piano
            // Grade 3".
            findViewById<TextView>(R.id.tv_instrument).text = it.instrumentStr + " " + it.levelStr
        })
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<View>(R.id.recording_view).setSafeOnClickListener {
            UMengEvent(this, "my-MyVoice")
            startActivity(Intent(this, RecordActivity::class.java))
        }
        findViewById<View>(R.id.about_view).setSafeOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_wx_bind).setSafeOnClickListener {
            // Only starts the WeChat flow; binding happens when the resulting WXLoginEvent reaches
            // onEvent below.
            WXManager.loginWithWeChat()
        }
        findViewById<TextView>(R.id.tv_logout).setSafeOnClickListener {
            CommonConfirmDialog(this).apply{
                setTitle("确认退出登录吗？")
                // Runs only on confirmation and passes the activity, not the dialog that is the
                // receiver inside apply, to logout.
                setConfirmEvent {
                    logout(this@MineActivity)
                }
            }.show()
        }
        findViewById<View>(R.id.instrument_view).setOnClickListener {
            startActivity(Intent(this, InstrumentActivity::class.java))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN mode delivers on the UI thread, so the view model is called there whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WXLoginEvent){
        mViewModel.wxBind(event.code)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onEvent(event: InstrumentSettingEvent){
        mViewModel.refreshInstrument()
    }

}
