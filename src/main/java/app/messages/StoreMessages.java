/*
 * Serves eight queries from Flutter through a StoreApi implementation. Seven are synchronous
 * methods whose return value is sent back at once. checkAndroid instead answers later through a
 * StoreReply. setUpChannels binds one channel per query, optionally suffixed. The synchronous
 * handlers reply with [output] or with wrapError's three-element list. handleCheckAndroid hands a
 * StoreBooleanReply to the implementation and sends nothing itself. StoreCodec only forwards to
 * the standard codec, so only standard types can cross these channels.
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
public abstract class StoreMessages {
    /**
     * Error envelope: toString, simple class name, then "Cause: …, Stacktrace: …" built from
     * getCause and the Android log stack trace. A null cause prints as the word null.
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
     * Both overrides only delegate, so encoding is exactly that of StandardMessageCodec.
     * Supporting a custom type would need a matching tag case in both methods.
     */
    public static class StoreCodec extends StandardMessageCodec {
        /**
         * One shared instance returned by getCodec, so every StoreApi channel encodes the same
         * way.
         */
        public static final StoreCodec INSTANCE = new StoreCodec();

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            return super.readValueOfType(type, buffer);
        }

        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            super.writeValue(stream, value);
        }
    }

    /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
    public interface StoreApi {
        /**
         * Called synchronously by its handler. A null return is sent as [null], and a thrown
         * exception becomes the error list.
         */
        String getAppStoreCountryCode();

        /**
         * The only member that answers through a callback. The implementation replies by calling
         * result with a Boolean, possibly after this method has returned.
         */
        void checkAndroid(StoreReply result);

        /**
         * This and the next five Boolean checks share one handler shape. Each is served on a
         * channel whose name ends in Check.
         */
        Boolean isHuawei();

        Boolean isYingyongbao();

        Boolean isXiaomi();

        Boolean isOppo();

        Boolean isVivo();

        Boolean isBubugao();

        /** The codec used by StoreApi. */
        static MessageCodec getCodec() {
            return StoreCodec.INSTANCE;
        }

        /** Sets up an instance of `StoreApi` to handle messages through the `binaryMessenger`. */
        static void setUp(BinaryMessenger binaryMessenger, StoreApi api) {
            {
                // An empty suffix means channel names end at the query name with no trailing dot.
                setUpChannels(binaryMessenger, "", api);
            }
        }

        /** Sets up an instance of `StoreApi` to handle messages through the `binaryMessenger`. */
        static void setUpChannels(BinaryMessenger binaryMessenger, String __pigeon_suffix, StoreApi api) {
            // The suffix must not be null. With suffix "b", the last name becomes
            // "dev.flutter.pigeon.flutter_sdk_base.StoreApi.checkAndroid.b".
            String dot = __pigeon_suffix.isEmpty() ? "" : ".";
            // The channel names for the Boolean checks carry a Check ending that the StoreApi
            // methods lack. They cannot be derived from the method names and must be kept as
            // written.
            BasicMessageChannel<Object> isHuaweiCheckChannel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.StoreApi.isHuaweiCheck"
                                    + dot
                                    + __pigeon_suffix,
                            getCodec());
            // A null api removes every handler, so calling this method with api null unregisters
            // all eight channels.
            if (api != null) {
                isHuaweiCheckChannel.setMessageHandler(
                        (message, reply) -> handleIsHuawei(api, message, reply));
            } else {
                isHuaweiCheckChannel.setMessageHandler(null);
            }
            BasicMessageChannel<Object> isYingyongbaoCheckChannel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.StoreApi.isYingyongbaoCheck"
                                    + dot
                                    + __pigeon_suffix,
                            getCodec());
            if (api != null) {
                isYingyongbaoCheckChannel.setMessageHandler(
                        (message, reply) -> handleIsYingyongbao(api, message, reply));
            } else {
                isYingyongbaoCheckChannel.setMessageHandler(null);
            }
            BasicMessageChannel<Object> isXiaomiCheckChannel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.StoreApi.isXiaomiCheck"
                                    + dot
                                    + __pigeon_suffix,
                            getCodec());
            if (api != null) {
                isXiaomiCheckChannel.setMessageHandler(
                        (message, reply) -> handleIsXiaomi(api, message, reply));
            } else {
                isXiaomiCheckChannel.setMessageHandler(null);
            }
            BasicMessageChannel<Object> isOppoCheckChannel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.StoreApi.isOppoCheck"
                                    + dot
                                    + __pigeon_suffix,
                            getCodec());
            if (api != null) {
                isOppoCheckChannel.setMessageHandler(
                        (message, reply) -> handleIsOppo(api, message, reply));
            } else {
                isOppoCheckChannel.setMessageHandler(null);
            }
            BasicMessageChannel<Object> isVivoCheckChannel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.StoreApi.isVivoCheck"
                                    + dot
                                    + __pigeon_suffix,
                            getCodec());
            if (api != null) {
                isVivoCheckChannel.setMessageHandler(
                        (message, reply) -> handleIsVivo(api, message, reply));
            } else {
                isVivoCheckChannel.setMessageHandler(null);
            }
            BasicMessageChannel<Object> isBubugaoCheckChannel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.StoreApi.isBubugaoCheck"
                                    + dot
                                    + __pigeon_suffix,
                            getCodec());
            if (api != null) {
                isBubugaoCheckChannel.setMessageHandler(
                        (message, reply) -> handleIsBubugao(api, message, reply));
            } else {
                isBubugaoCheckChannel.setMessageHandler(null);
            }
            // The country-code channel keeps the method's own name, unlike the Check-suffixed
            // channels above.
            BasicMessageChannel<Object> appStoreCountryCodeChannel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.StoreApi.getAppStoreCountryCode"
                                    + dot
                                    + __pigeon_suffix,
                            getCodec());
            if (api != null) {
                appStoreCountryCodeChannel.setMessageHandler(
                        (message, reply) -> handleGetAppStoreCountryCode(api, message, reply));
            } else {
                appStoreCountryCodeChannel.setMessageHandler(null);
            }
            // Registration order does not affect routing, since each channel has its own name.
            BasicMessageChannel<Object> checkAndroidChannel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.StoreApi.checkAndroid"
                                    + dot
                                    + __pigeon_suffix,
                            getCodec());
            if (api != null) {
                checkAndroidChannel.setMessageHandler(
                        (message, reply) -> handleCheckAndroid(api, message, reply));
            } else {
                checkAndroidChannel.setMessageHandler(null);
            }
        }
        /**
         * No arguments are read. output may be null and is then sent as [null]. Any Throwable from
         * the implementation is replaced by the error list, and reply runs once either way.
         */
        static void handleIsBubugao(StoreApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Boolean output = api.isBubugao();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
        /**
         * Same shape as the handler above; only the StoreApi method called differs.
         */
        static void handleIsHuawei(StoreApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Boolean output = api.isHuawei();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
        static void handleIsYingyongbao(StoreApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Boolean output = api.isYingyongbao();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
        static void handleIsXiaomi(StoreApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Boolean output = api.isXiaomi();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
        static void handleIsOppo(StoreApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Boolean output = api.isOppo();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
        static void handleIsVivo(StoreApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                Boolean output = api.isVivo();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
        /**
         * The country code is sent as returned, null included; no format is checked here.
         */
        static void handleGetAppStoreCountryCode(StoreApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                String output = api.getAppStoreCountryCode();
                wrapped.add(0, output);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }

        /**
         * Nothing is sent and no exception is caught here. The reply goes out only when the
         * implementation calls StoreBooleanReply, which puts its Boolean at index 0 of this
         * per-call list.
         */
        static void handleCheckAndroid(StoreApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            StoreBooleanReply resultReply =
                    new StoreBooleanReply(wrapped, reply);
            api.checkAndroid(resultReply);
        }
    }

    /** Receives the asynchronous result of a StoreApi call. */
    public interface StoreReply {
        /** Accepts the asynchronous result. */
        void reply(Object reply);
    }
}
