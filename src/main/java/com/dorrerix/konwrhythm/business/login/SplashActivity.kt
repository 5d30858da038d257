/*
 * Decides where the app goes after launch. onCreate sets up ad config and portrait orientation,
 * hands the ad container to a lazily built SplashAdManager, starts goNext in a lifecycle
 * coroutine, and then adds a Flutter splash fragment backed by a cached engine. goNext runs
 * AppInitializer and branches on login state. A signed-out user has that fragment removed and is
 * sent to login. A signed-in user gets a refreshed cached profile; the ad manager then takes over
 * when the network is up, and otherwise main opens after one second. On the ad path, main is
 * opened from the ad manager's onBeforeFinish.
 */
package com.dorrerix.konwrhythm.business.login

import android.content.Intent
import android.os.Bundle
import android.util.AndroidRuntimeException
import androidx.lifecycle.lifecycleScope
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import cg.PermissionChecker
import com.dorrerix.ad.SplashManager
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.base.viewbinding.ActivityViewBindingDelegate
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.databinding.ActivitySplashBinding
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import ag.SplashFragment
import ek.AppInitializer
import jj.UserManager
import app.util.hide
import app.util.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import tf.UserRepository
import ti.UploadType
import ui.UserCache
import wi.ConnectivityState
import xj.Browser
import z9.AdConfig

class SplashActivity : BaseActivity() {

    private val viewBindingDelegate = ActivityViewBindingDelegate(
        bindingClass = ActivitySplashBinding::class.java,
        activity = this
    )
    private val viewBinding: ActivitySplashBinding by viewBindingDelegate

    private var splashFragment: FlutterBoostFragment? = null

    /**
     * Keeping the Lazy itself means the manager is built only on the first use of adManager, which
     * is the inflateAdLayout call in onCreate.
     */
    private val adManagerLazy = lazy { SplashAdManager() }
    private val adManager by adManagerLazy

    /**
     * If the first start throws AndroidRuntimeException, it retries once with
     * FLAG_ACTIVITY_NEW_TASK. Other exceptions propagate.
     */
    private fun navigateToMain() {
        val mainIntent = Intent(this, MainActivity::class.java)
        try {
            startActivity(mainIntent)
        } catch (e: AndroidRuntimeException) {
            startActivity(mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    private fun preInitFlutterView() {
        Logger.i("testccc   preInitFlutterView")
        // The page is built from a cached Flutter engine and added under the tag "preInit". commit
        // only schedules the add, so the fragment is not attached the moment this returns.
        splashFragment = FlutterBoostFragment.CachedEngineFragmentBuilder(SplashFragment::class.java)
            .url("/splash_page")
            .build()
        supportFragmentManager.beginTransaction()
            .add(R.id.home, splashFragment!!, "preInit")
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdConfig.setup(this)
        with(ActivityExt) { setPortraitOrientation() }
        // The ad container is handed over before goNext, so the network branch can call loadSplashAd on an
        // attached manager.
        adManager.inflateAdLayout(viewBinding.adLayout)
        goNext()
        preInitFlutterView()
    }

    private fun goNext() {
        lifecycleScope.launch {
            AppInitializer.init()
            if (!UserManager.isLoggedIn()) {
                delay(1000)
                // Drop the pre-initialised page before leaving for login
                try {
                    // The field is copied to a local so the null check and the removal see the
                    // same reference; null means the page was never created.
                    // commitNowAllowingStateLoss removes it synchronously, even after state has
                    // been saved.
                    val fragment = splashFragment
                    if (fragment != null) {
                        supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                    }
                } catch (e: Exception) {
                    Logger.e(e)
                }
                delay(500)
                PermissionChecker.navigateTo(
                    context = this@SplashActivity,
                    target = UploadType.Login,
                    source = PermissionChecker.Source.Login
                )
                finish()
            } else {
                // The !! assumes non-null because isLoggedIn has just returned true.
                val current = UserManager.currentUser()!!
                try {
                    val remote = UserRepository.fetchUser(current.userId)
                    UserCache.save(remote)
                } catch (e: Exception) {
                    Logger.e(e)
                }
                // Online, the ad manager's loadSplashAd decides what happens next; offline, main opens after
                // 1 s.
                if (ConnectivityState.isAvailable()) {
                    adManager.loadSplashAd()
                } else {
                    delay(1000)
                    navigateToMain()
                    finish()
                }
            }
        }
    }

    private inner class SplashAdManager : SplashManager(this@SplashActivity, true) {

        /**
         * Nothing in this class sets it to true, so shouldShowInfo returns false.
         */
        private var skipEnabled = false
        private val adPosition = AdConfig.adPosition(this@SplashActivity)

        override fun onPlatformShown() {
            super.onPlatformShown()
            viewBinding.bottomLogo.hide()
        }

        override fun onLoadFailed() {
            super.onLoadFailed()
            viewBinding.bottomLogo.show()
        }

        /**
         * The skip control's top offset is the value AdConfig computed once, when this manager was
         * constructed.
         */
        override fun getSkipTopOffset(): Int {
            return adPosition
        }

        override fun shouldShowInfo(): Boolean {
            return skipEnabled
        }

        override fun isOnlyUsAd(): Boolean {
            return false
        }

        override fun openItemUrl(url: String) {
            Logger.i("robin log clickUsAd $url")
            Browser.open(this@SplashActivity, url)
        }

        override fun openAdUrl(url: String) {
        }

        /**
         * On the ad path, this is the only place the main screen is started.
         */
        override fun onBeforeFinish() {
            navigateToMain()
        }
    }
}
