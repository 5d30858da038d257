/*
 * Holds one XML resource ID, 2132017152, the highest value across these four classes.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_base;

public final class R$xml {
    private R$xml() {
    }

    public static int base_file_paths = 2132017152;
}
