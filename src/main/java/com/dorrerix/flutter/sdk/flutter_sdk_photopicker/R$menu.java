/*
 * Holds the single menu resource id, with type byte 0x0d, in the form MenuInflater.inflate
 * accepts.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_photopicker;

public final class R$menu {


    public static int ucrop_menu_activity = 0x7f0d0000;

    private R$menu() {
    }
}
