package flutterapi;

import androidx.annotation.NonNull;

import com.idlefish.flutterboost.FlutterBoost;

import java.util.ArrayList;
import java.util.Arrays;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Generated class from Pigeon (StaveScoreFlutterApi): calls from the host to the smart score page on
 * the FlutterBoost engine, one instance per process.
 */
@SuppressWarnings({"unused", "unchecked"})
public class FlutterApiProvider {
    private static FlutterApiProvider instance;
    private final BinaryMessenger binaryMessenger;

    public FlutterApiProvider(@NonNull BinaryMessenger argBinaryMessenger) {
        this.binaryMessenger = argBinaryMessenger;
    }

    public static synchronized FlutterApiProvider getInstance() {
        if (instance == null) {
            instance = new FlutterApiProvider(FlutterBoost.instance().getEngine().getDartExecutor());
        }
        return instance;
    }

    /** Public interface for sending reply. */
    public interface Reply<T> {
        void reply(T reply);
    }

    public void setRecordState(@NonNull Boolean isRecordingArg, @NonNull Reply<Void> callback) {
        send("setRecordState", isRecordingArg, callback);
    }

    public void updateRecordTime(@NonNull String timeArg, @NonNull Reply<Void> callback) {
        send("updateRecordTime", timeArg, callback);
    }

    private void send(String method, Object arg, Reply<Void> callback) {
        BasicMessageChannel<Object> channel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.StaveScoreFlutterApi." + method,
                        StandardMessageCodec.INSTANCE);
        channel.send(new ArrayList<>(Arrays.asList(arg)), channelReply -> callback.reply(null));
    }
}
