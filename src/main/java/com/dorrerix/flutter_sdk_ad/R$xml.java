/*
 * Maps the one XML resource name to its int resource ID.
 */
package com.dorrerix.flutter_sdk_ad;

public final class R$xml {
    public static int base_file_paths = 0x7f140000;

    private R$xml() {}
}
