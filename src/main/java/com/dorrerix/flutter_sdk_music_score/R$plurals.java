/*
 * Holds one int identifier, 0x7f0f0000, in an uninstantiable class.
 */
package com.dorrerix.flutter_sdk_music_score;

public final class R$plurals {

  private R$plurals() {}

  public static int mtrl_badge_content_description = 0x7f0f0000;
}
