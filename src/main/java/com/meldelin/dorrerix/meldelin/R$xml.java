/*
 * Holds one XML resource ID, read through a static field.
 */
package com.meldelin.dorrerix.meldelin;

public final class R$xml {
  public static int base_file_paths = 0x7f140000;

  private R$xml() {}
}
