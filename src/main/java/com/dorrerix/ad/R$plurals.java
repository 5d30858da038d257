/*
 * Holds the one plurals resource ID, under type byte 0x0f.
 */
package com.dorrerix.ad;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;
  
  private R$plurals() {}
}
