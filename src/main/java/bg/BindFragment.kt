package bg

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * The Flutter page that binds a mobile number to the signed-in account, on the shared engine.
 */
class BindFragment : FlutterBoostFragment() {
    companion object {
        fun newInstance(): BindFragment =
            CachedEngineFragmentBuilder(BindFragment::class.java).url("/bind_page").build()
    }
}
