/*
 * Holds the one XML resource ID, under type byte 0x14.
 */
package com.dorrerix.ad;

public final class R$xml {
  public static int base_file_paths = 0x7f140000;
  
  private R$xml() {}
}
