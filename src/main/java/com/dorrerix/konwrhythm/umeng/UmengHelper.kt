package com.dorrerix.konwrhythm.umeng

import android.content.Context
import com.dorrerix.konwrhythm.base.KnowrhythmApplication

/** Analytics set-up once the user agreed to the privacy policy: the Application's own step. */
object UmengHelper {

    fun init(context: Context) {
        (context.applicationContext as KnowrhythmApplication).onPrivacyAgreed()
    }
}
