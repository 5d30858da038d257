/*
 * Holds the integer resource ID of the single plurals resource, mtrl_badge_content_description.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_webview;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
