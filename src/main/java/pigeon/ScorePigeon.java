/*
 * Routes the smart score page's Flutter calls to a StaveScorePageApi: setup registers one channel
 * per method, and channel installs a handler that unpacks the argument list, runs the method body
 * and answers with a map. Every answer holds either a "result" or an "error" entry, the latter
 * built by wrapError. Methods without a result answer through done as soon as the call returns;
 * the others receive a Result from result and answer when the host calls success or error,
 * possibly later. Passing null to setup clears each channel's handler.
 */
package pigeon;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/** Generated class from Pigeon: the smart score page's host API (only the members the host uses). */
@SuppressWarnings({"unchecked", "CodeBlock2Expr"})
public class ScorePigeon {

    // Each call's Result answers on that call's reply: success sends {result: value}, error sends
    // {error: wrapError's map}.
    public interface Result<T> {
        void success(T result);

        void error(Throwable error);
    }

    /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
    public interface StaveScorePageApi {
        void getPageConfig(@NonNull Result<Map<String, Object>> result);

        void onRecordingTimeChanged(@NonNull Double recordingTime);

        void renameScore(@NonNull Result<String> result);

        void getRecordState(@NonNull Result<Boolean> result);

        void setRecordingStatus(@NonNull Boolean isStarting);

        void onMarkupFinish(@NonNull byte[] markupChangedList, @NonNull Long page);

        void requestRecordPermission();

        void setPageType(@NonNull Long type);

        void saveScore(@NonNull Result<Boolean> result);

        void saveRecord();

        void setDoublePage(@NonNull Boolean doublePage);

        void openCommunity();

        void deleteScore(@NonNull Result<Boolean> result);

        /** The codec used by StaveScorePageApi. */
        static MessageCodec<Object> getCodec() {
            // Both sides must use the same codec; it carries the argument list in and the reply
            // map out.
            return StandardMessageCodec.INSTANCE;
        }

        /** Sets up an instance of `StaveScorePageApi` to handle messages through the `binaryMessenger`. */
        static void setup(@NonNull BinaryMessenger binaryMessenger, @Nullable StaveScorePageApi api) {
            // Passing null instead of a lambda when api is null makes channel clear that method's
            // handler.
            channel(binaryMessenger, "getPageConfig", api == null ? null : (args, wrapped, reply) -> api.getPageConfig(result(wrapped, reply)));
            channel(binaryMessenger, "onRecordingTimeChanged", api == null ? null : (args, wrapped, reply) -> {
                // Any Number is accepted, e.g. a Dart int 3 gives 3.0; a null or missing argument
                // throws, and channel's catch answers it as an error map.
                Number recordingTimeArg = (Number) args.get(0);
                if (recordingTimeArg == null) {
                    throw new NullPointerException("recordingTimeArg unexpectedly null.");
                }
                api.onRecordingTimeChanged(recordingTimeArg.doubleValue());
                // Reached only if the host method returns; an exception from it skips done and is
                // answered by the catch instead.
                done(wrapped, reply);
            });
            channel(binaryMessenger, "renameScore", api == null ? null : (args, wrapped, reply) -> api.renameScore(result(wrapped, reply)));
            channel(binaryMessenger, "getRecordState", api == null ? null : (args, wrapped, reply) -> api.getRecordState(result(wrapped, reply)));
            channel(binaryMessenger, "setRecordingStatus", api == null ? null : (args, wrapped, reply) -> {
                Boolean isStartingArg = (Boolean) args.get(0);
                if (isStartingArg == null) {
                    throw new NullPointerException("isStartingArg unexpectedly null.");
                }
                api.setRecordingStatus(isStartingArg);
                done(wrapped, reply);
            });
            channel(binaryMessenger, "onMarkupFinish", api == null ? null : (args, wrapped, reply) -> {
                // A Dart Uint8List arrives as byte[]; any other type throws ClassCastException,
                // answered as an error.
                byte[] markupChangedListArg = (byte[]) args.get(0);
                if (markupChangedListArg == null) {
                    throw new NullPointerException("markupChangedListArg unexpectedly null.");
                }
                // Read as Number because a Dart int may arrive as Integer or Long depending on its
                // size.
                Number pageArg = (Number) args.get(1);
                if (pageArg == null) {
                    throw new NullPointerException("pageArg unexpectedly null.");
                }
                api.onMarkupFinish(markupChangedListArg, pageArg.longValue());
                done(wrapped, reply);
            });
            channel(binaryMessenger, "requestRecordPermission", api == null ? null : (args, wrapped, reply) -> {
                api.requestRecordPermission();
                done(wrapped, reply);
            });
            channel(binaryMessenger, "setPageType", api == null ? null : (args, wrapped, reply) -> {
                Number typeArg = (Number) args.get(0);
                if (typeArg == null) {
                    throw new NullPointerException("typeArg unexpectedly null.");
                }
                api.setPageType(typeArg.longValue());
                done(wrapped, reply);
            });
            channel(binaryMessenger, "saveScore", api == null ? null : (args, wrapped, reply) -> api.saveScore(result(wrapped, reply)));
            channel(binaryMessenger, "saveRecord", api == null ? null : (args, wrapped, reply) -> {
                api.saveRecord();
                done(wrapped, reply);
            });
            channel(binaryMessenger, "setDoublePage", api == null ? null : (args, wrapped, reply) -> {
                Boolean doublePageArg = (Boolean) args.get(0);
                if (doublePageArg == null) {
                    throw new NullPointerException("doublePageArg unexpectedly null.");
                }
                api.setDoublePage(doublePageArg);
                done(wrapped, reply);
            });
            channel(binaryMessenger, "openCommunity", api == null ? null : (args, wrapped, reply) -> {
                api.openCommunity();
                done(wrapped, reply);
            });
            channel(binaryMessenger, "deleteScore", api == null ? null : (args, wrapped, reply) -> api.deleteScore(result(wrapped, reply)));
        }
    }

    // One method's body: it gets the decoded arguments, the map to fill for the reply and the
    // reply to send it on.
    interface Handler {
        void handle(ArrayList<Object> args, Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply);
    }

    static void channel(BinaryMessenger binaryMessenger, String method, @Nullable Handler handler) {
        // Channel name is the StaveScorePageApi prefix plus the method, e.g.
        // ...StaveScorePageApi.saveScore, and must match the Dart side.
        BasicMessageChannel<Object> channel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_knowrhythm.StaveScorePageApi." + method,
                        StaveScorePageApi.getCodec());
        if (handler != null) {
            channel.setMessageHandler(
                    (message, reply) -> {
                        // A new map per message, so one call's result or error never mixes into
                        // another call's reply.
                        Map<String, Object> wrapped = new HashMap<>();
                        try {
                            // A null message means no arguments; a message that is not a list
                            // throws ClassCastException, which the catch below answers.
                            ArrayList<Object> args = message == null ? new ArrayList<>() : (ArrayList<Object>) message;
                            handler.handle(args, wrapped, reply);
                        } catch (Error | RuntimeException exception) {
                            wrapped.put("error", wrapError(exception));
                            reply.reply(wrapped);
                        }
                    });
        } else {
            channel.setMessageHandler(null);
        }
    }

    static void done(Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply) {
        // An explicit null result marks success for void methods: Flutter receives {result: null}.
        wrapped.put("result", null);
        reply.reply(wrapped);
    }

    static <T> Result<T> result(Map<String, Object> wrapped, BasicMessageChannel.Reply<Object> reply) {
        // The Result shares the message's map and reply, so whichever of success or error runs
        // fills that map and sends it.
        return new Result<T>() {
            @Override
            public void success(T result) {
                wrapped.put("result", result);
                reply.reply(wrapped);
            }

            @Override
            public void error(Throwable error) {
                wrapped.put("error", wrapError(error));
                reply.reply(wrapped);
            }
        };
    }

    @NonNull
    private static Map<String, Object> wrapError(@NonNull Throwable exception) {
        Map<String, Object> errorMap = new HashMap<>();
        // toString gives the class name plus message, e.g. "java.lang.NullPointerException:
        // typeArg unexpectedly null."; code is the simple class name.
        errorMap.put("message", exception.toString());
        errorMap.put("code", exception.getClass().getSimpleName());
        errorMap.put("details", null);
        return errorMap;
    }
}
