/*
 * Retrofit endpoints that post a caller-built RequestBody to captcha/init and captcha/verify, with
 * each path resolved against the Retrofit base URL.
 */
package com.dorrerix.securitysdklibrary.network

import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface CaptchaService {

    @POST("captcha/init")
    fun init(@Body body: RequestBody): Call<CaptchaInitResponse>

    @POST("captcha/verify")
    fun verify(@Body body: RequestBody): Call<CaptchaVerifyResponse>
}
