/*
 * Runs an Alipay app payment in two steps. requestOrder posts the order number and pay channel to
 * the server and suspends until the response is parsed into an AliPayEntity. pay then passes that
 * entity's credential to the Alipay SDK's PayTask and wraps the raw result in PayResult. The
 * activity given to the constructor is used only to build the PayTask, and payV2 runs only after
 * requestOrder has returned.
 */
package pay2

import android.app.Activity
import app.network.request.BaseRequest
import app.network.request.CallParams
import app.network.request.PostRequest
import com.alipay.sdk.app.PayTask
import com.dorrerix.alipay.entity.AliPayEntity
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.Logger as Log2
import network2.DetailErrorException
import network2.HandleResponseUtil
import network2.NetworkConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import app.result.PayResult

class PayHelper(private val activity: Activity) {
    fun getGoodsPath(): String {
        return NetworkConfig.baseHost + "/goods"
    }

    suspend fun requestOrder(
        orderNo: String,
        payChannel: String,
        path: String = ""
    ): AliPayEntity {
        // An empty path falls back to baseHost + "/goods". "/order" is appended in either case, so
        // the default target is baseHost + "/goods/order".
        val localPath = if (path.isEmpty()) {
            getGoodsPath()
        } else {
            path
        }
        val local2Path = "$localPath/order"
        val map = mutableMapOf(
            "orderNo" to orderNo,
            "payChannel" to payChannel,
        )

        val callParams = CallParams(local2Path, map, true, false)
        val request: BaseRequest = PostRequest(callParams)
        // Bridges OkHttp's callback API to the coroutine, which is resumed by whichever callback
        // fires first.
        return suspendCancellableCoroutine { continuation ->
            try {
                val call = request.execute()
                call.enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        Log2.d("networklog onResponse code: ${response.code}")
                        // Resumes the continuation itself, with the parsed entity or the failure
                        HandleResponseUtil.handleResponse<AliPayEntity>(
                            response,
                            continuation,
                            request.extra
                        )
                    }

                    override fun onFailure(call: Call, e: IOException) {
                        Log2.d("networklog onFailure")
                        // I/O failures resume with a DetailErrorException carrying the exception's
                        // message, or an empty string if it has none.
                        continuation.resumeWithException(DetailErrorException(e.message ?: ""))
                    }
                })

                // Cancelling the coroutine also cancels the in-flight HTTP call, unless that call
                // is already cancelled.
                continuation.invokeOnCancellation {
                    if (!call.isCanceled()) {
                        call.cancel()
                    }
                }
            } catch (e: Exception) {
                // Exceptions thrown while building or enqueuing the call fail the coroutine the
                // same way, instead of escaping the suspend block.
                continuation.resumeWithException(DetailErrorException(e.message ?: ""))
            }
        }
    }

    suspend fun pay(orderNo: String, path: String = ""): PayResult {
        val aliPayEntity = requestOrder(
            orderNo,
            "alipay_app", path
        )
        // The SDK call runs on Dispatchers.IO, so the calling thread is not held while it waits
        // for the payment result.
        val result = withContext(Dispatchers.IO) {
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            alipay.payV2(aliPayEntity.credential, true)
        }
        return PayResult(result)
    }
}
