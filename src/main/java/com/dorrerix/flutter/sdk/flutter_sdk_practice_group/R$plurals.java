/*
 * Holds the integer id of the one plurals resource: entry 0 of type block 0x7f0f.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_practice_group;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
