/*
 * Holds the integer id of the one menu resource: entry 0 of type block 0x7f0d.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_practice_group;

public final class R$menu {
  public static int ucrop_menu_activity = 0x7f0d0000;

  private R$menu() {}
}
