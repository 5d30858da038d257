/*
 * Connects Dart-side calls to a native implementation of BaseValueApi over Flutter message
 * channels. setUp or setUpWithSuffix registers one BasicMessageChannel per interface method. Each
 * incoming message is unpacked by a static wrap method and passed to the api, and the outcome is
 * sent back as a list. Successful calls reply with a one-element list holding the return value
 * (null for void methods); failures reply with the three-element list built by errorToList. All
 * channels share ValueCodec, which extends the standard codec so that LanguageType values cross
 * the channel as a tagged integer.
 */
package app.messages;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class BaseValueApiPigeon {
  /**
   * Builds the failure reply. Index 0 is the throwable's toString, index 1 its simple class name
   * (for example "IllegalStateException"), and index 2 one string joining the cause and the full
   * Android stack trace. This three-element shape is what tells an error reply apart from the
   * one-element success list the wrap methods send.
   */
  @NonNull
  public static ArrayList errorToList(Throwable error) {
    ArrayList errorList = new ArrayList(3);
    errorList.add(error.toString());
    errorList.add(error.getClass().getSimpleName());
    String stacktrace = Log.getStackTraceString(error);
    errorList.add("Cause: " + error.getCause() + ", Stacktrace: " + stacktrace);
    return errorList;
  }

  /**
   * Language choices passed between Dart and native code; ValueCodec carries each one as its
   * wireValue.
   */
  public enum LanguageType {
    ZH(0),
    EN(1),
    AUTO(2);

    /**
     * The integer put on the wire. For every constant it equals the ordinal (ZH 0, EN 1, AUTO 2),
     * and readValueOfType depends on that because it decodes by indexing values(). Reordering the
     * constants, or changing a number without keeping the two equal, would decode to the wrong
     * constant.
     */
    public final int wireValue;

    private LanguageType(int wireValue) {
      this.wireValue = wireValue;
    }

    /**
     * Returns a new array of the three constants in declaration order on each call, so a caller
     * can modify it without affecting other callers.
     */
    public static LanguageType[] all() {
      LanguageType[] languageTypes = new LanguageType[]{ZH, EN, AUTO};
      return languageTypes;
    }
  }

  /**
   * Standard codec extended with one custom type tag, 129, for LanguageType; every other value
   * falls through to StandardMessageCodec.
   */
  public static class ValueCodec extends StandardMessageCodec {
    /**
     * Single instance returned by getCodec for every BaseValueApi channel; ValueCodec declares no
     * instance fields of its own.
     */
    public static final ValueCodec INSTANCE = new ValueCodec();

    @Override
    public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
        // The type arrives as a signed byte, so the tag 129 written by writeValue reads back here
        // as -127.
        case -127:
          Object value = this.readValue(buffer);
          // The payload is a standard-encoded integer used as an index into values(); for example,
          // 1 decodes to EN. A null payload yields null, and an integer outside 0 to 2 throws
          // ArrayIndexOutOfBoundsException.
          return value == null ? null : BaseValueApiPigeon.LanguageType.values()[(int)value];
        default:
          return super.readValueOfType(type, buffer);
      }
    }

    @Override
    public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      // Only LanguageType gets the custom tag; lists, strings, numbers and every other value go to
      // the superclass encoding.
      if (value instanceof LanguageType) {
        // Writes the single byte 0x81, which readValueOfType matches as -127.
        stream.write(129);
        Object output = value == null ? null : ((LanguageType)value).wireValue;
        // Recurses with the boxed Integer, which is not a LanguageType and so is written by the
        // superclass. AUTO, for example, becomes tag 129 followed by the standard encoding of 2.
        this.writeValue(stream, output);
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  /**
   * Native side of the API. The host implements the abstract methods, and the static members bind
   * them to named channels and convert between messages and calls.
   */
  public interface BaseValueApi {
    /**
     * Every channel created in setUpWithSuffix uses this shared codec, so the sending side must
     * use the same LanguageType tag.
     */
    @NonNull
      @SuppressWarnings("rawtypes")
      static MessageCodec getCodec() {
        return BaseValueApiPigeon.ValueCodec.INSTANCE;
      }

    /**
     * Registers the handlers on the unsuffixed channel names; passing null removes them.
     */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable BaseValueApi api) {
      setUpWithSuffix(binaryMessenger, "", api);
    }

      /**
       * Creates the channels one after another and installs or clears one handler per method.
       * Calling it again with the same messenger and suffix replaces the earlier handlers. Calling
       * it with a null api clears them, which detaches the implementation.
       */
      static void setUpWithSuffix(@NonNull BinaryMessenger binaryMessenger, @NonNull String messageChannelSuffix, @Nullable BaseValueApi api) {
        // A non-empty suffix is prefixed with a dot so that it forms its own name segment. For
        // example, suffix "second" turns the getToken channel into
        // "...BaseValueApi.getToken.second", while an empty suffix leaves every name unchanged.
        messageChannelSuffix = messageChannelSuffix.isEmpty() ? "" : "." + messageChannelSuffix;
        BasicMessageChannel channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getToken" + messageChannelSuffix, getCodec());
        // Each lambda captures the same api instance, so one implementation serves every method
        // under this suffix.
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetToken(api, message, reply));
        } else {
          // Setting a null handler leaves nothing on this side registered for the channel name.
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveToken" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapSaveToken(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getPushToken" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetPushToken(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getString" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetString(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveString" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapSaveString(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getBool" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetBool(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveBool" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapSaveBool(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getInt" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetInt(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveInt" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapSaveInt(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getDouble" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetDouble(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveDouble" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapSaveDouble(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getIOSKeychainContent" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetIOSKeychainContent(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.saveToIOSKeychain" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapSaveToIOSKeychain(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getAppName" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetAppName(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getAppPackage" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetAppPackage(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getChannel" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetChannel(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getVersion" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetVersion(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getDevicesId" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetDevicesId(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.isDebug" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapIsDebug(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.isHostDebug" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapIsHostDebug(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.getDevicesType" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapGetDevicesType(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

        // The messenger matches this name literally, so the sender must use this exact string to
        // reach wrapSetLanguageType.
        channel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.BaseValueApi.setLanguageTyp" + messageChannelSuffix, getCodec());
        if (api != null) {
          channel.setMessageHandler((message, reply) -> BaseValueApi.wrapSetLanguageType(api, message, reply));
        } else {
          channel.setMessageHandler((BasicMessageChannel.MessageHandler)null);
        }

      }

    /**
     * Pattern for methods with no arguments: the incoming message is ignored, and the return
     * value, even if null, goes at index 0 so that a successful reply always has one element.
     */
    static void wrapGetToken(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.getToken());
      } catch (Throwable error) {
        // Any Throwable, including an Error, replaces the list with the three-element error list
        // instead of propagating to the messenger.
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      // Called once on both the success and the failure path, before the handler returns.
      reply.reply(wrapped);
    }

    /**
     * Messages arrive as a list of arguments in declaration order; here index 0 is the token.
     */
    static void wrapSaveToken(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      // The cast and lookup run before the try, so a message that is not a list, is empty, or
      // holds a non-String throws out of the handler rather than producing an error reply.
      String tokenArg = (String) ((ArrayList<Object>) message).get(0);
      try {
        api.saveToken(tokenArg);
        // Void methods still answer with a one-element list holding null, so success and failure
        // remain distinguishable by length.
        wrapped.add(0, null);
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapGetPushToken(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.getPushToken());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * Index 0 is the key and index 1 the default value; whatever getString returns goes back at
     * index 0.
     */
    static void wrapGetString(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      String defaultValueArg = (String) args.get(1);
      try {
        wrapped.add(0, api.getString(keyArg, defaultValueArg));
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * Same argument layout as wrapGetString, except that index 1 is the value to store.
     */
    static void wrapSaveString(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      String valueArg = (String) args.get(1);
      try {
        api.saveString(keyArg, valueArg);
        wrapped.add(0, null);
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * Index 1 is cast to Boolean, the type the standard codec produces for true and false.
     */
    static void wrapGetBool(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      Boolean defaultValueArg = (Boolean) args.get(1);
      try {
        wrapped.add(0, api.getBool(keyArg, defaultValueArg));
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapSaveBool(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      Boolean valueArg = (Boolean) args.get(1);
      try {
        api.saveBool(keyArg, valueArg);
        wrapped.add(0, null);
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * Integers are read as Number because the standard codec decodes values that fit in 32 bits as
     * Integer and larger ones as Long, and longValue turns both into the Long the interface
     * expects. A default of 7 arrives as Integer 7 and is passed as 7L, while 5000000000 already
     * arrives as a Long. A null default stays null.
     */
    static void wrapGetInt(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      Number defaultValueArg = (Number) args.get(1);
      try {
        wrapped.add(0, api.getInt(keyArg, defaultValueArg == null ? null : defaultValueArg.longValue()));
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapSaveInt(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      Number valueArg = (Number) args.get(1);
      try {
        api.saveInt(keyArg, valueArg == null ? null : valueArg.longValue());
        wrapped.add(0, null);
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * The default is cast straight to Double, since the standard codec decodes floating-point
     * values as Double.
     */
    static void wrapGetDouble(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      Double defaultValueArg = (Double) args.get(1);
      try {
        wrapped.add(0, api.getDouble(keyArg, defaultValueArg));
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * Index 1 is the Double to store; no widening is applied, unlike in the integer wrappers.
     */
    static void wrapSaveDouble(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      Double valueArg = (Double) args.get(1);
      try {
        api.saveDouble(keyArg, valueArg);
        wrapped.add(0, null);
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * One argument, the key; the content returned by the api, possibly null, goes back at index 0.
     */
    static void wrapGetIOSKeychainContent(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      String keyArg = (String) ((ArrayList<Object>) message).get(0);
      try {
        wrapped.add(0, api.getIOSKeychainContent(keyArg));
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * Index 0 is the key and index 1 the content to store under it.
     */
    static void wrapSaveToIOSKeychain(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      ArrayList<Object> args = (ArrayList<Object>) message;
      String keyArg = (String) args.get(0);
      String contentArg = (String) args.get(1);
      try {
        api.saveToIOSKeychain(keyArg, contentArg);
        wrapped.add(0, null);
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * The no-argument getters from here through wrapGetDevicesType follow the wrapGetToken
     * pattern: the message is ignored, the result goes at index 0, and errors are converted by
     * errorToList.
     */
    static void wrapGetAppName(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.getAppName());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapGetAppPackage(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.getAppPackage());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapGetChannel(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.getChannel());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapGetVersion(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.getVersion());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapGetDevicesId(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.getDevicesId());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapIsDebug(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.isDebug());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    static void wrapIsHostDebug(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.isHostDebug());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * The Long result is written by the standard codec like any other integer value.
     */
    static void wrapGetDevicesType(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      try {
        wrapped.add(0, api.getDevicesType());
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * By the time the message arrives, ValueCodec has already turned the tagged integer into a
     * LanguageType, so index 0 can be cast directly.
     */
    static void wrapSetLanguageType(@NonNull BaseValueApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
      ArrayList<Object> wrapped = new ArrayList<>();
      // As in the other wrappers that take arguments, this cast runs before the try block.
      LanguageType typeArg = (LanguageType) ((ArrayList<Object>) message).get(0);
      try {
        api.setLanguageType(typeArg);
        wrapped.add(0, null);
      } catch (Throwable error) {
        wrapped = BaseValueApiPigeon.errorToList(error);
      }
      reply.reply(wrapped);
    }

    /**
     * Abstract methods the host implements. Each is invoked only through its matching wrap method,
     * which puts the return value at index 0 of the reply and turns any thrown exception into an
     * error reply.
     */
    String getToken();

    void saveToken(@NonNull String token);

    String getPushToken();

    String getString(@NonNull String key, @NonNull String defaultValue);

    void saveString(@NonNull String key, @NonNull String value);

    Boolean getBool(@NonNull String key, @NonNull Boolean defaultValue);

    void saveBool(@NonNull String key, @NonNull Boolean value);

    /**
     * Typed Long despite its name, matching the value that wrapGetInt widens to with longValue.
     */
    Long getInt(@NonNull String key, @NonNull Long defaultValue);

    void saveInt(@NonNull String key, Long value);

    Double getDouble(@NonNull String key, @NonNull Double defaultValue);

    void saveDouble(@NonNull String key, @NonNull Double value);

    String getIOSKeychainContent(@NonNull String key);

    void saveToIOSKeychain(@NonNull String key, @NonNull String content);

    String getAppName();

    String getAppPackage();

    String getChannel();

    String getVersion();

    String getDevicesId();

    Boolean isDebug();

    Boolean isHostDebug();

    Long getDevicesType();

    void setLanguageType(@NonNull LanguageType type);
  }
}
