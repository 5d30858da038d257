/*
 * Extension functions that return MD5 digests as lowercase hex strings.
 */
package com.dorrerix.securitysdklibrary

import java.security.MessageDigest

fun String.toMD5(): String =
    MessageDigest.getInstance("MD5")
        .digest(toByteArray())
        .toHex()

fun ByteArray.toMD5(): String = MessageDigest.getInstance("MD5")
    .digest(this)
    .toHex()

/**
 * Each byte prints as two digits even when negative, so -1 gives "ff".
 */
fun ByteArray.toHex(): String = joinToString(separator = "") { byte ->
    "%02x".format(byte)
}
