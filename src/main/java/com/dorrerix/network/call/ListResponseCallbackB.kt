/*
 * Resumes a suspended coroutine with a list parsed from an OkHttp response, or with a
 * NetworkException when the call fails. DealWithResponseUtil.dealWithResponse hands over the body
 * text, which is read as a JSON array, either directly or from the "data" field of a JSON object.
 * Each element is added to the list. Any exception during parsing resumes with a
 * ParseDataException that includes the body.
 */
package com.dorrerix.network.call

import com.squareup.moshi.Moshi
import com.dorrerix.network.DealWithResponseUtil
import com.dorrerix.network.NetworkException
import com.dorrerix.network.ParseDataException
import com.dorrerix.network.isJSONObject
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ListResponseCallbackB(private val continuation: CancellableContinuation<Any>,
                            private val networkCall: NetworkCall,
                            private val showToast:Boolean) : Callback {


    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(NetworkException(e.message?:""))
    }


    override fun onResponse(call: Call, response: Response) {
        DealWithResponseUtil.dealWithResponse(response, continuation, showToast = showToast){
            Timber.d("dealWithList $it")
            Timber.d("parseDataList $it")
            try {
                val list = arrayListOf<Any>()
                // Both an empty body and "{}" short-circuit to an empty list.
                if (it.isEmpty()||it=="{}"){
                    continuation.resume(list)
                }else {
                    // A missing "data" field makes optString return an empty string, so the
                    // JSONArray constructor throws and the catch reports a ParseDataException.
                    val jsonArrayStr = if (isJSONObject(it)) JSONObject(it).optString("data") else it
                    val jsonArray = JSONArray(jsonArrayStr)
                    if(Any::class.java.name == String::class.java.name){
                        for (i in 0 until jsonArray.length()) {
                            val item = jsonArray.getString(i)
                            list.add(item)
                        }
                    }else {
                        val moshi = Moshi.Builder().build()
                        val adapter = moshi.adapter(Any::class.java)
                        for (i in 0 until jsonArray.length()) {
                            // String elements are kept as they are and skip Moshi, so
                            // ["x",{"k":2}] gives "x" and a map with k=2.0; other elements are
                            // parsed from their JSON text.
                            val item = if (jsonArray.opt(i) is String) jsonArray.getString(i) else adapter.fromJson(jsonArray.optString(i))
                            if(item!=null)list.add(item)
                        }
                    }
                    continuation.resume(list)
                }
            }catch (e: Exception){
                continuation.resumeWithException(ParseDataException("解析网络数据错误 parseDataList: ${e.message?:""} content: $it"))
            }
        }
    }
}
