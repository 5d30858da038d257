package image

import android.content.Context
import android.graphics.drawable.Drawable
import io.flutter.FlutterInjector

/**
 * Drawables named by the Flutter side: a Flutter asset name, opened from the app's assets through
 * the Flutter lookup key.
 */
object DrawableLoader {

    /** Null when the asset is not there or can't be decoded. */
    fun load(context: Context, assetName: String): Drawable? = try {
        val key = FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(assetName)
        context.assets.open(key).use { Drawable.createFromStream(it, assetName) }
    } catch (e: Exception) {
        null
    }
}
