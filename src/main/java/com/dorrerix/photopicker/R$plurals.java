package com.dorrerix.photopicker;

/**
 * Type byte 0x0f marks plurals. Resolve them with getQuantityString, which takes a count.
 */
public final class R$plurals {
  public static int mtrl_badge_content_description = 0x7f0f0000;

  /**
   * The private constructor stops instantiation; only the static field is used.
   */
  private R$plurals() {
  }
}
