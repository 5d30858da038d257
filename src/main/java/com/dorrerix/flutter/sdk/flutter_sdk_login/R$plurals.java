/*
 * Holds one named plural-resource identifier, 0x7f0f0000, without behaviour.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_login;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {
  }
}
