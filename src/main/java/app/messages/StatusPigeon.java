/*
 * Reports permission and store status to Flutter. setUp registers one channel per Api method. The
 * seven getters are called synchronously and their return value is sent at once.
 * getPermissionStatus instead hands a BoolResult to the api and replies only when that callback
 * runs. Each reply is a one-element list with the result or wrapError's three-element error list,
 * and a null api removes the handlers.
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

/** Generated class from Pigeon. Store and permission status of the device for the Flutter pages. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class StatusPigeon {

  // Builds the error reply: toString(), simple class name, then cause and stack trace text; a
  // SecurityException with message "denied" yields "java.lang.SecurityException: denied" first and
  // "SecurityException" second.
  @NonNull
  protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add(
        "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorList;
  }

  // Calling onResult is what sends the reply for getPermissionStatus; until then the Flutter call
  // stays pending.
  public interface BoolResult {
    void onResult(@NonNull Boolean result);
  }

  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface Api {

    /**
     * The getters take no arguments and run while the message is handled, so their results go out
     * in the same handler call.
     */
    @NonNull
    Boolean isCameraGranted();

    @NonNull
    Boolean isStorageGranted();

    @NonNull
    Boolean isMicrophoneGranted();

    @NonNull
    Boolean isLocationGranted();

    @NonNull
    Boolean isNotificationGranted();

    @NonNull
    Boolean isBiometricGranted();

    /**
     * Same synchronous path as the permission checks, with a String result.
     */
    @NonNull
    String getChannel();

    /**
     * Unlike the getters, completes through result, which may run after the handler has returned;
     * the reply is sent from inside that call.
     */
    void getPermissionStatus(@NonNull BoolResult result);

    /** The codec used by Api. */
    static @NonNull MessageCodec<Object> getCodec() {
      // A fresh standard codec per call; only Booleans and Strings cross these channels.
      return new StandardMessageCodec();
    }
    /** Sets up an instance of `Api` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable Api api) {
      {
        // The handler is found only under this exact name, the API prefix plus the method name.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.Api.isCameraGranted", getCodec());
        // A non-null api installs a handler; otherwise any earlier handler on this name is
        // removed.
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                // The message has no arguments; a success reply is [result], while an exception
                // from the api becomes the error list.
                try {
                  Boolean output = api.isCameraGranted();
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
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.Api.isStorageGranted", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  Boolean output = api.isStorageGranted();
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
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.Api.isMicrophoneGranted", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  Boolean output = api.isMicrophoneGranted();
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
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.Api.isLocationGranted", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  Boolean output = api.isLocationGranted();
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
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.Api.isNotificationGranted", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  // Same shape as the other getters: the Boolean at index 0, or the error list if
                  // the call throws.
                  Boolean output = api.isNotificationGranted();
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
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.Api.isBiometricGranted", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  Boolean output = api.isBiometricGranted();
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
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.Api.getChannel", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  String output = api.getChannel();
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
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.Api.getPermissionStatus", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                // The callback captures wrapped and reply, so the list is filled and sent whenever
                // the api calls onResult, not when this handler returns.
                BoolResult resultCallback =
                    result -> {
                      // Placing the result at index 0 of the empty list gives [result], the same
                      // shape as the synchronous replies.
                      wrapped.add(0, result);
                      reply.reply(wrapped);
                    };
                try {
                  // If the api throws before calling result, the catch replies with the error
                  // list; until one of the two happens, no reply is sent.
                  api.getPermissionStatus(resultCallback);
                } catch (Throwable exception) {
                  ArrayList<Object> wrappedError = wrapError(exception);
                  // The error list is sent directly rather than through wrapped, which is left to
                  // the callback.
                  reply.reply(wrappedError);
                }
              });
        } else {
          // With a null api this clears the last StatusPigeon channel, so none of them answer
          // afterwards.
          channel.setMessageHandler(null);
        }
      }
    }
  }
}
