/*
 * Base activity that lets subclasses show a lazily built loading dialog through isLoading or
 * showLoading, and on create gives an optional top bar a back action and matching status bar
 * styling. It also logs an event on turning to landscape and passes activity results to QQManager
 * before the default handling.
 */
package com.dorrerix.konwrhythm.base

import android.content.res.Configuration
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import app.plugin2.LoadingDialog
import com.dorrerix.base.utils.EventBusObserver
import com.dorrerix.base.utils.delegateOf
import com.dorrerix.konwrhythm.R
import com.dorrerix.konwrhythm.record.view.TopBar
import com.dorrerix.konwrhythm.utils.UMengEvent
import com.dorrerix.qq.QQManager

open class BaseActivity(contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {

    protected val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }

    /**
     * Lazy and cached: the first access, in onCreate, fixes the result, and it is null when the
     * layout has no top_bar view.
     */
    protected val topBar: TopBar? by lazy {
        findViewById<TopBar>(R.id.top_bar)
    }

    /**
     * Checks isShowing, so setting the same value twice neither shows nor dismisses the dialog
     * twice.
     */
    var isLoading by delegateOf(false) { n ->
        when {
            n && !loadingDialog.isShowing -> {
                loadingDialog.show()
            }
            !n && loadingDialog.isShowing -> {
                loadingDialog.dismiss()
            }
        }
    }

    fun showLoading(show: Boolean) {
        isLoading = show
    }

    protected fun registerEventBus() {
        lifecycle.addObserver(EventBusObserver())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, which has already set the layout given by contentLayoutId.
        initBaseViews()
    }

    protected fun initBaseViews() {
        topBar?.apply {
            setLeft(onClick = { finish() })
            ImmersionBar.with(this@BaseActivity)
                .statusBarColorInt(getBackColor())
                .titleBarMarginTop(topBar)
                .init()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            UMengEvent("Horizontal_screen")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        QQManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
