/*
 * Carries calls in two directions over Flutter message channels. PushLinkerFlutterApi sends a URI
 * from native code to Dart, and PushLinkerHostApi registers a native handler that Dart calls to
 * signal readiness. Both use a plain StandardMessageCodec and pack arguments and results in lists.
 * Host replies take a one-element list on success and the three-element list from errorToList on
 * failure.
 */
package app.messages;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PushLinkerPigeon {
  @NonNull
  public static ArrayList errorToList(Throwable error) {
    ArrayList errorList = new ArrayList(3);
    errorList.add(error.toString());
    errorList.add(error.getClass().getSimpleName());
    String stacktrace = Log.getStackTraceString(error);
    errorList.add("Cause: " + error.getCause() + ", Stacktrace: " + stacktrace);
    return errorList;
  }

  public static class PushLinkerFlutterApi {
    public final BinaryMessenger binaryMessenger;

    public PushLinkerFlutterApi(@NonNull BinaryMessenger argBinaryMessenger) {
      this.binaryMessenger = argBinaryMessenger;
    }

    /**
     * Returns a fresh StandardMessageCodec on each call; no custom types are registered.
     */
    @NonNull
      @SuppressWarnings("rawtypes")
      public static MessageCodec<Object> getCodec() {
        return new StandardMessageCodec();
      }

    /**
     * Builds a new channel on each call and sends the URI as a one-element argument list.
     */
    public void sendUri(@NonNull String arg, @NonNull PushLinkerFlutterApi.Reply<Void> callback) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel(this.binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.PushLinkerApi.onReceivedUri", getCodec());
      ArrayList<Object> channelArgs = new ArrayList(Collections.singletonList(arg));
      channel.send(channelArgs, (channelReply) -> {
        handleUriReply(callback, channelReply);
      });
    }

    /**
     * Does not read the reply from Dart and completes the callback with null whatever that reply
     * holds.
     */
    public static void handleUriReply(@NonNull PushLinkerFlutterApi.Reply<Void> callback, Object reply) {
      callback.reply(null);
    }

    public interface Reply<T> {
      void reply(T result);
    }

  }

  public interface PushLinkerHostApi {
    @NonNull
      @SuppressWarnings("rawtypes")
      static MessageCodec<Object> getCodec() {
        return new StandardMessageCodec();
      }

    /**
     * Passing null removes the readyToHandler handler from the channel.
     */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable PushLinkerHostApi api) {
      BasicMessageChannel<Object> channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.PushLinkerHostApi.readyToHandler", getCodec());
      if (api != null) {
        channel.setMessageHandler((message, reply) -> PushLinkerHostApi.wrapReadyToHandler(api, message, reply));
      } else {
        channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
      }


    }

    /**
     * The message carries no arguments and is not read; success replies with a one-element list
     * holding null.
     */
    static void wrapReadyToHandler(@NonNull PushLinkerHostApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList();
      try {
        api.readyToHandler();
        wrapped.add(0, null);
      } catch (Throwable error) {
        wrapped = PushLinkerPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    void readyToHandler();
  }
}
