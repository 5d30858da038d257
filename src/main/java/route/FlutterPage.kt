package route

/** Flutter pages the native screens open through FlutterBoost, by route name. */
enum class FlutterPage(val route: String) {
    SmartScore("smartScore"),
}
