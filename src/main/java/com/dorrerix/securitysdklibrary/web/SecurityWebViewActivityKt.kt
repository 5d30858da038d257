/*
 * Intent extra key that callers use to pass the URL the web activity loads.
 */
@file:JvmName("SecurityWebViewActivityKt")

package com.dorrerix.securitysdklibrary.web

const val EXTRA_WEB_VIEW_URL = "extra_web_view_url"
