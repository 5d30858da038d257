/*
 * Holds the single xml resource ID: type 0x14, entry 0.
 */
package com.dorrerix.wechat;

public final class R$xml {
  public static int base_file_paths = 0x7f140000;

  private R$xml() {}
}
