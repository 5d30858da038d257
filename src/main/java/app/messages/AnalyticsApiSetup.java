/*
 * Connects Flutter's analytics calls to a host AnalyticsApi. setUp opens one BasicMessageChannel
 * for each of the nine methods, named by a shared prefix plus the method name, and each handler
 * casts the message to a positional argument list, calls the API and replies once. A reply is a
 * list: a single null when the call returned, or the three strings built by wrapError when it
 * threw, so a failure inside the API goes back to Flutter instead of out of the handler. Calling
 * setUp with a null API removes all nine handlers.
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

/** Generated class from Pigeon. Analytics events and crash reports of the Flutter pages. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class AnalyticsApiSetup {

  // Builds the three-entry error reply that the handlers send when the API throws: the exception's
  // toString, its class's simple name, and one details string holding the cause and the full stack
  // trace.
  @NonNull
  protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    // A missing cause is written as the text "null" by the string concatenation.
    errorList.add(
        "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorList;
  }

  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface AnalyticsApi {

    /**
     * None of the methods returns a value; a handler replies with a single null after the call,
     * whatever the method did.
     */
    void setBuglyUserIdAndroid(@NonNull String userId);

    /**
     * stackTraceElements is the second list entry cast without a check, so its maps' keys and
     * values are not verified to be strings until the implementation reads them.
     */
    void reportErrorAndroid(@NonNull String exception, @NonNull List<Map<String, String>> stackTraceElements, @NonNull String reason, @NonNull String information);

    /**
     * Takes the same four arguments in the same order as reportErrorAndroid, on its own channel.
     */
    void reportFlutterError(@NonNull String exception, @NonNull List<Map<String, String>> stackTraceElements, @NonNull String reason, @NonNull String information);

    /**
     * The iOS-named methods get channels on Android as well, so any implementation has to provide
     * them even if it does nothing.
     */
    void setUpUMIOS(@NonNull String appKey, @NonNull String channel);

    void startEventIOS(@NonNull String eventName);

    void endEventIOS(@NonNull String eventName);

    void reportErrorIOS(@NonNull String errorMsg);

    void onEvent(@NonNull String eventName);

    /**
     * The parameter values stay typed as Object: they are whatever the standard codec decoded,
     * such as strings, numbers or lists.
     */
    void onEventParameters(@NonNull String eventName, @NonNull Map<String, Object> eventParameters);

    /** The codec used by AnalyticsApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      // Each call returns a new StandardMessageCodec; setUp calls it once per channel, and the
      // Flutter side must encode with the same standard format for the argument lists to decode.
      return new StandardMessageCodec();
    }
    /** Sets up an instance of `AnalyticsApi` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable AnalyticsApi api) {
      {
        // The channel name is the prefix plus the method name; a Flutter call on any other name
        // finds no handler here.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.setBuglyUserIdAndroid", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                // The reply starts as an empty list so that add(0, null) on success yields exactly
                // [null].
                ArrayList<Object> wrapped = new ArrayList<Object>();
                // The message is cast to a list whose entries follow the method's parameters in
                // order; these casts sit before the try, so a failure in them is not turned into
                // an error reply.
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object userIdRaw = args.get(0);
                String userIdArg = (String) userIdRaw;
                try {
                  api.setBuglyUserIdAndroid(userIdArg);
                  wrapped.add(0, null);
                } catch (Throwable exception) {
                  ArrayList<Object> wrappedError = wrapError(exception);
                  // On a throw the error list replaces the reply, so Flutter receives three
                  // entries instead of one.
                  wrapped = wrappedError;
                }
                // The reply goes out on both paths, so each message that reaches the try gets
                // exactly one answer.
                reply.reply(wrapped);
              });
        } else {
          // Clearing the handler here is what lets setUp(messenger, null) detach a previously
          // registered API.
          channel.setMessageHandler(null);
        }
      }
      {
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.reportErrorAndroid", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                // Four arguments by position: exception text, stack frame maps, reason and extra
                // information, matching reportErrorAndroid's parameters.
                Object exceptionRaw = args.get(0);
                String exceptionArg = (String) exceptionRaw;
                Object stackTraceElementsRaw = args.get(1);
                // Unchecked cast: the list and its maps are passed on as decoded, without copying
                // or type checks.
                List<Map<String, String>> stackTraceElementsArg = (List<Map<String, String>>) stackTraceElementsRaw;
                Object reasonRaw = args.get(2);
                String reasonArg = (String) reasonRaw;
                Object informationRaw = args.get(3);
                String informationArg = (String) informationRaw;
                try {
                  api.reportErrorAndroid(exceptionArg, stackTraceElementsArg, reasonArg, informationArg);
                  // Same success reply as the other channels: a list holding one null.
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
        // reportFlutterError reads its message exactly like reportErrorAndroid; only the channel
        // name and the API method differ.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.reportFlutterError", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object exceptionRaw = args.get(0);
                String exceptionArg = (String) exceptionRaw;
                Object stackTraceElementsRaw = args.get(1);
                List<Map<String, String>> stackTraceElementsArg = (List<Map<String, String>>) stackTraceElementsRaw;
                Object reasonRaw = args.get(2);
                String reasonArg = (String) reasonRaw;
                Object informationRaw = args.get(3);
                String informationArg = (String) informationRaw;
                try {
                  api.reportFlutterError(exceptionArg, stackTraceElementsArg, reasonArg, informationArg);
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
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.setUpUMIOS", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object appKeyRaw = args.get(0);
                String appKeyArg = (String) appKeyRaw;
                Object channelRaw = args.get(1);
                // channelArg is the second message argument, unrelated to the BasicMessageChannel
                // named channel in this block.
                String channelArg = (String) channelRaw;
                try {
                  api.setUpUMIOS(appKeyArg, channelArg);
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
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.startEventIOS", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                // startEventIOS, endEventIOS, reportErrorIOS and onEvent each carry a single
                // string as their only argument.
                Object eventNameRaw = args.get(0);
                String eventNameArg = (String) eventNameRaw;
                try {
                  api.startEventIOS(eventNameArg);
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
        // endEventIOS mirrors startEventIOS; this handler does not check that the two are paired
        // for one event name.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.endEventIOS", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object eventNameRaw = args.get(0);
                String eventNameArg = (String) eventNameRaw;
                try {
                  api.endEventIOS(eventNameArg);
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
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.reportErrorIOS", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                // The error text arrives as one plain string, with no stack frames as the Android
                // and Flutter reports have.
                Object errorMsgRaw = args.get(0);
                String errorMsgArg = (String) errorMsgRaw;
                try {
                  api.reportErrorIOS(errorMsgArg);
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
        // onEvent sends an event with no parameters; onEventParameters below adds a map.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.onEvent", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object eventNameRaw = args.get(0);
                String eventNameArg = (String) eventNameRaw;
                try {
                  api.onEvent(eventNameArg);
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
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.AnalyticsApi.onEventParameters", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                ArrayList<Object> args = (ArrayList<Object>) message;
                Object eventNameRaw = args.get(0);
                String eventNameArg = (String) eventNameRaw;
                Object eventParametersRaw = args.get(1);
                // Second argument: the event's parameter map, cast unchecked and passed to the API
                // as decoded.
                Map<String, Object> eventParametersArg = (Map<String, Object>) eventParametersRaw;
                try {
                  api.onEventParameters(eventNameArg, eventParametersArg);
                  wrapped.add(0, null);
                } catch (Throwable exception) {
                  ArrayList<Object> wrappedError = wrapError(exception);
                  wrapped = wrappedError;
                }
                reply.reply(wrapped);
              });
        } else {
          // With a null API this last channel is cleared too, completing the removal of all nine
          // handlers.
          channel.setMessageHandler(null);
        }
      }
    }
  }
}
