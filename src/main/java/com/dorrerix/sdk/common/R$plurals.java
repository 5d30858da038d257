/*
 * Holds a single plural id, 0x7f0f0000, in one static field.
 */
package com.dorrerix.sdk.common;

public final class R$plurals {

  public static int mtrl_badge_content_description = 0x7f0f0000;

  private R$plurals() {}
}
