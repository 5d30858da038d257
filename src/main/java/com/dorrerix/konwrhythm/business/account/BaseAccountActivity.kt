/*
 * Hosts account pages whose content is chosen from the launching Intent. onCreate inflates a
 * container, sets portrait orientation and dark status bar text, then reads the login and page
 * type extras; only a MyAccountBind launch attaches BindFragment at that point. Subclasses and
 * fragments can read uploadType, swap content into the same container with attachFlutterFragment,
 * and call onLoginFinished to move on to MainActivity once a user is logged in.
 */
package com.dorrerix.konwrhythm.business.account

import android.content.Intent
import android.os.Bundle
import bg.BindFragment
import bg.FlutterFragment
import cg.PermissionChecker.PageType
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.databinding.ActivityAccountLayoutBinding
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import jj.UserManager
import logging.Logger
import ti.UploadType

/**
 * < 账号页面基类，按启动参数决定加载的页面 >
 */
abstract class BaseAccountActivity : BaseActivity() {

    private lateinit var viewBinding: ActivityAccountLayoutBinding

    /**
     * Writable only inside this class; it stays at Login until readLaunchArguments runs in
     * onCreate.
     */
    var uploadType: UploadType = UploadType.Login
        private set
    private var pageType: PageType = PageType.Login

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding = ActivityAccountLayoutBinding.inflate(layoutInflater)
        // contentLayout serves both as the content view and as the container id that the fragment
        // replacements target.
        setContentView(viewBinding.contentLayout)

        with(ActivityExt) { setPortraitOrientation() }

        val immersionBar = ImmersionBar.with(this)
        immersionBar.apply {
            statusBarDarkFont(true)
        }.init()

        // Must run before the check below, or uploadType would still hold its Login default.
        readLaunchArguments()
        if (uploadType == UploadType.MyAccountBind) {
            attachBindFragment()
        }
    }

    private fun readLaunchArguments() {
        val rawUploadType = intent.getLongExtra(
            EXTRA_LOGIN_TYPE, UploadType.Login.code
        )
        val rawPageType = intent.getIntExtra(
            EXTRA_PAGE_TYPE, PageType.Login.code
        )
        // A missing extra and an unknown code both end as Login: no extra yields
        // UploadType.Login.code, and a code that from() does not recognise returns null, which
        // falls back to Login.
        uploadType = UploadType.from(rawUploadType) ?: UploadType.Login
        pageType = PageType.from(rawPageType)
    }

    fun attachBindFragment() {
        val bindFragment = BindFragment.newInstance()
        // replace removes any fragment already in the container, so attaching twice leaves a
        // single fragment.
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentLayout, bindFragment)
            .commit()
    }

    /** What this page was opened for. */
    fun accountState(): UploadType = uploadType

    /** Once signed in (token and user stored) the page leaves for home; before that it stays. */
    fun onLoginFinished() {
        // The isFinishing check stops a repeated call after finish from starting MainActivity a
        // second time.
        if (!UserManager.isLoggedIn() || isFinishing) return
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    open fun attachFlutterFragment() {
        Logger.log("testccc    attachFlutter")
        val bindFragment = FlutterFragment.newInstance()
        supportFragmentManager.beginTransaction()
            .replace(R.id.contentLayout, bindFragment)
            .commit()
    }

    companion object {
        const val EXTRA_LOGIN_TYPE = "login_type"
        const val EXTRA_PAGE_TYPE = "page_type"
    }
}
