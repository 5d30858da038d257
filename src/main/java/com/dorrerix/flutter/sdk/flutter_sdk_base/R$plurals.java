/*
 * Holds one plural resource ID, 2131689472, between the layout and string ID ranges.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_base;

public final class R$plurals {
    private R$plurals() {
    }

    public static int mtrl_badge_content_description = 2131689472;
}
