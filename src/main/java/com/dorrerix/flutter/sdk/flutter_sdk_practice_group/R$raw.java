/*
 * Holds the integer id of the one raw resource file: entry 0 of type block 0x7f10.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_practice_group;

public final class R$raw {
  public static int ps_click_music = 0x7f100000;

  private R$raw() {}
}
