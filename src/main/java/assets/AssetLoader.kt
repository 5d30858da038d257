package assets

import android.content.Context
import android.content.res.AssetFileDescriptor
import io.flutter.FlutterInjector

/** Opens a Flutter asset (its name as Dart knows it) from the app's assets. */
object AssetLoader {
    fun openAssetFd(context: Context, path: String): AssetFileDescriptor =
        context.assets.openFd(FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(path))
}
