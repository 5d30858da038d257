/*
 * Holds one plurals resource id, with type byte 0x0f, which Resources.getQuantityString resolves
 * together with a count.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_photopicker;

public final class R$plurals {


    public static int mtrl_badge_content_description = 0x7f0f0000;

    private R$plurals() {
    }
}
