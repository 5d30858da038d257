/*
 * Exception type that carries only a message and is kept from code shrinking by @Keep.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_base.util

import androidx.annotation.Keep

@Keep
class FlutterError(message: String) : Exception(message) {

}
