/*
 * Holds the single plural resource ID: type 0x0f, entry 0.
 */
package com.dorrerix.wechat;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
