/*
 * Sends analytics events through MobclickAgent from a Context or a Fragment. When
 * BaseValue.showLog is on, it also shows a top toast naming the event. The Fragment versions call
 * requireContext(), which throws if the fragment is not attached, and delegate to the Context
 * versions. The top-level functions all share the JVM name UMengEventFor, so Java callers get
 * static overloads that differ only by parameter list.
 */
package com.dorrerix.konwrhythm.utils

import android.content.Context
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent
import com.dorrerix.base.BaseValue
import com.dorrerix.base.utils.topToast

fun Context.UMengEvent(name: String) {
  MobclickAgent.onEvent(this, name)
  if (BaseValue.showLog) {
    topToast(this, "埋点：$name")
  }
}

fun Context.UMengEvent(name: String, value: String) {
  MobclickAgent.onEvent(this, name, value)
  if (BaseValue.showLog) {
    topToast(this, "埋点：name:$name value:$value")
  }
}

/**
 * The map form sends key-value attributes under one event id.
 */
fun Context.UMengEvent(eventId: String, valueMap: Map<String, String>) {
  MobclickAgent.onEvent(this, eventId, valueMap)
  if (BaseValue.showLog) {
    topToast(this, "埋点：eventId:$eventId map:$valueMap")
  }
}

fun Fragment.UMengEvent(name: String) {
  requireContext().UMengEvent(name)
  if (BaseValue.showLog) {
    topToast(requireContext(), "埋点：$name")
  }
}

fun Fragment.UMengEvent(name: String, value: String) {
  requireContext().UMengEvent(name, value)
  if (BaseValue.showLog) {
    topToast(requireContext(), "埋点：name:$name value:$value")
  }
}

@JvmName("UMengEventFor")
fun UMengEvent(context: Context, name: String) = context.UMengEvent(name)

@JvmName("UMengEventFor")
fun UMengEvent(fragment: Fragment, name: String) = fragment.UMengEvent(name)

@JvmName("UMengEventFor")
fun UMengEvent(context: Context, name: String, value: String) = context.UMengEvent(name, value)

@JvmName("UMengEventFor")
fun UMengEvent(context: Context, eventId: String, valueMap: Map<String, String>) = context.UMengEvent(eventId, valueMap)
