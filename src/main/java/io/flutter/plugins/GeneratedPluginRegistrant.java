/*
 * Adds each plug-in to the engine's registry in the order written, each inside its own try block,
 * so a plug-in whose constructor or registration throws leaves the rest to register.
 */
package io.flutter.plugins;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * As the Flutter tool generates it from the plug-ins that support Android: the engine calls
 * registerWith when it is made. A plug-in that fails to register is logged and skipped.
 */
@Keep
public final class GeneratedPluginRegistrant {
  /**
   * Log tag for the registration failures below.
   */
  private static final String TAG = "GeneratedPluginRegistrant";
  /**
   * Catches Exception only, so an Error thrown while making a plug-in is not handled here and
   * stops the rest.
   */
  public static void registerWith(@NonNull FlutterEngine flutterEngine) {
    try {
      flutterEngine.getPlugins().add(new com.dorrerix.flutter.sdk.flutter_sdk_base.FlutterSdkBasePlugin());
    } catch (Exception e) {
      // Each message names the Flutter package first, then the plug-in class, so the log tells
      // which dependency failed.
      Log.e(TAG, "Error registering plugin flutter_sdk_base, com.dorrerix.flutter.sdk.flutter_sdk_base.FlutterSdkBasePlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.login.plugin.FlutterLoginPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin flutter_sdk_login, app.login.plugin.FlutterLoginPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new flutter.musicscore.MusicScorePlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin flutter_sdk_music_score, flutter.musicscore.MusicScorePlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new piano.keyboard.plugin.PianoKeyboardPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin meldelin, piano.keyboard.plugin.PianoKeyboardPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.fileupload.FlutterUploadPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin flutter_sdk_upload, app.fileupload.FlutterUploadPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.webview.WebViewPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin webview, app.webview.WebViewPlugin", e);
    }
    try {
      // This message and the next carry only the class name, with no package before it.
      flutterEngine.getPlugins().add(new app.plugin.AppPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin app.plugin.AppPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.stub.StubPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin app.stub.StubPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.plugin3.FilePlayPlugin());
    } catch (Exception e) {
      // flutter_sdk_practice is the package whose Pigeon channels AppStatusFlutterApi sends on.
      Log.e(TAG, "Error registering plugin flutter_sdk_practice, app.plugin3.FilePlayPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new tuner.FlutterTunerSdkPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin flutter_tuner_sdk, tuner.FlutterTunerSdkPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.plugin2.SdkPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin flutter_sdk_pay, app.plugin2.SdkPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new wechat.WechatLoginPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin wechat, wechat.WechatLoginPlugin", e);
    }
    try {
      flutterEngine.getPlugins().add(new app.share.SharePlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin share, app.share.SharePlugin", e);
    }
    try {
      // Last plug-in; registerWith returns once this block has run, whatever failed above.
      flutterEngine.getPlugins().add(new videopicker.VideoPickerPlugin());
    } catch (Exception e) {
      Log.e(TAG, "Error registering plugin video_picker, videopicker.VideoPickerPlugin", e);
    }
  }
}
