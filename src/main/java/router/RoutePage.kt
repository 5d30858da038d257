package router

import android.app.Activity
import com.dorrerix.konwrhythm.business.community.CommunityActivity

/** The pages that open by route path, each with its screen. */
enum class RoutePage(private val path: String, val target: Class<out Activity>) {
    CommunityPage("/community/detail", CommunityActivity::class.java);

    fun routePath(): String = path
}
