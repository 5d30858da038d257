// Stand-in for the Flutter embedding (not on any registry): where the Flutter assets sit in the
// app's assets.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    public String getLookupKeyForAsset(String asset) {
        return "flutter_assets" + (asset.startsWith("/") ? "" : "/") + asset;
    }
}
