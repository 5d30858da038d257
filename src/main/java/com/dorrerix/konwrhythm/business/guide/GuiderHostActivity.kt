/*
 * Hosts the user-guide Flutter page inside a cached-engine FlutterBoost fragment and reacts to
 * messages the page sends back. onCreate attaches a channel listener to the shared FlutterBoost
 * engine's binary messenger, then places the fragment in the layout container. The inner listener
 * stores the picked instrument on the current user. For navigation types 0 or 1 it opens the main
 * page and closes this screen.
 */
package com.dorrerix.konwrhythm.business.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.AndroidRuntimeException
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.gyf.immersionbar.ImmersionBar
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.base.BaseActivity
import com.dorrerix.konwrhythm.home.MainActivity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt
import zi.Analytics
import jj.UserManager
import channel.InstrumentPicker
import channel.ObserverHelper
import route.GuideType
import backpress.BackPressCallback

class GuiderHostActivity : BaseActivity(R.layout.activity_instrument_select) {

    companion object {
        /**
         * Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
         * Android throw AndroidRuntimeException, so the launch is retried once with that flag
         * added; uri travels as the intent data.
         */
        fun launch(ctx: Context, uri: Uri?) {
            val intent = Intent(ctx, GuiderHostActivity::class.java)
            intent.data = uri
            try {
                ctx.startActivity(intent)
            } catch (e: AndroidRuntimeException) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ctx.startActivity(intent)
            }
        }
    }

    private var launchUri: Uri? = null
    private var flutterFragment: FlutterBoostFragment? = null

    private val backCallback = BackPressCallback(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, backCallback)
        with(ActivityExt) { setPortraitOrientation() }
        launchUri = intent.data
        // The listener is attached to the engine's messenger before the fragment is added.
        ObserverHelper.setUp(FlutterBoost.instance().engine.dartExecutor.binaryMessenger, InstrumentSelectListener())
        addFlutterFragment()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white status bar with dark icons is applied again whenever
        // this screen returns to the front.
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.white)
            statusBarDarkFont(true)
        }.init()
    }

    private fun addFlutterFragment() {
        flutterFragment = FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url(GuideType.UserGuider.route)
            .build() as FlutterBoostFragment
        flutterFragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container_view, it)
                .commit()
        }
    }

    inner class InstrumentSelectListener : InstrumentPicker.Listener {

        override fun onInstrumentSelected(insName: String) {
            // With no current user the choice is dropped and no event is logged.
            val user = UserManager.user ?: return
            user.instrument = insName
            UserManager.update(user)
            Analytics.logEvent("select_instrument", insName)
        }

        override fun onNavigate(type: Long) {
            // only 0 and 1 lead to a tab of the main page
            if (type == 0L || type == 1L) {
                jumpDestination(type)
                finish()
            }
        }
    }

    private fun jumpDestination(type: Long) {
        MainActivity.start(this, type.toInt())
    }
}
