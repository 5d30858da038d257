/*
 * Answers four synchronous device queries from Flutter and defines how a DeviceInfo record travels
 * over the channel. setUp binds one channel per query to a handler that calls the matching
 * DeviceApi method. Each handler then replies with a one-element list holding the result or, if
 * the method throws, with the three-element list from wrapError. DeviceCodec tags each DeviceInfo
 * with byte 128, writes it as the four-element list from toList and rebuilds it through fromList,
 * so toList and fromList must keep the same field order.
 */
package app.messages;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Generated class from Pigeon.
 */
public abstract class DeviceMessages {
    /**
     * Builds the error envelope: the exception's toString, its simple class name, then its cause
     * and Android stack trace joined into one string. For new IllegalStateException("x") with no
     * cause, the third entry starts with "Cause: null, Stacktrace: ".
     */
    public static ArrayList wrapError(Throwable exception) {
        ArrayList errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add(
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }


    /**
     * Generated class from Pigeon that represents data sent in messages.
     */
    public static final class DeviceInfo {
        /**
         * The setters below reject null, but this field and the other public fields can still be
         * assigned directly without that check.
         */
        public String os;

        public void setOs(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"os\" is null.");
            }
            this.os = setterArg;
        }

        public String dm;

        public void setDm(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"dm\" is null.");
            }
            this.dm = setterArg;
        }

        public String deviceName;

        public void setDeviceName(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"deviceName\" is null.");
            }
            this.deviceName = setterArg;
        }

        public Long deviceType;

        public void setDeviceType(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"deviceType\" is null.");
            }
            this.deviceType = setterArg;
        }

        /**
         * Builder setters accept null. build() copies each field through the checking setters in
         * the order os, dm, deviceName, deviceType, so the first missing field raises
         * IllegalStateException and no DeviceInfo is returned.
         */
        public static final class DeviceInfoBuilder {
            public String os;

            public DeviceInfoBuilder setOs(String setterArg) {

                this.os = setterArg;
                return this;
            }

            public String dm;

            public DeviceInfoBuilder setDm(String setterArg) {

                this.dm = setterArg;
                return this;
            }

            public String deviceName;

            public DeviceInfoBuilder setDeviceName(String setterArg) {

                this.deviceName = setterArg;
                return this;
            }

            public Long deviceType;

            public DeviceInfoBuilder setDeviceType(Long setterArg) {

                this.deviceType = setterArg;
                return this;
            }

            public DeviceInfo build() {
                DeviceInfo pigeonReturn = new DeviceInfo();
                pigeonReturn.setOs(os);
                pigeonReturn.setDm(dm);
                pigeonReturn.setDeviceName(deviceName);
                pigeonReturn.setDeviceType(deviceType);
                return pigeonReturn;
            }
        }

        /**
         * The element order here is the wire format that fromList reads back at indexes 0 to 3.
         */
        public ArrayList toList() {
            ArrayList toListResult = new ArrayList(4);
            toListResult.add(os);
            toListResult.add(dm);
            toListResult.add(deviceName);
            toListResult.add(deviceType);
            return toListResult;
        }

        /**
         * Expects at least four elements in toList's order. A shorter list throws
         * IndexOutOfBoundsException, and a null or wrongly typed entry fails in a cast or a
         * setter.
         */
        public static DeviceInfo fromList(ArrayList list) {
            DeviceInfo pigeonResult = new DeviceInfo();
            Object os = list.get(0);
            pigeonResult.setOs((String) os);
            Object dm = list.get(1);
            pigeonResult.setDm((String) dm);
            Object deviceName = list.get(2);
            pigeonResult.setDeviceName((String) deviceName);
            Object deviceType = list.get(3);
            // The standard codec can deliver a small number as Integer, so both Integer and Long
            // are accepted and widened to long; for example, Integer 3 becomes 3L. A null skips
            // the unboxing and then fails in setDeviceType.
            pigeonResult.setDeviceType(
                    deviceType == null
                            ? null
                            : ((deviceType instanceof Integer) ? (Integer) deviceType : (Long) deviceType));
            return pigeonResult;
        }
    }

    /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
    public interface DeviceApi {
        /**
         * Each method is called synchronously by its handler below. Its return value, null
         * included, becomes the reply, and anything it throws becomes an error reply.
         */
        Boolean isDeviceRoot();

        DeviceInfo getDeviceInfo();

        Long getAndroidSDKInt();

        Double getSampleRate();

        /** The codec used by DeviceApi. */
        static MessageCodec getCodec() {
            // A single shared instance, so every DeviceApi channel encodes and decodes DeviceInfo
            // the same way.
            return DeviceCodec.INSTANCE;
        }

        /** Sets up an instance of `DeviceApi` to handle messages through the `binaryMessenger`. */
        static void setUp(BinaryMessenger binaryMessenger, DeviceApi api) {
            {
                // Messages are routed by this exact channel name, so it must match the name the
                // sender uses. Passing a null api clears the handler instead of registering one.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.flutter_sdk_base.DeviceApi.getAndroidSDKInt",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> handleGetAndroidSDKInt(api, message, reply));
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.flutter_sdk_base.DeviceApi.isDeviceRoot",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> handleIsDeviceRoot(api, message, reply));
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.flutter_sdk_base.DeviceApi.getDeviceInfo",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> handleGetDeviceInfo(api, message, reply));
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.flutter_sdk_base.DeviceApi.getSampleRate",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> handleGetSampleRate(api, message, reply));
                } else {
                    channel.setMessageHandler(null);
                }
            }
        }
        /**
         * No arguments are read from message. On success the reply is [output], which may hold
         * null. Any Throwable, Errors included, is replaced by wrapError's three-element list, and
         * reply is called once either way.
         */
        static void handleGetSampleRate(DeviceApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Double output = api.getSampleRate();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
        static void handleIsDeviceRoot(DeviceApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Boolean output = api.isDeviceRoot();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }

        /**
         * The DeviceInfo placed in the reply is written by DeviceCodec.writeValue with tag 128.
         */
        static void handleGetDeviceInfo(DeviceApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                DeviceInfo output = api.getDeviceInfo();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }

        static void handleGetAndroidSDKInt(DeviceApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Long output = api.getAndroidSDKInt();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
    }

    /**
     * Extends the standard codec with one custom type; every other value passes to the superclass
     * unchanged.
     */
    public static class DeviceCodec extends StandardMessageCodec {
        public static final DeviceCodec INSTANCE = new DeviceCodec();

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            switch (type) {
                // stream.write(128) emits the byte 0x80, which reads back as (byte) 128, that is
                // -128, so this case matches what writeValue writes. The value that follows in the
                // buffer is the field list.
                case (byte) 128:
                    return DeviceInfo.fromList((ArrayList) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);
            }
        }
        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            // The field list is written through this same writeValue, which hands it to the
            // superclass because a list is not a DeviceInfo.
            if (value instanceof DeviceInfo) {
                stream.write(128);
                writeValue(stream, ((DeviceInfo) value).toList());
            } else     {
                super.writeValue(stream, value);
            }
        }
    }
}
