/*
 * Exception carrying only a message; @Keep stops code shrinkers from removing or renaming it.
 */
package com.dorrerix.partnertrainingai.utils.umeng

import androidx.annotation.Keep

@Keep
class FlutterError(message: String) : Exception(message)
