/*
 * Wraps an OkHttp response; the message shows its code and status text.
 */
package network

import okhttp3.Response

class HttpException(
    val response: Response
) : RuntimeException("HTTP ${response.code}: ${response.message}")
