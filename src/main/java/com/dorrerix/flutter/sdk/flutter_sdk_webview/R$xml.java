/*
 * Holds integer IDs of four XML resources; low halves 0x0000, 0x0003, 0x0005, 0x0006 leave gaps.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_webview;

public final class R$xml {
  public static int base_file_paths = 0x7f140000;
  public static int net_sec = 0x7f140003;
  public static int pickers_plugin_file_path = 0x7f140005;
  public static int ps_file_paths = 0x7f140006;

  private R$xml() {}
}
