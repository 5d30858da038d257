package com.dorrerix.base.utils

import android.content.Context

/** A pad is a screen at least 600dp wide in its shorter side. */
fun isPad(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
