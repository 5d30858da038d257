/*
 * Exposes native signing and string and file encryption from a loaded native library, and runs a
 * captcha flow over Retrofit. init must run before doCaptcha: it stores the config listener and
 * builds mService, and until then doCaptcha sends nothing. A captcha request goes from a signed
 * map to a JSON body, then to the init endpoint, and then to handleInit. handleInit either hands a
 * ticket to the shared tickListener, runs a second round through verfiy, or opens a web page. File
 * encryption makes a random key per file, encrypts the bytes with it and returns the key wrapped
 * by the native string encrypt.
 */
package com.dorrerix.securitysdklibrary

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Base64
import android.util.Log

import com.dorrerix.securitysdklibrary.listeners.SecuritySDKConfigListener
import com.dorrerix.securitysdklibrary.listeners.SecuritySDKListener
import com.dorrerix.securitysdklibrary.network.CaptchaInitData
import com.dorrerix.securitysdklibrary.network.CaptchaInitResponse
import com.dorrerix.securitysdklibrary.network.CaptchaService
import com.dorrerix.securitysdklibrary.network.CaptchaVerifyResponse
import com.dorrerix.securitysdklibrary.web.SecurityWebViewActivity

import java.io.File
import java.security.SecureRandom
import java.util.Random
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object SecuritySDK {

    private var LOGTAG = "SecuritySDKLogTag"

    /**
     * Reads configListener on every request, so a listener replaced after init takes effect at
     * once. For example, appName "app", channel "c", version "1" and device id "d" give qz-package
     * "app_android:c:1" and qz-client "d_app_android". Missing values become empty strings, giving
     * "_android::".
     */
    class TokenHeadersInterceptor : Interceptor {
        @Throws(java.io.IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {

            val orignal: Request = chain.request()
            val requestBuilder: Request.Builder = orignal.newBuilder()
                .header("Content-STATUS", "application/json")

            var token = configListener?.getToken() ?: ""
            // The token header is only sent when the token is non-empty, while the two qz headers
            // are always set.
            if (!TextUtils.isEmpty(token)) {
                requestBuilder.header("qz-token", token)
            }

            val did: String = configListener?.getDeviceId() ?: ""
            val version: String = configListener?.getVersion() ?: ""
            val channel: String = configListener?.getChannel() ?: ""
            val appName: String = configListener?.getAppName() ?: ""
            requestBuilder.header("qz-package", "${appName}_android:$channel:$version")
            requestBuilder.header("qz-client", "${did}_${appName}_android")

            // Keeps the original method and body, so only the headers change.
            val request = requestBuilder.method(orignal.method, orignal.body).build()
            return chain.proceed(request)
        }
    }

    /**
     * Runs on first access of the object, so the library is loaded before any external function is
     * called.
     */
    init {
        System.loadLibrary("Security-lib")
    }

    external fun init(appSecret: String)
    external fun smartScore(bytes: ByteArray): ByteArray

    external fun sign(params: Array<String>, count: Int): String

    /**
     * Flattens the map into alternating keys and values. For example, {scene=a, timestamp=1}
     * becomes ["scene","a","timestamp","1"] with count 2, and an empty map gives an empty array
     * and count 0. The order follows the map's iteration order.
     */
    fun sign(params: Map<String, String>): String {
        val mParams = Array<String>(params.size * 2) { "" }

        var index = 0

        for ((k, v) in params) {
            mParams[index * 2] = k
            mParams[index * 2 + 1] = v
            index++
        }

        return this.sign(mParams, params.size)
    }

    private var mService: CaptchaService? = null

    private var configListener: SecuritySDKConfigListener? = null

    fun getConfigListener(): SecuritySDKConfigListener? {
        return configListener
    }

    fun setConfigListener(configListener: SecuritySDKConfigListener?) {
        this.configListener = configListener
    }

    private var tickListener: SecuritySDKListener? = null

    fun getTickListener(): SecuritySDKListener? {
        return tickListener
    }

    fun setTickListener(tickListener: SecuritySDKListener?) {
        this.tickListener = tickListener
    }


    @JvmStatic
    fun init(
        appSecret: String = "",
        configListener: SecuritySDKConfigListener,
        isQuthing: Boolean = false,
        isDebug: Boolean = false
    ) {
        if (appSecret.isNotEmpty()) {
            this.init(appSecret)
        }
        this.configListener = configListener

        val retrofit = Retrofit.Builder()

        // Interceptors run in the order they are added, so the logging interceptor sees the
        // request after the qz headers are set.
        val client =
            OkHttpClient.Builder()
                .addInterceptor(TokenHeadersInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(
                    HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
                )
                .build()

        val domain = if (isQuthing) {
            "first-sample"
        } else {
            "second-sample"
        }

        val baseUrl = if (isDebug) {
            "https://security-d."
        } else {
            "https://security."
        }

        mService = retrofit
            .baseUrl("${baseUrl}${domain}.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(CaptchaService::class.java)
    }

    @JvmOverloads
    @JvmStatic
    fun doCaptcha(
        context: Context,
        scene: String,
        listener: SecuritySDKListener,
        params: String = ""
    ) {
        // One shared field: a later doCaptcha replaces it, so a ticket from an earlier request
        // still in flight reaches the newest listener.
        tickListener = listener

        val data = mutableMapOf<String, String>().apply {
            put("scene", scene)
            put("timestamp", System.currentTimeMillis().toString())
            if (params.isNotEmpty()) {
                put("params", params)
            }
            // The signature covers scene, timestamp and, if given, params, in that insertion
            // order. The sign entry itself is added only after sign returns, so it is not part of
            // the signed input.
            put("sign", sign(this))
        }

        // mService stays null until init, so the call is null and the let block is skipped.
        val call = mService?.init(getRequestBody(data))
        call?.let {
            it.enqueue(object :
                Callback<CaptchaInitResponse> {
                override fun onFailure(call: Call<CaptchaInitResponse>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<CaptchaInitResponse>,
                    response: Response<CaptchaInitResponse>?
                ) {
                    // Only successful HTTP responses are passed on, and the body's data goes to
                    // handleInit.
                    if (response != null && response.isSuccessful) {
                        handleInit(context, response.body()!!.data)
                    }
                }
            })
        }
    }

    /**
     * Each map entry becomes a string property of one JSON object.
     */
    private fun getRequestBody(data: Map<String, String>): RequestBody {
        val jsonObject = org.json.JSONObject()
        data.forEach {
            jsonObject.put(it.key, it.value)
        }
        return RequestBody.create("application/json".toMediaTypeOrNull(), jsonObject.toString())
    }


    private fun handleInit(context: Context, data: CaptchaInitData) {
        Log.d(LOGTAG, "CaptchaInitData: ${data}")
        // Any type other than 0, 1 and 4 does nothing.
        when (data.type) {
            // ticket issued directly
            0 -> {
                // An empty ticket produces no listener callback.
                if (data.ticket.isNotEmpty()) {
                    tickListener?.success(data.ticket)
                }
            }
            // content has to be verified first
            1 -> {
                verfiy(data.captchaId, data.rawContent)
            }
            // captcha is shown in a web page
            4 -> {
                // The URL comes from rawContent and is handed to the activity under the
                // "extra_web_view_url" extra.
                val url = data.rawContent
                if (url.isEmpty()) {
                    return
                }
                context.startActivity(
                    Intent(
                        context,
                        SecurityWebViewActivity::class.java
                    ).apply { putExtra("extra_web_view_url", url) }
                )
            }
        }
    }

    /**
     * The raw content is decrypted natively before it is sent as recognizeContent. The listener is
     * only called when the response reports success and carries a non-empty ticket.
     */
    private fun verfiy(captchaId: String, recognizeContent: String) {
        val data = mutableMapOf<String, String>().apply {
            put("captchaId", captchaId)
            put("recognizeContent", decrypt(recognizeContent))
        }
        val call = mService?.verify(getRequestBody(data))

        call?.let {
            it.enqueue(object :
                Callback<CaptchaVerifyResponse> {
                override fun onFailure(call: Call<CaptchaVerifyResponse>, t: Throwable) {
                }

                override fun onResponse(
                    call: Call<CaptchaVerifyResponse>,
                    response: Response<CaptchaVerifyResponse>?
                ) {
                    if (response != null && response.isSuccessful) {
                        val data = response.body()!!.data
                        if (data.success && data.ticket.isNotEmpty()) {
                            tickListener?.success(data.ticket)
                        }
                    }
                }

            })
        }
    }


    /**
     * String encrypt and decrypt serve both the captcha content and the wrapping of file keys.
     */
    external fun encrypt(rawString: String): String
    external fun decrypt(encodedString: String): String

    external fun fileEncrypt(key: ByteArray, rawBytes: ByteArray): ByteArray
    external fun fileDecrypt(key: ByteArray, encodedBytes: ByteArray): ByteArray

    fun test() {

        val len = 32
        var rawBytes = ByteArray(len)

        Random().nextBytes(rawBytes)

        printByteArray(rawBytes)

        val decode = Base64.encodeToString(rawBytes, Base64.NO_WRAP)
        rawBytes = Base64.decode(decode, Base64.NO_WRAP)
        printByteArray(rawBytes)



    }

    /**
     * Logs one line per byte, with the value as a signed int from -128 to 127.
     */
    private fun printByteArray(rawBytes: ByteArray) {
        for ((i, b) in rawBytes.withIndex()) {
            Log.d(
                LOGTAG,
                "index:$i,byte:${b.toInt()}"
            )
        }
    }

    /**
     * A fresh 32-byte key comes from SecureRandom on each call. The data is encrypted with the raw
     * key. The key is then Base64-encoded (44 characters for 32 bytes) and wrapped with the string
     * encrypt. The returned string is the only way to recover the data.
     */
    private fun encrypt(rawBytes: ByteArray): Pair<ByteArray, String> {

        val key = ByteArray(32)

        //随机生成32字节
        SecureRandom().nextBytes(key)

        val encodeBytes = fileEncrypt(key, rawBytes)

        val encodedKey = Base64.encodeToString(key, Base64.NO_WRAP)

        return Pair(encodeBytes, encrypt(encodedKey))
    }

    /**
     * The wrapped key is decrypted natively twice, once for the check and once for use. The result
     * is Base64-decoded back into the raw key bytes.
     */
    private fun decrypt(encodedBytes: ByteArray, encodedKey: String): ByteArray {
        // no usable key: the bytes are left as they are
        if (this.decrypt(encodedKey).isEmpty()) {
            return encodedBytes
        }
        val base64DecodedKey = decrypt(encodedKey)
        val key = Base64.decode(base64DecodedKey, Base64.NO_WRAP)
        return fileDecrypt(key, encodedBytes)
    }

    /**
     * Reads the whole file into memory and overwrites it in place with the encrypted bytes.
     */
    fun encrypt(file: File): String {
        val (encodeBytes, encodedKey) = this.encrypt(file.readBytes())
        file.writeBytes(encodeBytes)
        return encodedKey
    }

    /**
     * Overwrites the file in place. If the key unwraps to an empty string, the file is rewritten
     * with its own unchanged bytes.
     */
    fun decrypt(file: File, encodedKey: String) {
        file.writeBytes(decrypt(file.readBytes(), encodedKey))
    }
}
