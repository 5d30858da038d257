// Stand-in for vivo push's error (com.vivo.push, not on any registry).
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
