/*
 * Exposes toast and loading-indicator calls from Dart to a native ToastApi implementation over
 * four Flutter message channels. setUp binds each channel to a wrap method. The wrap method
 * unpacks the argument list, checks required arguments for null, and calls the api. It then
 * replies with a map: a "result" entry of null on success, or an "error" entry holding the map
 * from buildErrorMap. Unlike the list-shaped replies used elsewhere in this package, both outcomes
 * here are keyed maps.
 */
package app.messages;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class ToastPigeon {
  /**
   * Delegates to buildErrorMap and returns its map unchanged.
   */
  @NonNull
  public static Map errorMap(@NonNull final Throwable throwable) {
    return buildErrorMap(throwable);
  }

  /**
   * Builds a three-entry map: "message" is the throwable's toString, "code" its simple class name,
   * and "details" one string of the cause plus the Android stack trace. Each call builds a new
   * HashMap.
   */
  @NonNull
  public static Map buildErrorMap(@NonNull final Throwable throwable) {
    Map<String, Object> errorMap = new HashMap<>();
    errorMap.put("message", throwable.toString());
    errorMap.put("code", throwable.getClass().getSimpleName());
    errorMap.put("details", "Cause: " + throwable.getCause() + ", Stacktrace: " + Log.getStackTraceString(throwable));
    return errorMap;
  }

  /**
   * Adds no custom types over the standard codec; its single INSTANCE is shared by every ToastApi
   * channel.
   */
  public static class ToastCodec extends StandardMessageCodec {
    public static final ToastCodec INSTANCE = new ToastCodec();
  }

  public interface ToastApi {
    @NonNull
      @SuppressWarnings("rawtypes")
      static MessageCodec<Object> getCodec() {
        return ToastCodec.INSTANCE;
      }

    /**
     * These channel names have no suffix option, so only one implementation can be bound per
     * messenger at a time; a null api clears all four handlers.
     */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable ToastApi api) {
      BasicMessageChannel channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.ToastApi.toast", getCodec());
      if (api != null) {
        channel.setMessageHandler((message, reply) -> ToastApi.wrapToast(api, message, reply));
      } else {
        channel.setMessageHandler((BasicMessageChannel.MessageHandler) null);
      }

      channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.ToastApi.toastWithDuration", getCodec());
      if (api != null) {
        channel.setMessageHandler((message, reply) -> ToastApi.wrapToastWithDuration(api, message, reply));
      } else {
        channel.setMessageHandler((BasicMessageChannel.MessageHandler) null);
      }

      channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.ToastApi.showLoading", getCodec());
      if (api != null) {
        channel.setMessageHandler((message, reply) -> ToastApi.wrapShowLoading(api, message, reply));
      } else {
        channel.setMessageHandler((BasicMessageChannel.MessageHandler) null);
      }

      channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.ToastApi.hideLoading", getCodec());
      if (api != null) {
        channel.setMessageHandler((message, reply) -> ToastApi.wrapHideLoading(api, message, reply));
      } else {
        channel.setMessageHandler((BasicMessageChannel.MessageHandler) null);
      }

    }

    /**
     * Argument unpacking sits inside the try, so a wrongly shaped or null message becomes an error
     * reply instead of escaping the handler.
     */
    static void wrapToast(@NonNull ToastApi api, Object message, BasicMessageChannel.Reply<Map> reply) {
      Map<String, Object> wrapped = new HashMap<>();
      try {
        ArrayList<Object> args = (ArrayList<Object>) message;
        String messageArg = (String) args.get(0);
        // The explicit check turns a null argument into a NullPointerException with a readable
        // message, which is reported through the "error" entry.
        if (messageArg == null) {
          throw new NullPointerException("messageArg unexpectedly null.");
        }
        api.toast(messageArg);
        wrapped.put("result", null);
      } catch (Error | RuntimeException error) {
        wrapped.put("error", ToastPigeon.errorMap(error));
      }
      reply.reply(wrapped);
    }

    /**
     * Takes two required arguments, the message at index 0 and the duration at index 1. They are
     * checked for null in that order, so if both are null the error names messageArg.
     */
    static void wrapToastWithDuration(@NonNull ToastApi api, Object message, BasicMessageChannel.Reply<Map> reply) {
      Map<String, Object> wrapped = new HashMap<>();
      try {
        ArrayList<Object> args = (ArrayList<Object>) message;
        String messageArg = (String) args.get(0);
        if (messageArg == null) {
          throw new NullPointerException("messageArg unexpectedly null.");
        }
        // The duration must decode as a Double. A whole number sent as a Dart int decodes as
        // Integer, fails this cast with ClassCastException, and is reported in the error map.
        Double durationArg = (Double) args.get(1);
        if (durationArg == null) {
          throw new NullPointerException("durationArg unexpectedly null.");
        }
        api.toastWithDuration(messageArg, durationArg);
        wrapped.put("result", null);
      } catch (Error | RuntimeException error) {
        wrapped.put("error", ToastPigeon.errorMap(error));
      }
      reply.reply(wrapped);
    }

    /**
     * No arguments are read, and the reply is the same "result" map that the other void calls
     * send.
     */
    static void wrapShowLoading(@NonNull ToastApi api, Object message, BasicMessageChannel.Reply<Map> reply) {
      Map<String, Object> wrapped = new HashMap<>();
      try {
        api.showLoading();
        wrapped.put("result", null);
      } catch (Error | RuntimeException error) {
        wrapped.put("error", ToastPigeon.errorMap(error));
      }
      reply.reply(wrapped);
    }

    static void wrapHideLoading(@NonNull ToastApi api, Object message, BasicMessageChannel.Reply<Map> reply) {
      Map<String, Object> wrapped = new HashMap<>();
      try {
        api.hideLoading();
        wrapped.put("result", null);
      } catch (Error | RuntimeException error) {
        wrapped.put("error", ToastPigeon.errorMap(error));
      }
      reply.reply(wrapped);
    }

    void toast(@NonNull String message);

    void toastWithDuration(@NonNull String message, @NonNull Double duration);

    void showLoading();

    void hideLoading();
  }

}
