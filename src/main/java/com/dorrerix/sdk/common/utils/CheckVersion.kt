/*
 * Holds a single required boolean flag that Moshi maps to and from JSON.
 */
package com.dorrerix.sdk.common.utils

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVersion(val advanced: Boolean)
