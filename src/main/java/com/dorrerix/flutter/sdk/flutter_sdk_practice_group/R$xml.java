/*
 * Holds the integer ids of four XML resources, all in type block 0x7f14, with entry indices that
 * skip some values.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_practice_group;

public final class R$xml {
  public static int base_file_paths = 0x7f140000;

  public static int net_sec = 0x7f140003;

  public static int pickers_plugin_file_path = 0x7f140005;

  public static int ps_file_paths = 0x7f140006;

  private R$xml() {}
}
