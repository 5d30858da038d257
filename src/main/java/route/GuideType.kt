package route

/** The guide pages, by Flutter route name. */
enum class GuideType(val route: String) {
    UserGuider("userGuider"),
}
