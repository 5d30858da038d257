/*
 * Holds one XML resource ID, which Resources.getXml opens as a parser.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_wechat;

public final class R$xml {
  public static int base_file_paths = 0x7f140000;

  private R$xml() {}
}
