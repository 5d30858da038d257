/*
 * Holds the one XML resource ID, type byte 0x14, for reading through getXml.
 */
package com.example.mid_play_sdk;

public final class R$xml {
  public static int base_file_paths = 0x7f140000;

  private R$xml() {}
}
