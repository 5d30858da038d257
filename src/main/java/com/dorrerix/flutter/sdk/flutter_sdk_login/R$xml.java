/*
 * Holds one named xml-resource identifier, 0x7f140000, without behaviour.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_login;

public final class R$xml {
  public static int base_file_paths = 0x7f140000;

  private R$xml() {
  }
}
