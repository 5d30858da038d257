/*
 * Exposes one call from Flutter to Android over a platform message channel. setUp binds a host
 * implementation to the uploadPushToken channel, and each incoming message runs it and answers
 * with a list. That list is [null] when the call returns, or the three-element list from wrapError
 * when it throws. Passing a null implementation removes the handler instead.
 */
package app.bridge2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PushPigeonUtils {
    /**
     * Packs a throwable into the failure reply: its toString, its simple class name, then the
     * cause plus the full stack trace. For example, new IllegalStateException("x") gives
     * ["java.lang.IllegalStateException: x", "IllegalStateException", "Cause: null, Stacktrace:
     * ..."].
     */
    @NonNull
    public static ArrayList wrapError(@NonNull Throwable exception) {
        ArrayList errorList = new ArrayList(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add(
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }

    /**
     * 推送
     */
    public interface PushHostApi {
        /**
         * 获取上传推送Token
         */
        void uploadPushToken();

        /**
         * The codec used by PushHostApi.
         */
        static MessageCodec<Object> getCodec() {
            return new StandardMessageCodec();
        }

        /**
         * Sets up an instance of `PushHostApi` to handle messages through the `binaryMessenger`.
         */
        static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable PushHostApi api) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_knowrhythm.PushHostApi.uploadPushToken",
                            getCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            // The incoming message is ignored because the call takes no arguments.
                            ArrayList<Object> wrapped = new ArrayList<Object>();
                            try {
                                api.uploadPushToken();
                                // Index 0 holds the return value, and this call has none, so a
                                // successful reply is a single null.
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }
}
