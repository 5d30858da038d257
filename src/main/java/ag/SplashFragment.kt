package ag

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/**
 * The Flutter splash page, built by SplashActivity on the shared engine.
 */
class SplashFragment : FlutterBoostFragment()
