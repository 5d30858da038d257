/*
 * Logs each request's method, url and body, then its response code, through the supplied log
 * function. The request is passed down the chain before anything is logged, so both lines are
 * written after the response arrives. The session request to baseHost is returned without being
 * logged.
 */
package network2

import java.io.IOException
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * 日志打印拦截器
 */
class LoggingInterceptor(
    private val log: ((String) -> Unit)
) : Interceptor {

    private val utf8: Charset = Charset.forName("UTF-8")

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val url = request.url
        val baseUrl = "${NetworkConfig.baseHost}/base/client/session"
        if (url.toString() == baseUrl) {
            return response
        }
        val requestMethod = request.method
        val requestLog = "method: $requestMethod url: $url"
        val requestBody = request.body
        if (requestBody == null) {
            log("request $requestLog")
        } else {
            val buffer = Buffer()
            // The body is written into a separate buffer and read as UTF-8, whatever its content
            // type.
            requestBody.writeTo(buffer)
            val bodyString = buffer.readString(utf8)
            log("request $requestLog requestBody: $bodyString")
        }
        val responseCode = response.code
        log("response $requestLog responseCode: $responseCode")
        return response
    }
}
