/*
 * Holds one plurals resource ID as a mutable static int field.
 */
package com.meldelin.dorrerix.meldelin;

public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
