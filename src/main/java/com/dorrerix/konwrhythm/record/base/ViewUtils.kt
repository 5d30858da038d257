/*
 * Shared helpers for paged screens: a lifecycle-aware collector for UiState flows, a portrait lock
 * for non-tablets, and one-call setup of pull-to-refresh color and listener.
 */
package com.dorrerix.konwrhythm.record.base

import android.app.Activity
import android.content.pm.ActivityInfo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.config.AppConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.Logger as Log2
import app.util.isTablet

//  通用 Flow 收集器
fun Flow<UiState>.collectWhenStarted(
    lifecycleOwner: LifecycleOwner,
    minActiveState: Lifecycle.State,
    onEmit: (UiState) -> Unit
) {
    lifecycleOwner.lifecycleScope.launch {
        // Collection is cancelled when the lifecycle drops below minActiveState and restarted when
        // it returns, and the launch ends with the owner's lifecycle scope.
        lifecycleOwner.lifecycle.repeatOnLifecycle(minActiveState) {
            collect { onEmit(it) }
        }
    }
}

//  通用屏幕方向锁定
fun Activity.lockPortrait() {
    try {
        // Tablets keep whatever orientation they have; any exception from the check or the request
        // is logged, not thrown.
        if (!isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    } catch (e: Exception) {
        Log2.d(e)
    }
}


//  下拉刷新复用
fun SwipeRefreshLayout.invokeRefresh(refresh: () -> Unit) {
    // Spinner color follows the app's primary color, and each pull calls refresh.
    setColorSchemeColors(
        AppConfig.primaryColor()
    )
    setOnRefreshListener { refresh() }
}
