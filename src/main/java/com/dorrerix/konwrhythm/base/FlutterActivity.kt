/*
 * Base Flutter Boost screen that locks portrait orientation, sets dark status-bar text, and relays
 * activity and permission results to helper objects. onCreate applies the status-bar style once,
 * and onResume applies it again after a 300 ms delay. onActivityResult hands each result to three
 * handlers in a fixed order before calling super, while onRequestPermissionsResult lets super run
 * first.
 */
package com.dorrerix.konwrhythm.base

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.dorrerix.konwrhythm.utils.ext.ActivityExt

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import permission.PermissionHelper
import logging.Logger
import result.ResultDispatcher
import activityresult.ActivityResultHelper

/**
 * 开启 Flutter 的 Activity
 */
open class FlutterActivity : FlutterBoostActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityExt.setPortraitOrientation(this)

        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(true) // 字体设置为黑色
        bar.init()
        Logger.log("testccc   FlutterActivity  onCreate")
    }

    override fun onResume() {
        super.onResume()
        // lifecycleScope cancels this job when the activity is destroyed, so a pending delay never
        // styles a destroyed screen.
        lifecycleScope.launch {
            delay(300L)
            val bar = ImmersionBar.with(this@FlutterActivity)
            bar.statusBarDarkFont(true) // 字体设置为黑色
            bar.init()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        //自定义回调
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data)

        //动态权限回调
        PermissionHelper.onActivityResult(this, requestCode, resultCode, data)

        // 注解型回调
        ResultDispatcher.dispatch(this, requestCode, resultCode, data)


        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        PermissionHelper.onRequestPermissionsResult(
            this,
            requestCode,
            permissions,
            grantResults
        )
    }
}
