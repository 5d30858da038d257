package flutterapi

import com.idlefish.flutterboost.FlutterBoost
import pigeon.PdfScoreApi

/** Hands the PDF score page's host API to the shared Flutter engine. */
class PdfHostApiRegistry private constructor() {
    fun register(api: PdfScoreApi.HostApi) {
        PdfScoreApi.HostApi.setUp(FlutterBoost.instance().engine.dartExecutor.binaryMessenger, api)
    }

    companion object {
        val instance: PdfHostApiRegistry by lazy { PdfHostApiRegistry() }
    }
}
