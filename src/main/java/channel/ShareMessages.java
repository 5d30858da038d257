/*
 * Host side of the share channels. setUp installs handlers for shareWebPage and shareImage. Each
 * handler reads the Dart argument list by position, calls the ShareHostApi implementation and
 * replies [null] on success, or the wrapError list on any Throwable from that call. A null api
 * unregisters both handlers.
 */
package channel;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/** Pigeon messages of the share plug-in: the Dart side asks the host to share a web page or an image. */
public class ShareMessages {

  @NonNull
  protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    // The error reply holds three entries, in order: the exception text, its simple class name,
    // and the cause with the stack trace.
    ArrayList<Object> errorList = new ArrayList<>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add("Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorList;
  }

  public interface ShareHostApi {

    void shareWebPage(@NonNull String url, @NonNull String title, @NonNull String content, @Nullable byte[] bs);

    void shareImage(@NonNull byte[] image);

    static @NonNull MessageCodec<Object> getCodec() {
      // A fresh StandardMessageCodec is made each time it is asked for; both channels use it, so
      // they encode the same way.
      return new StandardMessageCodec();
    }

    /** Sets up an instance of `ShareHostApi` to handle messages through the `binaryMessenger`; null removes it. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable ShareHostApi api) {
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.ShareHostApi.shareWebPage", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                try {
                  // Positions follow the Dart signature: url, title, content, then the optional
                  // bytes, which may be null. StandardMessageCodec delivers a Dart Uint8List as
                  // byte[].
                  api.shareWebPage((String) args.get(0), (String) args.get(1), (String) args.get(2), (byte[]) args.get(3));
                  // A void call's success reply is [null].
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
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.ShareHostApi.shareImage", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                try {
                  // The image bytes are the only argument, at position 0.
                  api.shareImage((byte[]) args.get(0));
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
}
