/*
 * Sends collect requests to the server for a textbook, a score inside a collection, and a library
 * score, then tells the rest of the app through EventBus. The two collect-with-result methods
 * build a PostNetworkCall, enqueue its OkHttp call and suspend until the callback resumes the
 * coroutine with a parsed entity or an exception. Only after a successful resume do they call
 * centerToast, run the caller's success callback and post refresh events. If the coroutine is
 * cancelled, the pending HTTP call is cancelled too.
 */
package com.dorrerix.konwrhythm.utils

import com.squareup.moshi.Moshi
import com.dorrerix.konwrhythm.entity.CollectionDetailEntity
import com.dorrerix.konwrhythm.entity.MusicScoreEntity
import com.dorrerix.konwrhythm.event.CollectCollectionEvent
import com.dorrerix.konwrhythm.event.CollectTextbookEvent
import com.dorrerix.konwrhythm.event.RefreshHomeScoreEvent
import com.dorrerix.konwrhythm.event.RefreshLibraryEvent
import com.dorrerix.network.DealWithResponseUtil
import com.dorrerix.network.Network
import com.dorrerix.network.NetworkException
import com.dorrerix.network.ParseDataException
import com.dorrerix.network.call.PostNetworkCall
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import timber.log.Timber

object LibraryNetworkUtils {
    /**
     * Network.postOnly suspends until the request finishes. If it throws, the exception reaches
     * the caller, and neither the event nor success runs.
     */
    suspend fun collectTextbook(id: String,
                                success: () -> Unit = {}){
        Network.postOnly("/scorecollection/tm/collect", mapOf(
            "collectionId" to id
        ))
        // The event carries only the id and is posted before success, so subscribers may run
        // before the caller's callback.
        EventBus.getDefault().post(CollectTextbookEvent(id))
        success()
    }

    suspend fun collectCollectionItem(collectionId: String,
                                      scoreId: String,
                                      success: (CollectionDetailEntity) -> Unit = {}){
        // The request body is built once up front. createCall inside the suspend block turns it
        // into a fresh OkHttp call.
        val networkCall = PostNetworkCall("/scorecollection/collection/score/collect", mapOf(
            "collectionId" to collectionId,
            "scoreId" to scoreId
        ))
        val entity = suspendCancellableCoroutine<CollectionDetailEntity> { continuation ->
            val call = networkCall.createCall()
            call.enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    // A transport failure becomes a NetworkException. If IOException has no
                    // message, the message is empty.
                    continuation.resumeWithException(NetworkException(e.message ?: ""))
                }

                override fun onResponse(call: Call, response: Response) {
                    // The lambda receives the body content handed over by
                    // DealWithResponseUtil.dealWithResponse, which also gets the continuation.
                    DealWithResponseUtil.dealWithResponse(response, continuation){ content ->
                        try {
                            val moshi = Moshi.Builder().build()
                            val jsonAdapter = moshi.adapter(CollectionDetailEntity::class.java)
                            val jsonObject = JSONObject(content)
                            // If the body is {"data":{"id":"1"}}, json becomes {"id":"1"}. If data
                            // is missing or JSON null, isNull is true and the whole body is parsed
                            // instead.
                            val json = if (!jsonObject.isNull("data")) jsonObject.optString("data") else content
                            if(CollectionDetailEntity::class.java == String::class.java){
                                continuation.resume(json as CollectionDetailEntity)
                            }else{
                                Timber.d("parseData,json:$json")
                                val t = jsonAdapter.fromJson(json)
                                Timber.d("parseData,t:$t")
                                if(t == null){
                                    // This is thrown inside the try, so the catch below rewraps
                                    // it. Callers therefore see the parseData2 message, not
                                    // parseData1.
                                    throw ParseDataException(
                                        "解析网络数据错误 parseData1 content: $content"
                                    )
                                }
                                continuation.resume(t)
                            }
                        }catch (e: Exception){
                            Timber.d("parseData,error")
                            // Any parse error, including malformed JSON from the JSONObject
                            // constructor, ends the coroutine with a ParseDataException that
                            // includes the raw content.
                            continuation.resumeWithException(
                                ParseDataException(
                                    "解析网络数据错误 parseData2: ${e.message ?: ""} content: $content"
                                )
                            )
                        }
                    }
                }

            })
            // This is registered after enqueue. Cancelling the coroutine cancels the HTTP call,
            // unless the call is already cancelled.
            continuation.invokeOnCancellation {
                if (!call.isCanceled()){
                    call.cancel()
                }
            }
        }
        // This runs only after a successful resume. A network or parse exception propagates out of
        // the suspend call first.
        centerToast("已加入谱夹")
        success(entity)
        EventBus.getDefault().post(RefreshHomeScoreEvent())
        // The event carries the server-returned entity, and it is posted after success has run.
        EventBus.getDefault().post(CollectCollectionEvent(entity))
    }

    /**
     * The optional strings are sent as they are, so their empty defaults go to the server as empty
     * values.
     */
    suspend fun collect(entity: MusicScoreEntity,
                            instrumentName: String = "",
                            tagIdList: String = "",
                            searchWord: String = "",
                            success: (MusicScoreEntity) -> Unit = {}){
        val networkCall = PostNetworkCall("/library/item/collecting", mapOf(
            "id" to entity.id,
            "instrumentName" to instrumentName,
            "tagIdList" to tagIdList,
            "searchWord" to searchWord
        ))
        // This uses the same enqueue, parse and cancel flow as collectCollectionItem, but decodes
        // a MusicScoreEntity.
        val t = suspendCancellableCoroutine<MusicScoreEntity> { continuation ->
            val call = networkCall.createCall()
            call.enqueue(object : Callback {

                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(NetworkException(e.message ?: ""))
                }

                override fun onResponse(call: Call, response: Response) {
                    DealWithResponseUtil.dealWithResponse(response, continuation){ content ->
                        try {
                            val moshi = Moshi.Builder().build()
                            val jsonAdapter = moshi.adapter(MusicScoreEntity::class.java)
                            val jsonObject = JSONObject(content)
                            val json = if (!jsonObject.isNull("data")) jsonObject.optString("data") else content
                            if(MusicScoreEntity::class.java == String::class.java){
                                continuation.resume(json as MusicScoreEntity)
                            }else{
                                Timber.d("parseData,json:$json")
                                val t = jsonAdapter.fromJson(json)
                                Timber.d("parseData,t:$t")
                                if(t == null){
                                    throw ParseDataException(
                                        "解析网络数据错误 parseData1 content: $content"
                                    )
                                }
                                continuation.resume(t)
                            }
                        }catch (e: Exception){
                            Timber.d("parseData,error")
                            continuation.resumeWithException(
                                ParseDataException(
                                    "解析网络数据错误 parseData2: ${e.message ?: ""} content: $content"
                                )
                            )
                        }
                    }
                }

            })
            continuation.invokeOnCancellation {
                if (!call.isCanceled()){
                    call.cancel()
                }
            }
        }
        centerToast("已加入谱夹")
        // success receives the server's parsed entity t, not the argument.
        success(t)
        // The caller's entity is marked collected only after success returns, and only when the
        // request and parsing succeed.
        entity.hasCollected = true
        // The library refresh carries the parsed entity, followed by a home-score refresh.
        EventBus.getDefault().post(RefreshLibraryEvent(t))
        EventBus.getDefault().post(RefreshHomeScoreEvent())
    }
}
