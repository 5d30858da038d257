/*
 * Covers both directions of one channel pair using the plain standard codec. FileLinkerHostApi
 * lets Flutter invoke readyToHandler on the host and get back an empty success reply or an error
 * list. FileLinkerApi lets host code send a file string to Flutter and be told when the send has
 * finished.
 */
package app.messages;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Generated class from Pigeon.
 */
public abstract class FileLinkerMessages {
    /**
     * The same three-element error envelope as the other message classes: toString, simple class
     * name, then cause and stack trace.
     */
    public static ArrayList wrapError(Throwable exception) {
        ArrayList errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add(
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }
    public interface FileLinkerHostApi {
        void readyToHandler();
        /** The codec used by FileLinkerHostApi. */
        static MessageCodec getCodec() {
            // Creates a new codec on each call; only standard types are exchanged.
            return new StandardMessageCodec();
        }
        /** Sets up an instance of `FileLinkerHostApi` to handle messages through the `binaryMessenger`. */
        static void setUp(BinaryMessenger binaryMessenger, FileLinkerHostApi api) {
            {
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.flutter_sdk_base.FileLinkerHostApi.readyToHandler",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler((message, reply) -> handleReadyToHandler(api, message, reply));
                } else {
                    channel.setMessageHandler(null);
                }
            }
        }
        /**
         * On success the reply is [null] because readyToHandler returns nothing; a Throwable is
         * turned into the error list instead.
         */
        static void handleReadyToHandler(FileLinkerHostApi api, Object message, BasicMessageChannel.Reply reply) {
            ArrayList wrapped = new ArrayList();
            try {

                api.readyToHandler();
                wrapped.add(0, null);
            }
            catch (Throwable exception) {
                wrapped = wrapError(exception);
            }
            reply.reply(wrapped);
        }
    }

    /**
     * Generated class from Pigeon that represents Flutter messages that can be called from Java.
     */
    public static class FileLinkerApi {
        public final BinaryMessenger binaryMessenger;
        public FileLinkerApi(BinaryMessenger argBinaryMessenger){
            this.binaryMessenger = argBinaryMessenger;
        }
        /** Callback invoked once Flutter has answered a sent message. */
        public interface SendCallback {
            void reply(Object reply);
        }
        /** The codec used by FileLinkerApi. */
        public static MessageCodec getCodec() {
            return new StandardMessageCodec();
        }

        /**
         * The message Flutter returns is ignored and the callback always receives null, so the
         * caller learns only that an answer arrived, not its content or any error it carries.
         */
        public static void acceptReply(
                SendCallback callback, Object message) {
            callback.reply(null);
        }

        /**
         * Builds a new channel on each call and sends a one-element list with fileArg, possibly
         * null, at index 0. The callback runs when the reply arrives.
         */
        public void onReceivedSharedFile(String fileArg, SendCallback callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_base.FileLinkerApi.onReceivedSharedFile",
                            getCodec());
            channel.send(
                    new ArrayList<>(Collections.singletonList(fileArg)),
                    channelReply -> acceptReply(callback, channelReply));
        }
    }
}
