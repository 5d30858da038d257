/*
 * Forwards whole-process foreground and background changes to Flutter. The object observes
 * ProcessLifecycleOwner from onAttachedToEngine until onDestroy, so events are sent only between
 * those two calls. Process ON_START and ON_STOP call the Flutter-side methods with empty reply
 * callbacks.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_practice.pigeonsimpl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import flutterapi.AppStatusFlutterApi

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

import pigeonapi.PigeonApi

class AppStatusApiImpl(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) : PigeonApi(),
    LifecycleObserver {
    /**
     * Calls go over the plugin binding's binary messenger.
     */
    private val flutterApi = AppStatusFlutterApi(flutterPluginBinding.binaryMessenger)

    override fun onAttachedToEngine(binding: ActivityPluginBinding) {
        super.onAttachedToEngine(binding)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        flutterApi.onBackground {
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        flutterApi.onForeground {  }
    }
}
