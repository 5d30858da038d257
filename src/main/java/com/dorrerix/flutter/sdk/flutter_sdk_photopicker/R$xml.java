/*
 * Maps four XML resource names to ids with package byte 0x7f and type byte 0x14, the kind
 * Resources.getXml opens as an XmlResourceParser. Their entries, 0, 3, 5 and 6, are not
 * consecutive.
 */
package com.dorrerix.flutter.sdk.flutter_sdk_photopicker;

public final class R$xml {


    public static int base_file_paths = 0x7f140000;


    public static int net_sec = 0x7f140003;


    public static int pickers_plugin_file_path = 0x7f140005;


    public static int ps_file_paths = 0x7f140006;

    private R$xml() {
    }
}
