package plugin

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding

/**
 * Base of the Pigeon host APIs: keeps the activity that the engine is attached to, from attach
 * until detach (a config change keeps the old binding until the new one comes).
 */
abstract class ActivityPluginDelegate : ActivityAware {

    private var binding: ActivityPluginBinding? = null

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.binding = binding
    }

    override fun onDetachedFromActivityForConfigChanges() {}

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        this.binding = binding
    }

    override fun onDetachedFromActivity() {
        binding = null
    }

    /** The attached activity, or null while none is attached. */
    fun currentActivity(): Activity? = binding?.activity

    /** The attached activity as a context, or null while none is attached. */
    fun currentContext(): Context? = binding?.activity

    fun getActivity(): Activity? = currentActivity()

    fun activity(): Activity? = currentActivity()

    fun foregroundActivity(): Activity? = currentActivity()

    fun hostActivity(): Activity? = currentActivity()

    /** The attached activity as a lifecycle owner (a ComponentActivity is one). */
    fun getLifecycleOwner(): LifecycleOwner? = currentActivity() as? LifecycleOwner

    fun lifecycleOwner(): LifecycleOwner? = getLifecycleOwner()
}
