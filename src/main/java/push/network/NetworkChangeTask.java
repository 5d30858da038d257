/*
 * A Runnable that captures a receiver and a context, so the receiver's static method a can be
 * queued and run later with them.
 */
package push.network;

import android.content.Context;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

public class NetworkChangeTask implements Runnable {
    public final NetworkStatusReceiver receiver;
    public final Context context;

    public NetworkChangeTask(NetworkStatusReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void run() {
        NetworkStatusReceiver.a(this.receiver, this.context);
    }
}
