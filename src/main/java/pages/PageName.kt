package pages

/** Pages opened by route path through router.Router. */
enum class PageName(private val path: String) {
    PlatformRevenuePage("/mine/platformRevenue");

    fun path(): String = path
}
