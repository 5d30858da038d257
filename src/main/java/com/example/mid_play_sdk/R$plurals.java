/*
 * Holds one plural-string resource ID, type byte 0x0f, for quantity-dependent text.
 */
package com.example.mid_play_sdk;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
