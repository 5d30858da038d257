package flutterpage

import com.idlefish.flutterboost.containers.FlutterBoostFragment

/** A Flutter score page in a fragment on the shared engine, opened at a route with its parameters. */
class ScoreFlutterFragment : FlutterBoostFragment() {
    class Builder {
        private val builder = CachedEngineFragmentBuilder(ScoreFlutterFragment::class.java)

        fun route(path: String) = apply { builder.url(path) }

        fun params(params: Map<String, Any?>) = apply { builder.urlParams(params) }

        fun build(): ScoreFlutterFragment = builder.build()
    }
}
