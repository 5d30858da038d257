package flutterapi;

import androidx.annotation.NonNull;

import com.idlefish.flutterboost.FlutterBoost;

import app.bridge2.RecordPigeonUtils;
import io.flutter.plugin.common.BinaryMessenger;

/**
 * Calls from the host to the smart score page on the FlutterBoost engine, one instance per
 * process: its record state and time, on the tree's RecordFlutterApi (the channels on which the
 * PDF score page sends the same).
 */
public class FlutterApiProvider extends RecordPigeonUtils.RecordFlutterApi {
    private static FlutterApiProvider instance;

    public FlutterApiProvider(@NonNull BinaryMessenger argBinaryMessenger) {
        super(argBinaryMessenger);
    }

    public static synchronized FlutterApiProvider getInstance() {
        if (instance == null) {
            instance = new FlutterApiProvider(FlutterBoost.instance().getEngine().getDartExecutor());
        }
        return instance;
    }

    public void setRecordState(@NonNull Boolean isRecordingArg, @NonNull Reply<Void> callback) {
        updateRecordState(isRecordingArg, callback);
    }
}
