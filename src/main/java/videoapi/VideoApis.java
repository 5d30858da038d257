/*
 * Connects Flutter messages to a VideoApi implementation. setUp opens one BasicMessageChannel per
 * method name, reads the argument list, calls the matching method and replies through a Result. A
 * success reply is a one-element list holding the value, and a failure reply is the three-part
 * list built by wrapError. Passing a null api removes every handler.
 */
package videoapi;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/** Generated class from Pigeon. Picks videos and images for the Flutter pages. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class VideoApis {

  @NonNull
  protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    // The error reply holds, in order, the exception text, its simple class name, and its cause
    // with the stack trace.
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add(
        "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorList;
  }

  public interface Result<T> {
    void success(T result);

    void error(@NonNull Throwable error);
  }

  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface VideoApi {
    void pickVideo(Result<String> result);

    void getPath(@NonNull String reason, Result<String> result);

    void getPaths(@NonNull String reason, Result<List<String>> result);

    void cancel(Result<Void> result);

    void getPathsWithOptions(@NonNull String reason, Result<List<String>> result);

    /** The codec used by VideoApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      return new StandardMessageCodec();
    }

    /** Sets up an instance of `VideoApi` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable VideoApi api) {
      // Each name becomes its own channel under the shared prefix, for example
      // dev.flutter.pigeon.VideoApi.getPath.
      String[] names = {"pickVideo", "getPath", "getPaths", "cancel", "getPathsWithOptions"};
      for (String name : names) {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.VideoApi." + name, getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                Result<Object> resultCallback =
                    new Result<Object>() {
                      public void success(Object result) {
                        ArrayList<Object> wrapped = new ArrayList<Object>();
                        // Even a null result, such as cancel's Void, is sent as the list [null],
                        // so the receiver can tell it apart from an error list.
                        wrapped.add(0, result);
                        reply.reply(wrapped);
                      }

                      public void error(@NonNull Throwable error) {
                        reply.reply(wrapError(error));
                      }
                    };
                // The message is the argument list. The methods that take a reason read it from
                // index 0, and pickVideo and cancel ignore it.
                ArrayList<Object> args = (ArrayList<Object>) message;
                switch (name) {
                  case "pickVideo":
                    // The raw Result cast hands the Object callback to a typed parameter, so
                    // result types are not checked here.
                    api.pickVideo((Result) resultCallback);
                    break;
                  case "getPath":
                    api.getPath((String) args.get(0), (Result) resultCallback);
                    break;
                  case "getPaths":
                    api.getPaths((String) args.get(0), (Result) resultCallback);
                    break;
                  case "cancel":
                    api.cancel((Result) resultCallback);
                    break;
                  // Any name not matched above reaches this branch, and of the five names only
                  // getPathsWithOptions does.
                  default:
                    api.getPathsWithOptions((String) args.get(0), (Result) resultCallback);
                }
              });
        } else {
          // With no handler the channel no longer answers calls from Flutter.
          channel.setMessageHandler(null);
        }
      }
    }
  }
}
