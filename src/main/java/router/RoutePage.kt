package router

import android.app.Activity
import com.dorrerix.konwrhythm.business.community.CommunityActivity
import com.idlefish.flutterboost.containers.FlutterBoostActivity

/** The pages that open by route path, each with its screen; a Flutter page opens in flutter_boost's container. */
enum class RoutePage(private val path: String, val target: Class<out Activity>) {
    CommunityPage("/community/detail", CommunityActivity::class.java),
    PlatformRevenuePage("/mine/platformRevenue", FlutterBoostActivity::class.java),
    UploadPage("/upload/works", FlutterBoostActivity::class.java);

    fun routePath(): String = path
}
