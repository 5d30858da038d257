/*
 * Holds one XML-resource id, readable at run time through Resources.getXml.
 */
package com.example.flutter_tuner_sdk;

public final class R$xml {

    private R$xml() {
    }

    public static int base_file_paths = 2132017152;
}
