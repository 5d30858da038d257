/*
 * Parses an OkHttp response into a single value for a suspended coroutine. A transport failure
 * resumes it with a NetworkException. The body text passed in by
 * DealWithResponseUtil.dealWithResponse is parsed as a JSON object. Its "data" value, or the
 * entire object when "data" is absent or JSON null, is converted by a Moshi adapter for Any before
 * resuming.
 */
package com.dorrerix.network.call

import com.squareup.moshi.Moshi
import com.dorrerix.network.DealWithResponseUtil
import com.dorrerix.network.NetworkException
import com.dorrerix.network.ParseDataException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class OneResponseCallback(private val continuation: CancellableContinuation<Any>,
                          private val networkCall: NetworkCall,
                          private val showToast:Boolean) : Callback {


    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(NetworkException(e.message?:""))
    }


    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast){
            try{
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(Any::class.java)
                val data = JSONObject(it)
                // isNull is true for both a missing key and an explicit null, so {"code":0} and
                // {"data":null} both parse the whole body into a map.
                val json = if(!data.isNull("data")){//json有data则获取data元素
                    data.get("data").let { d -> if (d is String) JSONObject.quote(d) else d.toString() }
                }else{
                    it
                }

               if(Any::class.java== String::class.java){
                    continuation.resume(json)
                }else {
                    Timber.d("parseData,json:${json}")
                    // Because of the quoting above, {"data":"hi"} resumes with the String hi
                    // instead of failing as bare text.
                    val t = adapter.fromJson(json)
                    Timber.d("parseData,t:${t}")
                    if (t == null) throw ParseDataException("解析网络数据错误 parseData1 content: $it")
                    continuation.resume(t)
                }
            }catch (e: Exception){
                Timber.d("parseData,error")
                continuation.resumeWithException(ParseDataException("解析网络数据错误 parseData2: ${e.message?:""} content: $it"))
            }
        }
    }
}
