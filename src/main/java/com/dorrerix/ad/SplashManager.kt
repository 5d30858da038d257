/*
 * Runs a splash-screen ad flow. It fetches a splash configuration from the server, then either
 * shows one of the server's own image items or works through a queue of third-party ad platforms,
 * and finishes the activity when a countdown ends, skip is tapped or nothing is left to show.
 * inflateAdLayout must run before loadSplashAd, because it binds the views that every later step
 * touches and registers the lifecycle observer. Network results come back through OkHttp callbacks
 * wrapped in suspendCancellableCoroutine; showAd then either picks an item or fills platformQueue,
 * which playNextPlatform drains one entry at a time. The shared isActive flag lets pause, resume
 * and link clicks hold back or retry the finish that tryFinish performs.
 */
package com.dorrerix.ad

import app.network.request.BaseRequest
import app.network.request.CallParams
import app.network.request.GetRequest
import app.network.request.RequestExtra
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import coil.load
import coil.request.ImageRequest
import coil.request.ImageResult
import com.squareup.moshi.Types
import com.dorrerix.ad.entity.AdPlatformConfig
import com.dorrerix.ad.entity.SplashAdEntity
import com.dorrerix.ad.entity.SplashAdItemEntity
import com.dorrerix.base.ad.SplashAdListener
import com.dorrerix.security.SecurityUtil
import ads.AdReportUtil
import java.io.IOException
import java.util.LinkedList
import java.util.Random
import java.util.Timer
import java.util.concurrent.TimeUnit
import logging.Logger as Log
import kotlin.concurrent.timer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import ads.AdSlotConfig
import ads.SplashAdLoader
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import app.config.AppConfig
import ads.AdPlatform
import ads.AdReportState
import app.ui.dialog.AdPlatformState
import app.util.ScreenUtils
import app.util.MoshiProvider
import app.util.hide
import com.dorrerix.base.utils.launchSafe
import app.util.setMargins
import app.util.setVisible
import app.util.show
import network2.ApiErrorChecker
import network2.ApiHeaderInterceptor
import network2.JsonValidator
import network2.MessageErrorException
import network2.NetworkConfig
import network2.PlainErrorException
import network2.ServerException
import network2.ErrorFormatter

/**
 * Subclasses supply the policy hooks below; isQuthing chooses which of two host pairs both splash
 * endpoints use.
 */
abstract class SplashManager(
    private val activity: AppCompatActivity,
    private val isQuthing: Boolean,
) : SplashAdListener, LifecycleObserver {
    private val logTAG = "SplashManagerLog"
    /**
     * Set just before each request so scheduleFinish can measure from the moment the request
     * started; it stays 0 on the override path.
     */
    private var startTime: Long = 0
    /**
     * Minimum time the splash stays up before scheduleFinish ends it, counted from startTime.
     */
    private val timeoutMillis = 500L

    /**
     * These lateinit views are assigned in inflateAdLayout; touching them before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvSkip: TextView
    private lateinit var tvInfo: TextView
    private lateinit var adContainer: RelativeLayout

    private lateinit var splashImage: ImageView
    private var platformImageView: ImageView? = null

    /**
     * Filled once in showAd, in server order, with configs whose name is valid; each
     * playNextPlatform call polls one entry, so each platform is tried at most once.
     */
    private val platformQueue = LinkedList<AdPlatformConfig>()
    /**
     * Set by showAd; showCurrentItem and configureSkipForAd read the pass-ad title and URL from
     * it.
     */
    private var mSplashAdEntity: SplashAdEntity? = null
    /**
     * The single countdown timer; startCountdown replaces it and onDestroy cancels it.
     */
    private var listenTimer: Timer? = null
    /**
     * Set when a platform starts loading, so onPlatformShown knows which show routine to run.
     */
    private var currentPlatform: AdPlatform? = null
    private var itemList: List<SplashAdItemEntity>? = null
    /**
     * The randomly chosen item from itemList that showCurrentItem displays and the image click
     * opens.
     */
    private var itemEntity: SplashAdItemEntity? = null
    /**
     * Cleared on pause and when the pass-ad link is tapped; while false, tryFinish and
     * scheduleFinish do nothing, and onResume sets it back and retries the finish.
     */
    private var isActive = true


    /**
     * When true, showAd keeps only non-ad items and showCurrentItem hides tvInfo.
     */
    abstract fun isOnlyUsAd(): Boolean

    abstract fun shouldShowInfo(): Boolean

    /**
     * Added to the dp15 dimension to give the top margin of both tvSkip and tvInfo.
     */
    abstract fun getSkipTopOffset(): Int

    /**
     * Called on an image tap, and only when the chosen item's URL is non-empty.
     */
    abstract fun openItemUrl(url: String)

    /**
     * Called with passAdUrl right after isActive is cleared, so the splash does not finish behind
     * the opened page.
     */
    abstract fun openAdUrl(url: String)

    /**
     * Runs immediately before activity.finish() inside tryFinish.
     */
    abstract fun onBeforeFinish()

    /**
     * A non-null result skips the server fetch entirely and goes through testPlatform.
     */
    open fun getPlatformOverride(): AdPlatform? = null

    /**
     * Called when the item image loads in showItemList; it dispatches on currentPlatform so each
     * path starts its own countdown and skip handling.
     */
    open fun onPlatformShown() {
        when (currentPlatform) {
            AdPlatform.TT -> showTtAd()
            AdPlatform.GDT -> showGdtAd()
            AdPlatform.US -> showCurrentItem()
            else -> {}
        }
    }

    /**
     * An image-load failure ends the splash through tryFinish instead of moving to the next
     * platform.
     */
    open fun onLoadFailed() {
        tryFinish()
    }

    /**
     * Callback from the platform loader; it advances to the next queued platform, and once the
     * queue is empty playNextPlatform falls back to scheduleFinish.
     */
    override fun onDismiss() {
        playNextPlatform()
    }

    /**
     * Entry point, to be called after inflateAdLayout. Any exception thrown inside the coroutine
     * (network, status, parse, signature or request-id mismatch) reaches onError and ends in
     * scheduleFinish.
     */
    fun loadSplashAd() {
        val platform: AdPlatform? = getPlatformOverride()
        if (platform != null) {
            testPlatform(platform)
        } else {
            activity.lifecycleScope.launchSafe(onError = { scheduleFinish() }) {
                val size = resolveSize()
                startTime = System.currentTimeMillis()
                val url = buildSplashUrl(size)
                val request: BaseRequest = GetRequest(
                    CallParams(
                        url = url,
                        client = createHttpClient(),
                    )
                )
                // Bridges OkHttp's enqueue callback into suspension; every callback path either
                // resumes with the parsed entity or resumes with an exception.
                val result = suspendCancellableCoroutine<SplashAdEntity> { cont ->

                    try {
                        val call: Call = request.execute()
                        call.enqueue(object : Callback {
                            override fun onResponse(call: Call, response: Response) {
                                Log("networklog onResponse code: ${response.code}")
                                val checker = ApiErrorChecker
                                val extra: RequestExtra = request.extra
                                Log("networklog HandleResponseUtil handle code: ${response.code}")
                                // Non-2xx codes other than 500 fail at once with the HTTP message;
                                // a 500 falls through because its body may carry a structured
                                // error.
                                if (!response.isSuccessful && response.code != 500) {
                                    cont.resumeWithException(MessageErrorException(response.message))
                                } else {
                                    try {
                                        Log("networklog handleResponse response code: ${response.code} body: ${response.body}")
                                        val responseUrl = response.request.url
                                        val content = response.body?.string() ?: ""
                                        // An empty or missing body is treated as an error, never
                                        // as an empty config.
                                        if (content.isEmpty()) {
                                            throw MessageErrorException("response 数据为空")
                                        }
                                        // For a 500, the body must be JSON that the checker
                                        // reports as an error, otherwise a generic ServerException
                                        // is thrown; JSON bodies with a 2xx code also pass through
                                        // handleError.
                                        if (response.code == 500) {
                                            if (!JsonValidator.isJson(content) || !checker.hasError(JSONObject(content))) {
                                                throw ServerException("服务器错误", 500)
                                            }
                                            checker.handleError(content, extra.retryable, responseUrl)
                                        } else if (JsonValidator.isJson(content)) {
                                            checker.handleError(content, extra.retryable, responseUrl)
                                        }
                                        // Whether the payload is encrypted comes from the
                                        // request's extra, not from the response.
                                        val entity: SplashAdEntity = if (extra.encrypted) {
                                            // encrypted payload: verify the signature, decrypt, then match the request id
                                            val json = JSONObject(content)
                                            val sign = json.optString("sign")
                                            val securityData = json.optString("data")
                                            // The signature covers the still-encrypted data
                                            // string; after decryption the echoed qzRequestId must
                                            // equal this request's id, and any mismatch throws
                                            // ServerException.
                                            if (!SecurityUtil.verifySignature(securityData, sign)) {
                                                throw ServerException("服务器错误", 500)
                                            }
                                            val decrypted = JSONObject(SecurityUtil.decryptString(securityData))
                                            if (decrypted.optString("qzRequestId") != extra.requestId) {
                                                throw ServerException("服务器错误", 500)
                                            }
                                            val data = decrypted.optString("data")
                                            MoshiProvider.createMoshi().adapter(SplashAdEntity::class.java).fromJson(data)
                                                ?: throw PlainErrorException("moshi fromJson return null json: $data")
                                        } else {
                                            val adapter = MoshiProvider.createMoshi().adapter(SplashAdEntity::class.java)
                                            val json = JSONObject(content)
                                            // Uses the "data" field when it is present and
                                            // non-null, otherwise the whole body. For example,
                                            // {"data":{…}} parses the inner object, while a body
                                            // without "data" is parsed as the entity itself.
                                            val dataContent = if (!json.isNull("data")) json.optString("data") else content
                                            adapter.fromJson(dataContent)
                                                ?: throw PlainErrorException("moshi fromJson return null content: $content")
                                        }
                                        Log("okhttp result :$entity")
                                        cont.resume(entity)
                                    } catch (e: Exception) {
                                        NetworkConfig.log(ErrorFormatter.format(e))
                                        cont.resumeWithException(e)
                                    }
                                }
                            }

                            override fun onFailure(call: Call, e: IOException) {
                                Log("networklog onFailure")
                                cont.resumeWithException(MessageErrorException(e.message ?: ""))
                            }
                        })
                        // If the coroutine is cancelled, for example when lifecycleScope ends on
                        // destroy, the pending HTTP call is cancelled too.
                        cont.invokeOnCancellation {
                            if (!call.isCanceled()) {
                                call.cancel()
                            }
                        }

                    } catch (throwable: Exception) {
                        // A synchronous failure from execute() is wrapped so onError handles it
                        // like any network failure.
                        cont.resumeWithException(MessageErrorException(throwable.message.orEmpty()))
                    }
                }.also {
                    Log("SplashAdEntity: $it")
                }
                // Only a positive adInterval overwrites the companion's countdownSeconds, which is
                // shared by all instances.
                if (result.adInterval > 0) {
                    updateCountdownSeconds(result.adInterval)
                }
                showAd(result)
            }

        }
    }

    /**
     * A new client is built for every request, with one-second connect, read and write timeouts
     * and no retry, so a stalled call fails quickly through onFailure. Body logging is added only
     * in debug builds.
     */
    private fun createHttpClient(): OkHttpClient = OkHttpClient().newBuilder().apply {
        connectTimeout(1L, TimeUnit.SECONDS)
        readTimeout(1L, TimeUnit.SECONDS)
        retryOnConnectionFailure(false)
        writeTimeout(1L, TimeUnit.SECONDS)
        addInterceptor(ApiHeaderInterceptor())

        if (AppConfig.isDebugEnabled()) {
            addInterceptor(HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            })
        }

    }.build()

    /**
     * Buckets the screen width into a size string: 720 gives "800x480", 1080 gives "1280x720" and
     * 1440 gives "1920x1080"; each bound is inclusive, so exactly 800 still gives "800x480".
     */
    private fun resolveSize(): String {
        val w = ScreenUtils.getScreenWidth(activity)
        return when {
            w <= 800 -> "800x480"
            w <= 1280 -> "1280x720"
            else -> "1920x1080"
        }
    }

    /**
     * isQuthing chooses the host pair and isHostDebug chooses dev or production; the size bucket
     * is passed as a query parameter.
     */
    private fun buildSplashUrl(size: String): String {
        return if (isQuthing) {
            if (AppConfig.isHostDebug()) {
                "https://api-dev.first-app.example/base/ad/splash?size=$size"
            } else {
                "https://api.first-app.example/base/ad/splash?size=$size"
            }
        } else {
            if (AppConfig.isHostDebug()) {
                "https://api-dev.second-app.example/base/ad/splash?size=$size"
            } else {
                "https://api.second-app.example/base/ad/splash?size=$size"
            }
        }
    }

    /**
     * Loads the US platform's item list from the third-party endpoint. It parses the same way as
     * loadSplashAd but into a list, and on any error it moves on with playNextPlatform instead of
     * finishing.
     */
    private fun loadUsAdItems() {
        activity.lifecycleScope.launchSafe(onError = { playNextPlatform() }) {
            val size = resolveSize()
            startTime = System.currentTimeMillis()
            val url = buildThirdSplashUrl(size)
            val request: BaseRequest = GetRequest(
                CallParams(
                    url = url,
                    client = createHttpClient(),
                )
            )
            val result = suspendCancellableCoroutine<List<SplashAdItemEntity>> { cont ->

                try {
                    val call: Call = request.execute()
                    call.enqueue(object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            Log("networklog onResponse code: ${response.code}")
                            val checker = ApiErrorChecker
                            val extra: RequestExtra = request.extra
                            Log("networklog HandleResponseUtil handle code: ${response.code}")
                            if (!response.isSuccessful && response.code != 500) {
                                cont.resumeWithException(MessageErrorException(response.message))
                            } else {
                                try {
                                    Log("networklog handleResponse response code: ${response.code} body: ${response.body}")
                                    val responseUrl = response.request.url
                                    var content = response.body?.string() ?: ""
                                    if (content.isEmpty()) {
                                        throw MessageErrorException("response 数据为空")
                                    }
                                    if (response.code == 500) {
                                        if (!JsonValidator.isJson(content) || !checker.hasError(JSONObject(content))) {
                                            throw ServerException("服务器错误", 500)
                                        }
                                        checker.handleError(content, extra.retryable, responseUrl)
                                    } else if (JsonValidator.isJson(content)) {
                                        checker.handleError(content, extra.retryable, responseUrl)
                                    }
                                    // A parameterized type is needed so Moshi builds an adapter
                                    // for List<SplashAdItemEntity> rather than a raw list.
                                    val listType = Types.newParameterizedType(List::class.java, SplashAdItemEntity::class.java)
                                    val items: List<SplashAdItemEntity> = if (extra.encrypted) {
                                        // encrypted payload: verify the signature, decrypt, then match the request id
                                        val json = JSONObject(content)
                                        val sign = json.optString("sign")
                                        val securityData = json.optString("data")
                                        if (!SecurityUtil.verifySignature(securityData, sign)) {
                                            throw ServerException("服务器错误", 500)
                                        }
                                        val decrypted = JSONObject(SecurityUtil.decryptString(securityData))
                                        if (decrypted.optString("qzRequestId") != extra.requestId) {
                                            throw ServerException("服务器错误", 500)
                                        }
                                        val data = decrypted.optString("data")
                                        MoshiProvider.createMoshi().adapter<List<SplashAdItemEntity>>(listType).fromJson(data)
                                            ?: throw PlainErrorException("moshi fromJson return null json: $data")
                                    } else if (content.isEmpty() || content == "{}") {
                                        MoshiProvider.createMoshi().adapter<List<SplashAdItemEntity>>(listType).fromJson("[]")
                                            ?: throw PlainErrorException("moshi fromJson return null json: []")
                                    } else {
                                        // When the body passes JsonValidator.isJson, it is
                                        // replaced by its "data" field string before list parsing;
                                        // otherwise the body is parsed as is.
                                        if (JsonValidator.isJson(content)) {
                                            content = JSONObject(content).optString("data")
                                        }
                                        val arrayDataString = content
                                        MoshiProvider.createMoshi().adapter<List<SplashAdItemEntity>>(listType).fromJson(arrayDataString)
                                            ?: throw PlainErrorException("moshi fromJson return null json: $arrayDataString")
                                    }
                                    Log("okhttp result :$items")
                                    cont.resume(items)
                                } catch (e: Exception) {
                                    NetworkConfig.log(ErrorFormatter.format(e))
                                    cont.resumeWithException(e)
                                }
                            }
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            Log("networklog onFailure")
                            cont.resumeWithException(MessageErrorException(e.message ?: ""))
                        }
                    })
                    cont.invokeOnCancellation {
                        if (!call.isCanceled()) {
                            call.cancel()
                        }
                    }

                } catch (throwable: Exception) {
                    cont.resumeWithException(MessageErrorException(throwable.message.orEmpty()))
                }
            }
            // Only active items count; if none remain, the next platform is tried.
            if (result.filter { it.isActive() }.isEmpty()) {
                playNextPlatform()
            } else {
                showItemList(result.filter { it.isActive() })
            }
        }
    }

    private fun buildThirdSplashUrl(size: String): String {
        return if (isQuthing) {
            if (AppConfig.isHostDebug()) {
                "https://api-dev.first-app.example/base/ad/third/splash?size=$size"
            } else {
                "https://api.first-app.example/base/ad/third/splash?size=$size"
            }
        } else {
            if (AppConfig.isHostDebug()) {
                "https://api-dev.second-app.example/base/ad/third/splash?size=$size"
            } else {
                "https://api.second-app.example/base/ad/third/splash?size=$size"
            }
        }
    }


    /**
     * Finishes only when this screen is active and AdPlatformState allows it. If either check
     * fails nothing happens, and onResume is the path that retries.
     */
    private fun tryFinish() {
        Log("$logTAG :$isActive ${AdPlatformState.canFinish()}")
        if (isActive && AdPlatformState.canFinish()) {
            onBeforeFinish()
            activity.finish()
        }
    }

    /**
     * Keeps the splash up for at least timeoutMillis from startTime: remaining = 500 −
     * min(elapsed, 500). For example, 120 ms elapsed gives a 380 ms delay, while 900 ms gives 0.
     * On the override path startTime is 0, so elapsed is huge and the delay is 0.
     */
    private fun scheduleFinish() {
        if (!isActive) return
        val elapsed = System.currentTimeMillis() - startTime
        val remaining = timeoutMillis - elapsed.coerceAtMost(timeoutMillis)
        activity.lifecycleScope.launchSafe {
            delay(remaining)
            tryFinish()
        }
    }

    private fun adjustSkipAndInfoMargins() {
        tvInfo.setMargins(top = getSkipTopOffset() + activity.resources.getDimension(R.dimen.dp15).toInt())
        tvSkip.setMargins(top = getSkipTopOffset() + activity.resources.getDimension(R.dimen.dp15).toInt())
    }


    /**
     * Must run before loadSplashAd. Passing adLayout as root attaches the inflated layout to it.
     * The method then binds the views, applies the subclass top offset and registers for pause,
     * resume and destroy events.
     */
    fun inflateAdLayout(adLayout: ViewGroup) {
        Log("onCreate")
        val parentView = View.inflate(activity, R.layout.splash_ad_layout, adLayout)
        tvSkip = parentView.findViewById(R.id.tv_skip)
        tvInfo = parentView.findViewById(R.id.tv_info)
        adjustSkipAndInfoMargins()

        adContainer = parentView.findViewById(R.id.rl_container)
        splashImage = parentView.findViewById<ImageView>(R.id.splash_image)
        activity.lifecycle.addObserver(this)
    }

    private fun showGdtAd() {}

    /**
     * Does nothing if no item was chosen. It reports SUCCESS, shows the pass-ad title only for ad
     * items when a title exists and the screen is not US-only, and starts the countdown.
     */
    private fun showCurrentItem() {
        val item = itemEntity ?: return
        splashImage.show()
        val adReportUtil = AdReportUtil(item.adPlatform, item.id.toString(), "", item.url)
        adReportUtil.report(AdReportState.SUCCESS)

        if (isOnlyUsAd()) {
            tvInfo.hide()
        } else {
            if (item.ad && !mSplashAdEntity?.passAdTitle.isNullOrEmpty()) {
                tvInfo.visibility = if (shouldShowInfo()) View.VISIBLE else View.GONE
                tvInfo.text = mSplashAdEntity?.passAdTitle ?: ""
                tvInfo.setOnClickListener {
                    isActive = false
                    openAdUrl(mSplashAdEntity!!.passAdUrl)
                }
            }
        }
        // playTime is in milliseconds and integer division drops the remainder; for example, 3500
        // gives a 3-second countdown.
        startCountdown((item.playTime / 1000)) {
            adReportUtil.report(AdReportState.CLOSE)
        }

        // A tap is ignored when the item has no URL; otherwise CLICK is reported before the URL is
        // opened.
        splashImage.setOnClickListener {
            if (itemEntity!!.url.isEmpty()) return@setOnClickListener
            adReportUtil.report(AdReportState.CLICK)
            openItemUrl(itemEntity!!.url)

        }
    }

    /**
     * TT ads always get a fixed 5-second countdown, and the skip tap reports CLOSE.
     */
    private fun showTtAd() {
        val adReportUtil = AdReportUtil(AdPlatform.TT)
        configureSkipForAd()
        startCountdown(5) {
            adReportUtil.report(AdReportState.CLOSE)
        }
    }

    /**
     * A missing placement id skips straight to the next platform; otherwise the loader reports
     * back through this listener.
     */
    private fun playTencentAd() {
        Log("playTencentAd")
        currentPlatform = AdPlatform.GDT
        val placement = AdSlotConfig.getPlatformId(AdPlatform.GDT)
        if (placement == null) {
            playNextPlatform()
            return
        }
        SplashAdLoader(
            activity, placement, adContainer, this@SplashManager
        ).prepare()
    }

    /**
     * Picks one item uniformly at random. nextInt requires a non-empty list, and both callers pass
     * only non-empty lists. A successful image load calls onPlatformShown (US goes to
     * showCurrentItem), and a failed load calls onLoadFailed.
     */
    private fun showItemList(list: List<SplashAdItemEntity>?) {
        currentPlatform = AdPlatform.US
        itemList = list
        list?.let {
            itemEntity = it[Random().nextInt(it.size)]
            itemEntity?.let { item ->
                splashImage.load(item.image) {
                    listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onError(request: ImageRequest, throwable: Throwable) {
                            onLoadFailed()
                        }

                        override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                            onPlatformShown()
                        }

                        override fun onCancel(request: ImageRequest) {

                        }

                    })
                }
            }

        }
    }

    /**
     * An empty queue ends the flow through scheduleFinish. Otherwise one config is polled, the
     * platform image view is shown only for style 0, and the config's name code is mapped to a
     * platform; codes matching none of the three take no action.
     */
    private fun playNextPlatform() {
        if (platformQueue.isEmpty()) {
            scheduleFinish()
            return
        }
        val platform = platformQueue.poll()!!
        Log("playPlatformAd: ${platform.name}")
        platformImageView?.setVisible(platform.style == 0)
        val playPlatform = AdPlatform.findByCode(platform.name)
        when (playPlatform) {
            AdPlatform.TT -> playToutiaoAd()
            AdPlatform.US -> loadUsAdItems()
            AdPlatform.GDT -> playTencentAd()
            else -> {
                // ignore null
            }
        }
    }

    /**
     * Same placement check as the GDT path, but this loader is started with init() rather than
     * prepare().
     */
    private fun playToutiaoAd() {
        Log("playToutiaoAd width:${adContainer.width} height: ${adContainer.height}")
        currentPlatform = AdPlatform.TT
        val placement = AdSlotConfig.getPlatformId(AdPlatform.TT)
        if (placement == null) {
            playNextPlatform()
            return
        }
        SplashAdLoader(
            activity, placement, adContainer, this@SplashManager
        ).init()
    }

    /**
     * Sorts active splashes into two lists. Non-ad items go into both, ad items of type 0 go into
     * list only, and other ad types are dropped. For example, [non-ad A, ad type 0 B, ad type 1 C]
     * gives list [A, B] and usList [A]. Platform configs are queued only when list is empty.
     */
    private fun showAd(entity: SplashAdEntity) {
        mSplashAdEntity = entity
        Log("showAd: $entity")
        val list = mutableListOf<SplashAdItemEntity>()
        val usList = mutableListOf<SplashAdItemEntity>()
        entity.splashes.forEach {
            if (!it.isActive()) return@forEach
            if (!it.ad) {
                list.add(it)
                usList.add(it)
            } else if (it.type == 0) {
                list.add(it)
            }
        }
        if (isOnlyUsAd()) {
            if (usList.size > 0) {
                showItemList(usList)
            } else {
                scheduleFinish()
            }
        } else {
            if (list.size > 0) {
                showItemList(list)
            } else if (entity.adPlatformConfigs.isNotEmpty()) {
                entity.adPlatformConfigs.filter { it.isNameValid() }.forEach {
                    platformQueue.offer(it)
                }
                playNextPlatform()
            } else {
                scheduleFinish()
            }
        }
    }

    /**
     * Shows the initial skip label; without a fetched entity, as on the override path, it stops
     * before setting up tvInfo.
     */
    private fun configureSkipForAd() {
        tvSkip.show()
        tvSkip.text = "跳过 5S"
        val adEntity = mSplashAdEntity ?: return
        tvInfo.visibility = if (shouldShowInfo()) View.VISIBLE else View.GONE
        tvInfo.text = adEntity.passAdTitle
        tvInfo.setOnClickListener {
            isActive = false
            openAdUrl(adEntity.passAdUrl)

        }
    }

    /**
     * Waits 200 ms, then starts only TT or GDT directly; any other platform does nothing.
     */
    private fun testPlatform(platform: AdPlatform) {
        activity.lifecycleScope.launchSafe {
            delay(200)
            Log("$logTAG testPlatform: $platform")
            when (platform) {
                AdPlatform.TT -> playToutiaoAd()
                AdPlatform.GDT -> playTencentAd()
                else -> {
                    // ignore null
                }
            }
        }
    }

    /**
     * 开始倒计时
     *
     * @param second 倒计时时间（单位：秒）
     */
    private fun startCountdown(second: Int, closeReport: () -> Unit) {
        // Each tick runs on the Timer's background thread, so view updates are posted to the UI
        // thread.
        tvSkip.show()
        var seconds = second
        // Cancelling first keeps only one countdown ticking when a new one starts.
        listenTimer?.cancel()
        // The timer fires immediately and then every second. For second = 5, the ticks show 5, 4,
        // 3, 2, 1, and the sixth tick (about 5 s in) cancels the timer and calls tryFinish.
        listenTimer = timer(period = 1000L) {
            activity.runOnUiThread {
                if (seconds > 0) {
                    tvSkip.text = "跳过 ${seconds}S"
                    seconds--
                } else {
                    listenTimer?.cancel()
                    listenTimer = null
                    tryFinish()
                }
            }
        }
        // Skip reports CLOSE through the caller's lambda and then attempts to finish; if tryFinish
        // declines, the timer keeps running.
        tvSkip.setOnClickListener {
            closeReport()
            tryFinish()
        }
    }

    /**
     * Stops the countdown so no tick posts to a destroyed activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Log("onDestroy")
        listenTimer?.cancel()
        listenTimer = null
    }

    /**
     * While paused, every finish attempt is held back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Log("onPause")
        isActive = false
    }

    /**
     * Only when isActive had been cleared, by a pause or a pass-ad tap, does returning trigger the
     * finish that was held back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        Log("onResume")
        if (!isActive) {
            isActive = true
            tryFinish()
        }
    }

    /**
     * countdownSeconds lives in the companion, so a value set from one response is shared by every
     * SplashManager in the process.
     */
    companion object {
        private var countdownSeconds = 60

        fun updateCountdownSeconds(seconds: Int) {
            countdownSeconds = seconds
        }
    }

}
