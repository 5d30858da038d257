/*
 * Holds integer IDs for two XML resources, each read by field name.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_weibo;

public final class R$xml {
    public static int base_file_paths = 0x7f140000;
    public static int filepaths = 0x7f140001;

    private R$xml() {
    }
}
