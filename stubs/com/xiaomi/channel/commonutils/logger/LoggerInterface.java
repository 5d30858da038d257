// Stand-in for Xiaomi MiPush's logger interface (com.xiaomi, not on any registry).
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
    void log(String content);

    void log(String content, Throwable t);
}
