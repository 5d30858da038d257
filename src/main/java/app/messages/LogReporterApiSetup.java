/*
 * Receives log and file upload requests from Flutter and hands them to a LogReporterApi. setUp
 * registers one channel per method. Each handler unpacks the argument list in order and calls the
 * api synchronously. It replies with a one-element list holding the result (null for void methods)
 * or with wrapError's three-element error list. A null api detaches the handlers.
 */
package app.messages;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/** Generated class from Pigeon. Log upload requests of the Flutter pages. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class LogReporterApiSetup {

  // Builds the error reply: toString(), simple class name, then cause and stack trace as text.
  @NonNull
  protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add(
        "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorList;
  }

  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface LogReporterApi {

    void uploadLog(@NonNull String userId, @NonNull Long value);

    void uploadFile(@NonNull String filePath, @NonNull String userId, @NonNull String businessType, @NonNull Long value);

    void info(@NonNull String log);

    @NonNull
    String getSceneLogFilePath(@NonNull String sceneName);

    /** The codec used by LogReporterApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      // A fresh standard codec on each call; it holds no state, and these messages carry only
      // strings and numbers.
      return new StandardMessageCodec();
    }
    /** Sets up an instance of `LogReporterApi` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable LogReporterApi api) {
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.LogReporterApi.uploadLog", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                // The message is the argument list in parameter order; these casts run before the
                // try, so a message of the wrong shape throws from the handler itself rather than
                // becoming an error reply.
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object userIdRaw = args.get(0);
                String userIdArg = (String) userIdRaw;
                Object valueRaw = args.get(1);
                // Integers that fit in 32 bits arrive as Integer and are widened, so 5 becomes 5L;
                // larger values arrive as Long and are only cast. A null stays null and is passed
                // on.
                Long valueArg = valueRaw == null ? null : ((valueRaw instanceof Integer) ? (long) (Integer) valueRaw : (Long) valueRaw);
                try {
                  api.uploadLog(userIdArg, valueArg);
                  // Void methods reply [null], so the caller still gets a one-element success
                  // list.
                  wrapped.add(0, null);
                } catch (Throwable exception) {
                  ArrayList<Object> wrappedError = wrapError(exception);
                  wrapped = wrappedError;
                }
                reply.reply(wrapped);
              });
        } else {
          // Clearing by name lets setUp with a null api detach this channel as well.
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.LogReporterApi.uploadFile", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object filePathRaw = args.get(0);
                String filePathArg = (String) filePathRaw;
                Object userIdRaw = args.get(1);
                String userIdArg = (String) userIdRaw;
                Object businessTypeRaw = args.get(2);
                String businessTypeArg = (String) businessTypeRaw;
                Object valueRaw = args.get(3);
                // Same widening as in uploadLog; indices 0 to 3 follow the parameter order
                // filePath, userId, businessType, value.
                Long valueArg = valueRaw == null ? null : ((valueRaw instanceof Integer) ? (long) (Integer) valueRaw : (Long) valueRaw);
                try {
                  api.uploadFile(filePathArg, userIdArg, businessTypeArg, valueArg);
                  wrapped.add(0, null);
                } catch (Throwable exception) {
                  ArrayList<Object> wrappedError = wrapError(exception);
                  wrapped = wrappedError;
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.LogReporterApi.info", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object logRaw = args.get(0);
                String logArg = (String) logRaw;
                try {
                  // The log text is passed on unchanged; the reply only reports whether info
                  // returned or threw.
                  api.info(logArg);
                  wrapped.add(0, null);
                } catch (Throwable exception) {
                  ArrayList<Object> wrappedError = wrapError(exception);
                  wrapped = wrappedError;
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.LogReporterApi.getSceneLogFilePath", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object sceneNameRaw = args.get(0);
                String sceneNameArg = (String) sceneNameRaw;
                try {
                  String output = api.getSceneLogFilePath(sceneNameArg);
                  // The returned path goes back at index 0; a null return is sent as [null].
                  wrapped.add(0, output);
                } catch (Throwable exception) {
                  ArrayList<Object> wrappedError = wrapError(exception);
                  wrapped = wrappedError;
                }
                reply.reply(wrapped);
              });
        } else {
          channel.setMessageHandler(null);
        }
      }
    }
  }
}
