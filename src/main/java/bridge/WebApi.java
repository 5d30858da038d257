/*
 * Connects two Flutter-to-host web-view calls over basic message channels. setUp registers one
 * handler per call name on the messenger; each handler unpacks the Dart argument list by position,
 * calls the HostApi implementation and replies with a one-entry list holding the result. If the
 * call throws, the reply is the three-entry list from wrapError instead. Passing a null api clears
 * both handlers.
 */
package bridge;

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

/** Generated class from Pigeon. Web page host calls of the webview plug-in. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class WebApi {

  // Builds the error reply: the exception's text, its class's simple name, then its cause and
  // stack trace joined into one string. Three entries set it apart from the single entry of a
  // success.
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
  public interface HostApi {

    void setCookies(@NonNull String domain, @NonNull List<String> cookies);

    @Nullable
    Boolean handleUrl(@NonNull String url);

    /** The codec used by HostApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      return new StandardMessageCodec();
    }
    /** Sets up an instance of `HostApi` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable HostApi api) {
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_webview.HostApi.setCookies", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                // Arguments come in the order of the Dart signature, domain at 0 and cookies at 1.
                // The casts sit before the try block, so only exceptions thrown by the api call
                // become error replies.
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object domainRaw = args.get(0);
                String domainArg = (String) domainRaw;
                Object cookiesRaw = args.get(1);
                List<String> cookiesArg = (List<String>) cookiesRaw;
                try {
                  api.setCookies(domainArg, cookiesArg);
                  // A void call still replies with [null], keeping the one-entry success shape.
                  wrapped.add(0, null);
                } catch (Throwable exception) {
                  ArrayList<Object> wrappedError = wrapError(exception);
                  wrapped = wrappedError;
                }
                // Both paths reach this line, so every handled message gets exactly one reply.
                reply.reply(wrapped);
              });
        } else {
          // With no api, the handler is removed and the channel stops answering this call.
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_webview.HostApi.handleUrl", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object urlRaw = args.get(0);
                String urlArg = (String) urlRaw;
                try {
                  // handleUrl may return null; that value goes as-is into the single result slot.
                  Boolean output = api.handleUrl(urlArg);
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
