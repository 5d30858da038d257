// Stand-in for Huawei HMS Core's availability codes (com.huawei.hms, not on any registry).
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
