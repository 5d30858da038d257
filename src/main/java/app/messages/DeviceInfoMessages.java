/*
 * Answers device queries from Flutter over message channels. setUp binds each DeviceInfoApi method
 * to its own channel, calls the method when a message arrives, and replies with a list. That list
 * holds either the result or, through wrapError, an error's text, class name and details.
 * DeviceInfo values travel as the four-element list built by toList and read back by fromList, and
 * DeviceInfoApiCodec tags them so they can share a channel with standard values. Calling setUp
 * with a null api detaches the handlers from the same channel names.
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

/** Generated class from Pigeon. Device information for the Flutter pages. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class DeviceInfoMessages {

  // Turns any Throwable into the three-element error reply: toString(), the simple class name,
  // then the cause and full stack trace as text. For example, new IllegalStateException("x") gives
  // "java.lang.IllegalStateException: x", "IllegalStateException", "Cause: null, Stacktrace: ...".
  // A success reply has one element instead.
  @NonNull
  protected static ArrayList<Object> wrapError(@NonNull Throwable exception) {
    ArrayList<Object> errorList = new ArrayList<Object>(3);
    errorList.add(exception.toString());
    errorList.add(exception.getClass().getSimpleName());
    errorList.add(
        "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
    return errorList;
  }

  /** Generated class from Pigeon that represents data sent in messages. */
  public static final class DeviceInfo {
    private @NonNull String systemVersion;

    public @NonNull String getSystemVersion() {
      return systemVersion;
    }

    public void setSystemVersion(@NonNull String setterArg) {
      // @NonNull is not checked at run time, so this test is what makes Builder.build and fromList
      // fail on a missing value instead of storing null.
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"systemVersion\" is null.");
      }
      this.systemVersion = setterArg;
    }

    private @NonNull String model;

    public @NonNull String getModel() {
      return model;
    }

    public void setModel(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"model\" is null.");
      }
      this.model = setterArg;
    }

    private @NonNull String brand;

    public @NonNull String getBrand() {
      return brand;
    }

    public void setBrand(@NonNull String setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"brand\" is null.");
      }
      this.brand = setterArg;
    }

    private @NonNull Long deviceType;

    public @NonNull Long getDeviceType() {
      return deviceType;
    }

    public void setDeviceType(@NonNull Long setterArg) {
      if (setterArg == null) {
        throw new IllegalStateException("Nonnull field \"deviceType\" is null.");
      }
      this.deviceType = setterArg;
    }

    /** Constructor is non-public to enforce null safety; use Builder. */
    DeviceInfo() {}

    /**
     * Collects values in nullable fields without checks, so the setters can be called in any
     * order; validation happens only in build.
     */
    public static final class Builder {

      private @Nullable String systemVersion;

      public @NonNull Builder setSystemVersion(@NonNull String setterArg) {
        this.systemVersion = setterArg;
        return this;
      }

      private @Nullable String model;

      public @NonNull Builder setModel(@NonNull String setterArg) {
        this.model = setterArg;
        return this;
      }

      private @Nullable String brand;

      public @NonNull Builder setBrand(@NonNull String setterArg) {
        this.brand = setterArg;
        return this;
      }

      private @Nullable Long deviceType;

      public @NonNull Builder setDeviceType(@NonNull Long setterArg) {
        this.deviceType = setterArg;
        return this;
      }

      /**
       * Runs each value through the checking setters, so a missing value throws
       * IllegalStateException naming the first unset field, checked in the order systemVersion,
       * model, brand, deviceType.
       */
      public @NonNull DeviceInfo build() {
        DeviceInfo pigeonReturn = new DeviceInfo();
        pigeonReturn.setSystemVersion(systemVersion);
        pigeonReturn.setModel(model);
        pigeonReturn.setBrand(brand);
        pigeonReturn.setDeviceType(deviceType);
        return pigeonReturn;
      }
    }

    /**
     * Fixes the wire order; fromList reads the same indices, so a change here must be mirrored
     * there.
     */
    @NonNull
    ArrayList<Object> toList() {
      ArrayList<Object> toListResult = new ArrayList<Object>(4);
      toListResult.add(systemVersion);
      toListResult.add(model);
      toListResult.add(brand);
      toListResult.add(deviceType);
      return toListResult;
    }

    /**
     * A list shorter than four throws IndexOutOfBoundsException, a wrong element type throws
     * ClassCastException, and a null element makes the matching setter throw
     * IllegalStateException.
     */
    static @NonNull DeviceInfo fromList(@NonNull ArrayList<Object> list) {
      DeviceInfo pigeonResult = new DeviceInfo();
      Object systemVersion = list.get(0);
      pigeonResult.setSystemVersion((String) systemVersion);
      Object model = list.get(1);
      pigeonResult.setModel((String) model);
      Object brand = list.get(2);
      pigeonResult.setBrand((String) brand);
      Object deviceType = list.get(3);
      // The standard codec decodes integers that fit in 32 bits as Integer, so deviceType 3
      // arrives as Integer 3 and is widened to 3L; a larger value already arrives as Long.
      pigeonResult.setDeviceType(deviceType == null ? null : ((deviceType instanceof Integer) ? (long) (Integer) deviceType : (Long) deviceType));
      return pigeonResult;
    }
  }

  // Adds DeviceInfo to the standard codec's types; the single INSTANCE is shared by every channel
  // set up here.
  private static class DeviceInfoApiCodec extends StandardMessageCodec {
    public static final DeviceInfoApiCodec INSTANCE = new DeviceInfoApiCodec();

    private DeviceInfoApiCodec() {}

    @Override
    protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      switch (type) {
        // Tag 128 sits above the standard codec's own type tags; the value after it is the list
        // written by writeValue, rebuilt with fromList.
        case (byte) 128:
          return DeviceInfo.fromList((ArrayList<Object>) readValue(buffer));
        default:
          return super.readValueOfType(type, buffer);
      }
    }

    @Override
    protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      if (value instanceof DeviceInfo) {
        // Tag byte first, then the toList form through the normal list encoding, the layout
        // readValueOfType expects.
        stream.write(128);
        writeValue(stream, ((DeviceInfo) value).toList());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface DeviceInfoApi {

    /**
     * Called synchronously while the message is handled, so the return value becomes the reply and
     * a thrown exception becomes an error reply.
     */
    @NonNull
    Long getSdkVersion();

    @NonNull
    Boolean checkSupported();

    @NonNull
    Double getSampleRate();

    @NonNull
    DeviceInfo getDeviceInfo();

    /** The codec used by DeviceInfoApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      return DeviceInfoApiCodec.INSTANCE;
    }
    /** Sets up an instance of `DeviceInfoApi` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable DeviceInfoApi api) {
      {
        // Each method has its own channel name; a message reaches this handler only when sent
        // under exactly this name.
        BasicMessageChannel<Object> channel =
            new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.DeviceInfoApi.getSdkVersion", getCodec());
        // A null api removes any earlier handler on the same name, so setUp(messenger, null)
        // undoes a previous setUp.
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  // The incoming message carries no arguments and is ignored; success replies with
                  // a one-element list, the result at index 0.
                  Long output = api.getSdkVersion();
                  wrapped.add(0, output);
                } catch (Throwable exception) {
                  // Any Throwable, Errors included, replaces the whole reply with the error list,
                  // so a reply never mixes a result and an error.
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
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.DeviceInfoApi.checkSupported", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  Boolean output = api.checkSupported();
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
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.DeviceInfoApi.getSampleRate", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  Double output = api.getSampleRate();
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
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.DeviceInfoApi.getDeviceInfo", getCodec());
        if (api != null) {
          channel.setMessageHandler(
              (message, reply) -> {
                ArrayList<Object> wrapped = new ArrayList<Object>();
                try {
                  DeviceInfo output = api.getDeviceInfo();
                  // The DeviceInfo goes into the list as is; the codec then encodes it under tag
                  // 128 as its four-element list.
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
