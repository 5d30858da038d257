/*
 * Holds one plural resource ID, passed to Resources.getQuantityString for lookup.
 */
package com.dorrerix.flutter_sdk_ad;

public final class R$plurals {
    public static int mtrl_badge_content_description = 0x7f0f0000;

    private R$plurals() {}
}
