// Stand-in for Xiaomi MiPush's result codes (com.xiaomi, not on any registry).
package com.xiaomi.mipush.sdk;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
