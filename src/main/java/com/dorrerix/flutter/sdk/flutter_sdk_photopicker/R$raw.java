/*
 * Holds one raw resource id, with type byte 0x10, which Resources.openRawResource opens as an
 * InputStream.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_photopicker;

public final class R$raw {


    public static int ps_click_music = 0x7f100000;

    private R$raw() {
    }
}
