/*
 * Connects a Flutter-side API to a native CommonApi implementation over one BasicMessageChannel
 * per operation. setUp or setUpMessageChannels registers a handler on each channel. A handler
 * takes the decoded message, reads the first element as the String argument where one exists, and
 * calls the implementation. It then replies with a list whose element 0 is the result (null for
 * void operations). If a synchronous operation throws, it replies with the three-element list from
 * errorToList instead. The two callback-based operations reply only when the implementation calls
 * back.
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

public abstract class CommonApiMessages {

    /**
     * Completion signal for an operation with no result; the matching handler sends its reply from
     * onDone, not when the interface method returns.
     */
    public interface VoidCallback {
        void onDone();
    }

    /**
     * Delivers an asynchronous result; the matching handler sends the reply only when onResult is
     * called.
     */
    public interface ResultCallback<T> {
        void onResult(T o);
    }

    /**
     * Both overrides delegate straight to StandardMessageCodec, so only the standard types (null,
     * booleans, numbers, strings, byte arrays, lists, maps) can cross these channels.
     */
    public static class CommonApiCodec extends StandardMessageCodec {

        /**
         * Single shared instance, returned by getCodec and used by every channel created in
         * setUpMessageChannels.
         */
        public static final CommonApiCodec CODEC = new CommonApiCodec();

        @Override
        public Object readValueOfType(byte b, ByteBuffer byteBuffer) {
            return super.readValueOfType(b, byteBuffer);
        }

        @Override
        public void writeValue(ByteArrayOutputStream byteArrayOutputStream, Object obj) {
            super.writeValue(byteArrayOutputStream, obj);
        }

    }

    /**
     * Native implementation contract; each method is reached through one channel registered in
     * setUpMessageChannels.
     */
    public interface CommonApi {

        void agreePrivacy();

        Boolean showPrivacy();

        void jumpToBrowser(String str);

        void showGoodComment();

        void goAppStore(String str);

        void jumpToMarket(String str);

        void jumpToMarketComment();

        void jumpToApp(String str);

        void checkAndOpenBluetoothSetting();

        /**
         * The reply for this operation is sent only inside onDone, so an implementation that never
         * calls it leaves the caller's request unanswered.
         */
        void openSystemFileSharing(String str, VoidCallback callback);

        /**
         * The handler casts the value passed to onResult to Boolean, so the implementation must
         * pass a Boolean or null; any other type throws ClassCastException inside the callback.
         */
        void saveFileToUser(String str, ResultCallback<Object> resultCallback);

        /**
         * Reply rule used by the synchronous handlers: [null] after a normal return, or
         * errorToList(th) if the implementation throws anything, Errors included.
         */
        static void handleAgreePrivacy(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            try {
                commonApi.agreePrivacy();
                arrayList.add(0, null);
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        static void handleShowPrivacy(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            try {
                // The Boolean result goes into element 0 as is; a null result replies [null], the
                // same shape as a void success.
                arrayList.add(0, commonApi.showPrivacy());
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        static void handleJumpToBrowser(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            // The argument is read outside the try block, so a message that is not an ArrayList,
            // is empty, or holds a non-String throws here and is not turned into an error list;
            // for message ["abc"], str is "abc".
            String str = (String) ((ArrayList) o).get(0);
            try {
                commonApi.jumpToBrowser(str);
                arrayList.add(0, null);
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        static void handleShowGoodComment(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            try {
                commonApi.showGoodComment();
                arrayList.add(0, null);
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        static void handleGoAppStore(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            // Same extraction as in handleJumpToBrowser: element 0 of the message list, cast to
            // String before the try block.
            String str = (String) ((ArrayList) o).get(0);
            try {
                commonApi.goAppStore(str);
                arrayList.add(0, null);
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        static void handleJumpToMarket(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            String str = (String) ((ArrayList) o).get(0);
            try {
                commonApi.jumpToMarket(str);
                arrayList.add(0, null);
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        static void handleJumpToMarketComment(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            try {
                commonApi.jumpToMarketComment();
                arrayList.add(0, null);
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        static void handleJumpToApp(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            String str = (String) ((ArrayList) o).get(0);
            try {
                commonApi.jumpToApp(str);
                arrayList.add(0, null);
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        /**
         * This handler has no try/catch. A throw from openSystemFileSharing is not converted by
         * errorToList. The list must be final because the anonymous callback captures it and fills
         * it later.
         */
        static void handleOpenSystemFileSharing(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            final ArrayList arrayList = new ArrayList();
            commonApi.openSystemFileSharing((String) ((ArrayList) o).get(0), new VoidCallback() {
                @Override
                public void onDone() {
                    // Builds the [null] success reply at callback time; the handler has already
                    // returned by then if the implementation completes asynchronously.
                    arrayList.add(0, null);
                    channelReply.reply(arrayList);
                }
            });
        }

        static void handleCheckAndOpenBluetoothSetting(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            ArrayList arrayList = new ArrayList();
            try {
                commonApi.checkAndOpenBluetoothSetting();
                arrayList.add(0, null);
            } catch (Throwable th) {
                arrayList = errorToList(th);
            }
            channelReply.reply(arrayList);
        }

        static void handleSaveFileToUser(final CommonApi commonApi, Object o, BasicMessageChannel.Reply channelReply) {
            final ArrayList arrayList = new ArrayList();
            // Example: an implementation that calls onResult(true) produces the reply [true];
            // onResult(null) produces [null].
            commonApi.saveFileToUser((String) ((ArrayList) o).get(0), new ResultCallback<Object>() {
                @Override
                public void onResult(Object obj) {
                    replyWith((Boolean) obj);
                }

                public void replyWith(Boolean bool) {
                    arrayList.add(0, bool);
                    channelReply.reply(arrayList);
                }
            });
        }

        /**
         * Every channel uses this codec, so both sides must encode messages with the standard
         * message codec format.
         */
        static MessageCodec getCodec() {
            return CommonApiCodec.CODEC;
        }

        /**
         * Uses an empty suffix, so the channels get their base names with nothing appended.
         */
        static void setUp(BinaryMessenger binaryMessenger, CommonApi commonApi) {
            setUpMessageChannels(binaryMessenger, "", commonApi);
        }

        static void setUpMessageChannels(BinaryMessenger binaryMessenger, String str, CommonApi commonApi) {
            String str2;
            // Builds the channel-name suffix: "" adds nothing, while "second" makes names such as
            // "dev.flutter.pigeon.flutter_sdk_base.CommonApi.agreePrivacy.second", which lets
            // several instances coexist on one messenger.
            if (str.isEmpty()) {
                str2 = "";
            } else {
                str2 = "." + str;
            }
            BasicMessageChannel basicMessageChannel = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.agreePrivacy" + str2, getCodec());
            // Passing a null commonApi clears the handler on every channel, which unregisters the
            // API for this suffix; the same pattern repeats for each channel below.
            if (commonApi != null) {
                basicMessageChannel.setMessageHandler((message, reply) -> handleAgreePrivacy(commonApi, message, reply));
            } else {
                basicMessageChannel.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel2 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.showPrivacy" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel2.setMessageHandler((message, reply) -> handleShowPrivacy(commonApi, message, reply));
            } else {
                basicMessageChannel2.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel3 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.showGoodComment" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel3.setMessageHandler((message, reply) -> handleShowGoodComment(commonApi, message, reply));
            } else {
                basicMessageChannel3.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel4 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.goAppStore" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel4.setMessageHandler((message, reply) -> handleGoAppStore(commonApi, message, reply));
            } else {
                basicMessageChannel4.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel5 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.jumpToMarket" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel5.setMessageHandler((message, reply) -> handleJumpToMarket(commonApi, message, reply));
            } else {
                basicMessageChannel5.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel6 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.jumpToApp" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel6.setMessageHandler((message, reply) -> handleJumpToApp(commonApi, message, reply));
            } else {
                basicMessageChannel6.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel7 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.jumpToBrowser" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel7.setMessageHandler((message, reply) -> handleJumpToBrowser(commonApi, message, reply));
            } else {
                basicMessageChannel7.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel8 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.jumpToMarketComment" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel8.setMessageHandler((message, reply) -> handleJumpToMarketComment(commonApi, message, reply));
            } else {
                basicMessageChannel8.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel9 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.openSystemFileSharing" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel9.setMessageHandler((message, reply) -> handleOpenSystemFileSharing(commonApi, message, reply));
            } else {
                basicMessageChannel9.setMessageHandler(null);
            }
            BasicMessageChannel basicMessageChannel10 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.saveFileToUser" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel10.setMessageHandler((message, reply) -> handleSaveFileToUser(commonApi, message, reply));
            } else {
                basicMessageChannel10.setMessageHandler(null);
            }
            // This channel name contains "checkAndOpeniOSBluetoothSetting" while the Java method
            // is checkAndOpenBluetoothSetting, so the Dart side must send on this exact name to
            // reach it.
            BasicMessageChannel basicMessageChannel11 = new BasicMessageChannel(binaryMessenger, "dev.flutter.pigeon.flutter_sdk_base.CommonApi.checkAndOpeniOSBluetoothSetting" + str2, getCodec());
            if (commonApi != null) {
                basicMessageChannel11.setMessageHandler((message, reply) -> handleCheckAndOpenBluetoothSetting(commonApi, message, reply));
            } else {
                basicMessageChannel11.setMessageHandler(null);
            }
        }
    }

    /**
     * Builds the error reply as [message, exception class simple name, details]. Example: new
     * IllegalStateException("busy") gives ["java.lang.IllegalStateException: busy",
     * "IllegalStateException", "Cause: null, Stacktrace: ..."].
     */
    public static ArrayList errorToList(Throwable th) {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(th.toString());
        arrayList.add(th.getClass().getSimpleName());
        // String concatenation turns a missing cause into the text "null", so this element is
        // never null.
        arrayList.add("Cause: " + th.getCause() + ", Stacktrace: " + Log.getStackTraceString(th));
        return arrayList;
    }

}
