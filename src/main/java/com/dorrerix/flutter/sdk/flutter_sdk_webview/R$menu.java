/*
 * Holds the integer resource ID of the single menu resource, ucrop_menu_activity.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_webview;

public final class R$menu {
  public static int ucrop_menu_activity = 0x7f0d0000;

  private R$menu() {}
}
