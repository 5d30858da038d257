/*
 * Holds process-wide network settings and builds one shared OkHttpClient from them. init stores
 * the hosts, logger, extra interceptors and server-exception handler. getHttpClient reads these
 * only on its first call, so init must run before that call. Later init calls still change the
 * hosts, the logger and the handler, but not the client's interceptor list. host and baseHost pick
 * debug or release values on every read, using AppConfig.isHostDebug(). onServerException logs a
 * ServerException and posts the handler to the main thread.
 */
package network2

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.AppConfig
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object NetworkConfig {

    private var releaseHost: String = ""
    private var debugHost: String = ""
    private var releaseBaseHost: String = ""
    private var debugBaseHost: String = ""
    private var logger: ((String) -> Unit)? = null
    private var httpClient: OkHttpClient? = null
    private var interceptors: List<Interceptor>? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var serverExceptionHandler: ((exception: ServerException) -> Unit)? = null

    /**
     * 初始化网络配置
     * @param debugHost 普通接口的debug域名
     * @param releaseHost 普通接口的release域名
     * @param debugBaseHost base接口的debug域名
     * @param releaseBaseHost base接口的release域名
     * @param log 日志打印
     * @param interceptors 自定义的拦截器
     * @param [serverExceptionHandler] 处理服务器异常
     */
    @JvmStatic
    fun init(
        context: Context,
        debugHost: String,
        releaseHost: String,
        debugBaseHost: String,
        releaseBaseHost: String,
        log: (String) -> Unit = {},
        interceptors: List<Interceptor>? = null,
        serverExceptionHandler: ((exception: ServerException) -> Unit) = {}
    ) {
        NetworkConfig.debugHost = debugHost
        NetworkConfig.releaseHost = releaseHost
        NetworkConfig.debugBaseHost = debugBaseHost
        NetworkConfig.releaseBaseHost = releaseBaseHost
        logger = log
        NetworkConfig.serverExceptionHandler = serverExceptionHandler
        NetworkConfig.interceptors = interceptors
    }

    val host: String
        get() {
            return if (AppConfig.isHostDebug()) {
                debugHost
            } else {
                releaseHost
            }
        }
    val baseHost: String
        get() {
            return if (AppConfig.isHostDebug()) {
                debugBaseHost
            } else {
                releaseBaseHost
            }
        }

    fun getHttpClient(): OkHttpClient {
        if (httpClient == null) {
            val builder = OkHttpClient()
                .newBuilder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(ApiHeaderInterceptor())
            // The logging interceptor forwards through log(), so it uses whatever logger init last
            // set, not this captured value.
            val logger = logger
            if (logger != null) {
                builder.addInterceptor(LoggingInterceptor(this::log))
            }
            val interceptors = interceptors
            if (interceptors != null) {
                interceptors.forEach {
                    builder.addInterceptor(it)
                }
            }
            // Interceptor order is headers, then the message logger, then custom interceptors,
            // then body logging when AppConfig.isDebugEnabled() is true. Each later interceptor
            // sees the headers already added.
            if (AppConfig.isDebugEnabled()) {
                val loggingInterceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                builder.addInterceptor(loggingInterceptor)
            }
            httpClient = builder.build()
        }
        return httpClient!!
    }

    fun log(msg: String) {
        logger?.invoke(msg)
    }

    /**
     * 当ServerException异常出现时会被调用
     * @param httpUrl
     * @param exception 服务异常
     */
    fun onServerException(httpUrl: HttpUrl, exception: ServerException) {
        log("url:$httpUrl onServerException code: ${exception.code}, msg: ${exception.errorMessage}")
        // The handler runs later on the main thread, so it neither blocks nor precedes the throw
        // in ApiErrorChecker.handleError.
        mainHandler.post {
            serverExceptionHandler?.invoke(exception)
        }
    }

}
