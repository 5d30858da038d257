package pigeonapi

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/** Base of the practice plug-in's pigeon implementations: the activity binding they work with. */
abstract class PigeonApi {
    var binding: ActivityPluginBinding? = null
        private set

    open fun onAttachedToEngine(binding: ActivityPluginBinding) {
        this.binding = binding
    }

    open fun onDestroy() {
        binding = null
    }
}
