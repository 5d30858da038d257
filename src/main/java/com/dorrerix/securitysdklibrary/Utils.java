/*
 * Static helpers that pass bytes or a string to MD5UtilKt.toMD5 and return its string.
 */
package com.dorrerix.securitysdklibrary;

public class Utils {

    public static String md5(byte[] data) {
        return MD5UtilKt.toMD5(data);
    }

    public static String md5(String data) {
        return MD5UtilKt.toMD5(data);
    }
}
