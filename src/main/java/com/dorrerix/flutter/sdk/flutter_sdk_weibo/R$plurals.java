/*
 * Holds the integer ID of one plural string resource, for quantity-based lookups.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_weibo;

public final class R$plurals {
    public static int mtrl_badge_content_description = 0x7f0f0000;

    private R$plurals() {
    }
}
