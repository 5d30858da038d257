/*
 * Connects a Dart-side tuner API to native code over Flutter basic message channels, in both
 * directions. Incoming calls arrive on channels named dev.flutter.pigeon.TunerApi.<name>. A static
 * handle method unpacks each call's argument list, invokes the matching TunerHostApi method, and
 * replies with a map holding either a result or an error built by buildErrorMap. Outgoing events
 * go through TunerFlutterApi, which sends received bytes or a permission flag to Dart and invokes
 * a callback when Dart replies. Both codecs add nothing to StandardMessageCodec, so only its
 * standard value types can cross.
 */
package app.tuner;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class TunerPigeonUtils {
   /**
    * Called from every handler's catch block; it delegates unchanged to buildErrorMap, so both
    * methods yield the same map.
    */
   public static Map wrapError(Throwable exception) {
      return buildErrorMap(exception);
   }

   /**
    * Builds the three-key map that the Dart side receives under "error". For example, new
    * IllegalStateException("busy") with no cause gives message "java.lang.IllegalStateException:
    * busy", code "IllegalStateException", and details "Cause: null, Stacktrace: " followed by the
    * trace text.
    */
   public static Map buildErrorMap(Throwable exception) {
      HashMap errorMap = new HashMap();
      // toString includes the class name as well as the message, so the message is never empty
      // even when getMessage would be null.
      errorMap.put("message", exception.toString());
      errorMap.put("code", exception.getClass().getSimpleName());
      StringBuilder details = new StringBuilder();
      details.append("Cause: ");
      // StringBuilder.append(Object) writes "null" when there is no cause, so details always
      // begins with a cause field.
      details.append(exception.getCause());
      details.append(", Stacktrace: ");
      // Log.getStackTraceString renders the full trace, including chained causes, as one string.
      details.append(Log.getStackTraceString(exception));
      errorMap.put("details", details.toString());
      return errorMap;
   }

   /**
    * Has no overrides, so it encodes exactly like StandardMessageCodec; TunerFlutterApi uses it
    * for outgoing messages.
    */
   public static class TunerFlutterCodec extends StandardMessageCodec {
      public static final TunerPigeonUtils.TunerFlutterCodec INSTANCE = new TunerPigeonUtils.TunerFlutterCodec();
   }

   /**
    * Also identical to StandardMessageCodec. TunerHostApi.getCodec returns it for every incoming
    * TunerApi channel, so Dart callers must encode with the standard codec too.
    */
   public static class TunerHostCodec extends StandardMessageCodec {
      public static final TunerPigeonUtils.TunerHostCodec INSTANCE = new TunerPigeonUtils.TunerHostCodec();
   }

   /**
    * Each method maps to one channel registered in setUpMessageHandlers and is called from that
    * channel's handle method. An implementation reports a failure by throwing an unchecked
    * exception or Error, which becomes an error reply instead of propagating.
    */
   public interface TunerHostApi {
      void destroy();

      /**
       * Whatever this returns, including null, is sent back unchanged as the reply's result.
       */
      Double getSystemSamprate();

      void iosPlaySuccessAudio(String path);

      void pauseMicAndRecord();

      void pauseOnlyRecord();

      void resumeMicAndRecord();

      void resumeOnlyRecord();

      void setupTuner();

      /**
       * bufferSize arrives from Dart as any Number and is converted with longValue before this is
       * called.
       */
      void startMicWithRecord(String recordPath, Long bufferSize);

      void startMicrophoneTracker(Long bufferSize);

      void startOnlyRecord(String recordPath);

      void stopMicAndRecord();

      void stopMicrophoneTracker();

      void stopOnlyRecord();

      // Registers a handler on each TunerApi channel, or clears it when api is null.
      static void setUpMessageHandlers(BinaryMessenger messenger, TunerPigeonUtils.TunerHostApi api) {
         // Channel names must match the Dart caller exactly. setupTuner is exposed under the name
         // setup, not under its method name.
         BasicMessageChannel channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.setup", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleSetup(api, message, reply));
         } else {
            // With a null api the handler for this name is cleared, so calling with null undoes an
            // earlier registration.
            channel.setMessageHandler(null);
         }

         // Each following block repeats the same register-or-clear step for one more name. Adding
         // a method needs a block here and a handle method below.
         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.startMicrophoneTracker", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleStartMicrophoneTracker(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.stopMicrophoneTracker", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleStopMicrophoneTracker(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.getSystemSamprate", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleGetSystemSamprate(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.startOnlyRecord", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleStartOnlyRecord(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.pauseOnlyRecord", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handlePauseOnlyRecord(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.resumeOnlyRecord", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleResumeOnlyRecord(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.stopOnlyRecord", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleStopOnlyRecord(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.startMicWithRecord", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleStartMicWithRecord(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.pauseMicAndRecord", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handlePauseMicAndRecord(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.resumeMicAndRecord", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleResumeMicAndRecord(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.stopMicAndRecord", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleStopMicAndRecord(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.destroy", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleDestroy(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

         channel = new BasicMessageChannel(messenger, "dev.flutter.pigeon.TunerApi.iosPlaySuccessAudio", getCodec());
         if (api != null) {
            channel.setMessageHandler((message, reply) -> handleIosPlaySuccessAudio(api, message, reply));
         } else {
            channel.setMessageHandler(null);
         }

      }

      /**
       * All TunerApi channels share this single host codec instance.
       */
      static MessageCodec getCodec() {
         return TunerHostCodec.INSTANCE;
      }

      /**
       * Each handler has the same shape. It builds a fresh map, runs the call inside try, stores
       * "error" on any Error or RuntimeException, and then replies once with the map.
       */
      static void handleSetup(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.setupTuner();
            // Void calls still store "result" as null, so the reply map always has exactly one of
            // the two keys.
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         // The reply sits after the try/catch, so one is sent on both the success path and the
         // failure path.
         reply.reply(map);
      }

      static void handleStartMicrophoneTracker(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            // message must be a list of positional arguments. A null message, a non-list message
            // or an empty list throws inside the try and comes back as an error reply. Casting to
            // Number accepts the Integer the standard codec uses for small Dart ints, so 4096
            // arriving as Integer becomes 4096L through longValue.
            Number bufferSize = (Number) ((ArrayList) message).get(0);
            // The explicit check turns a missing argument into a named NullPointerException in the
            // error details.
            if (bufferSize == null) {
               throw new NullPointerException("bufferSizeArg unexpectedly null.");
            }
            api.startMicrophoneTracker(bufferSize.longValue());
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleStopMicrophoneTracker(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.stopMicrophoneTracker();
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleGetSystemSamprate(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            // The returned Double is stored directly, so a null return is sent as a null result,
            // not as an error.
            map.put("result", api.getSystemSamprate());
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleStartOnlyRecord(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            // A non-String first element fails the cast with ClassCastException, which is also
            // reported as an error reply.
            String recordPath = (String) ((ArrayList) message).get(0);
            if (recordPath == null) {
               throw new NullPointerException("recordPathArg unexpectedly null.");
            }
            api.startOnlyRecord(recordPath);
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handlePauseOnlyRecord(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.pauseOnlyRecord();
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleResumeOnlyRecord(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.resumeOnlyRecord();
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleStopOnlyRecord(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.stopOnlyRecord();
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleStartMicWithRecord(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            // Arguments are positional: index 0 is the record path and index 1 is the buffer size.
            // A one-element list fails at args.get(1) with IndexOutOfBoundsException, reported as
            // an error.
            ArrayList args = (ArrayList) message;
            String recordPath = (String) args.get(0);
            // The path is checked before the buffer size, so a message missing both reports only
            // the recordPath error.
            if (recordPath == null) {
               throw new NullPointerException("recordPathArg unexpectedly null.");
            }
            Number bufferSize = (Number) args.get(1);
            if (bufferSize == null) {
               throw new NullPointerException("bufferSizeArg unexpectedly null.");
            }
            api.startMicWithRecord(recordPath, bufferSize.longValue());
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handlePauseMicAndRecord(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.pauseMicAndRecord();
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleResumeMicAndRecord(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.resumeMicAndRecord();
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleStopMicAndRecord(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.stopMicAndRecord();
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleDestroy(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            api.destroy();
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }

      static void handleIosPlaySuccessAudio(TunerPigeonUtils.TunerHostApi api, Object message, BasicMessageChannel.Reply reply) {
         HashMap map = new HashMap();
         try {
            // Unpacks a single string the same way handleStartOnlyRecord does, with the same error
            // replies for a null, short or wrongly typed argument.
            String path = (String) ((ArrayList) message).get(0);
            if (path == null) {
               throw new NullPointerException("pathArg unexpectedly null.");
            }
            api.iosPlaySuccessAudio(path);
            map.put("result", null);
         } catch (Error | RuntimeException e) {
            map.put("error", wrapError(e));
         }
         reply.reply(map);
      }
   }

   /**
    * Sends events from native code to Dart on the messenger given at construction. Each send
    * builds a new channel by name, so no channel state is kept between calls.
    */
   public static class TunerFlutterApi {
      public final BinaryMessenger messenger;

      public TunerFlutterApi(BinaryMessenger messenger) {
         this.messenger = messenger;
      }

      public static MessageCodec getCodec() {
         return TunerFlutterCodec.INSTANCE;
      }

      /**
       * Ignores whatever Dart sent back and always passes null, so the callback only signals that
       * the reply arrived.
       */
      public static void onReceiveDataReply(TunerPigeonUtils.TunerFlutterApi.Reply callback, Object result) {
         callback.reply(null);
      }

      /**
       * Like onReceiveDataReply, this discards the result and completes the callback with null.
       */
      public static void onRequestPermissionReply(TunerPigeonUtils.TunerFlutterApi.Reply callback, Object result) {
         callback.reply(null);
      }

      /**
       * Arrays.asList on a byte[] yields a one-element list whose element is the whole array, so
       * Dart receives the bytes as a single positional argument. The callback runs through
       * onReceiveDataReply once Dart replies.
       */
      public void sendReceiveData(byte[] data, TunerPigeonUtils.TunerFlutterApi.Reply callback) {
         (new BasicMessageChannel(this.messenger, "dev.flutter.pigeon.TunerFlutterApi.onReceiveData", this.getCodec())).send(new ArrayList(Arrays.asList(data)), result -> onReceiveDataReply(callback, result));
      }

      /**
       * The flag is wrapped as a one-element list with no null check, so a null granted is sent as
       * null. The callback runs through onRequestPermissionReply once Dart replies.
       */
      public void sendRequestPermissionCallback(Boolean granted, TunerPigeonUtils.TunerFlutterApi.Reply callback) {
         (new BasicMessageChannel(this.messenger, "dev.flutter.pigeon.TunerFlutterApi.requestPermissionCallback", this.getCodec())).send(new ArrayList(Arrays.asList(granted)), result -> onRequestPermissionReply(callback, result));
      }

      /**
       * Completion callback for TunerFlutterApi sends. Both reply helpers above always pass it
       * null.
       */
      public interface Reply {
         void reply(Object value);
      }
   }
}
