/*
 * Holds one plural-resource id for Resources.getQuantityString, which picks text by count.
 */
package com.example.flutter_tuner_sdk;

public final class R$plurals {

    private R$plurals() {
    }

    public static int mtrl_badge_content_description = 2131689472;
}
