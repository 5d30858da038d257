package com.dorrerix.konwrhythm.utils

import android.content.Context
import app.market.showRateDialog

/** Asks the user for a good review in the app market (the rate dialog). */
fun Context.goFavorableComment() = showRateDialog()
