// Stand-in for Huawei HMS's API error (com.huawei.hms, not on any registry).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
