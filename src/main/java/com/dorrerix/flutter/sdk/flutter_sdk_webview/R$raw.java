/*
 * Holds the integer resource ID of the single raw resource, ps_click_music.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_webview;

public final class R$raw {
  public static int ps_click_music = 0x7f100000;

  private R$raw() {}
}
