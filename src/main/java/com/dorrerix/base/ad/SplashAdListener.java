/*
 * Declares one no-argument callback, onDismiss, for implementers to receive.
 */
package com.dorrerix.base.ad;

public interface SplashAdListener {

    void onDismiss();
}
