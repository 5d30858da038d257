package bg

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * The Flutter login page (the sign-in ways other than one-key login), on the shared engine.
 */
class FlutterFragment : FlutterBoostFragment() {
    companion object {
        fun newInstance(): FlutterFragment =
            CachedEngineFragmentBuilder(FlutterFragment::class.java).url("/login_page").build()
    }
}
