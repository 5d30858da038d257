/*
 * Holds one int identifier, 0x7f140000, in an uninstantiable holder class.
 */
package com.dorrerix.flutter_sdk_music_score;

public final class R$xml {
  private R$xml() {}

  public static int base_file_paths = 0x7f140000;
}
