/*
 * Holds one plurals resource ID, read with Resources.getQuantityString and a count.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_wechat;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
