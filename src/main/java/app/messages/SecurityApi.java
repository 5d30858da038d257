/*
 * Routes eight security operations from Flutter to a SecurityApi implementation that answers
 * through a callback object. setUpChannels registers one channel per operation, optionally with a
 * name suffix. Each handler unpacks positional arguments from the message list, wraps the channel
 * reply in a type-specific reply object and passes that object to the implementation. When the
 * implementation calls that object, it sends [result] on the channel. The handlers themselves send
 * nothing and catch nothing, so an exception from the implementation produces no error list here.
 */
package app.messages;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * Generated interface from Pigeon that represents a handler of messages from Flutter.
 */
public interface SecurityApi {

    /** Sets up an instance of `SecurityApi` to handle messages through the `binaryMessenger`. */
    static void setUp(BinaryMessenger binaryMessenger, SecurityApi api) {
        {
            // An empty suffix gives the unsuffixed channel names.
            setUpChannels(binaryMessenger, "", api);
        }
    }

    /** Sets up an instance of `SecurityApi` to handle messages through the `binaryMessenger`. */
    static void setUpChannels(BinaryMessenger binaryMessenger, String __pigeon_suffix, SecurityApi api) {
        // The suffix must not be null. With suffix "alt", the first name becomes
        // "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.destroyAccountKey.alt". With "", no dot
        // is added and the name ends at the operation.
        String dot = __pigeon_suffix.isEmpty() ? "" : ".";
        // Every channel uses the shared codec from getCodec. A null api clears each handler, so
        // the names stop being served.
        BasicMessageChannel<Object> destroyAccountKeyChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.destroyAccountKey"
                                + dot
                                + __pigeon_suffix,
                        getCodec());
        if (api != null) {
            destroyAccountKeyChannel.setMessageHandler(
                    (message, reply) -> handleDestroyAccountKey(api, message, reply));
        } else {
            destroyAccountKeyChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> decryptSmartScoreChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.decryptSmartScore"
                                + dot
                                + __pigeon_suffix,
                        getCodec());
        if (api != null) {
            decryptSmartScoreChannel.setMessageHandler(
                    (message, reply) -> handleDecryptSmartScore(api, message, reply));
        } else {
            decryptSmartScoreChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> decryptTfLiteChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.decryptTfLite"
                                + dot
                                + __pigeon_suffix,
                        getCodec());
        if (api != null) {
            decryptTfLiteChannel.setMessageHandler(
                    (message, reply) -> handleDecryptTfLite(api, message, reply));
        } else {
            decryptTfLiteChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> decryptFileWithPathChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.decryptFileWithPath"
                                + dot
                                + __pigeon_suffix,
                        getCodec());
        if (api != null) {
            decryptFileWithPathChannel.setMessageHandler(
                    (message, reply) -> handleDecryptFileWithPath(api, message, reply));
        } else {
            decryptFileWithPathChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> decryptStringChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.decryptString"
                                + dot
                                + __pigeon_suffix,
                        getCodec());
        if (api != null) {
            decryptStringChannel.setMessageHandler(
                    (message, reply) -> handleDecryptString(api, message, reply));
        } else {
            decryptStringChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> encryptStringChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.encryptString"
                                + dot
                                + __pigeon_suffix,
                        getCodec());
        if (api != null) {
            encryptStringChannel.setMessageHandler(
                    (message, reply) -> handleEncryptString(api, message, reply));
        } else {
            encryptStringChannel.setMessageHandler(null);
        }
        BasicMessageChannel<Object> verifyRequestChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.verifyRequest"
                                + dot
                                + __pigeon_suffix,
                        getCodec());
        if (api != null) {
            verifyRequestChannel.setMessageHandler(
                    (message, reply) -> {
                        // The message handler cannot declare the checked exceptions of verifyRequest.
                        try {
                            handleVerifyRequest(api, message, reply);
                        } catch (IOException | NoSuchAlgorithmException e) {
                            // The checked exception leaves the handler wrapped in a
                            // RuntimeException; no reply list is built for it here.
                            throw new RuntimeException(e);
                        }
                    });
        } else {
            verifyRequestChannel.setMessageHandler(null);
        }
        // This channel is named captchaSMS but dispatches to sendCaptchaSms, so a rename on either
        // side must keep this string as it is.
        BasicMessageChannel<Object> captchaSMSChannel =
                new BasicMessageChannel<>(
                        binaryMessenger,
                        "dev.flutter.pigeon.flutter_sdk_base.SecurityApi.captchaSMS"
                                + dot
                                + __pigeon_suffix,
                        getCodec());
        if (api != null) {
            captchaSMSChannel.setMessageHandler(
                    (message, reply) -> handleCaptchaSms(api, message, reply));
        } else {
            captchaSMSChannel.setMessageHandler(null);
        }
    }
    /**
     * Each operation receives its result callback instead of returning a value. The reply goes out
     * only when the implementation calls that callback, which it may do after the method has
     * returned.
     */
    void destroyAccountKey(Reply result);
    void decryptSmartScore(byte[] dataInput, Reply result);
    void decryptTfLite(Boolean type, String filePath, Reply result);
    /**
     * Completion carries no value; DecryptFileReply sends [null].
     */
    void decryptFileWithPath(String inputPath, String outputPath, CompletionCallback completion);
    void decryptString(String dataInput, Reply result);
    void encryptString(String dataInput, Reply result);
    void verifyRequest(String key, String data, Reply result) throws IOException, NoSuchAlgorithmException;
    void sendCaptchaSms(String previousSecretKey, Boolean isInternational, Reply result);

    /** The codec used by SecurityApi. */
    static MessageCodec getCodec() {
        // A single instance shared by all eight channels.
        return PigeonCodec.INSTANCE;
    }

    /**
     * message is not read because the operation takes no arguments. The reply object and its empty
     * list are created for this call alone.
     */
    static void handleDestroyAccountKey(SecurityApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList wrapped = new ArrayList();
        DestroyAccountKeyReply resultReply =
                new DestroyAccountKeyReply(wrapped, reply);
        api.destroyAccountKey(resultReply);
    }

    /**
     * message must be a list with the byte array at index 0; the standard codec delivers Flutter
     * byte data as byte[]. A wrong type throws ClassCastException before the implementation runs.
     */
    static void handleDecryptSmartScore(SecurityApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList wrapped = new ArrayList();
        ArrayList args = (ArrayList) message;
        byte[] dataInputArg = (byte[]) args.get(0);
        DecryptSmartScoreReply resultReply =
                new DecryptSmartScoreReply(wrapped, reply);
        api.decryptSmartScore(dataInputArg, resultReply);
    }

    /**
     * Arguments are read by position: the Boolean at index 0, the file path at index 1. The order
     * must match the sender's.
     */
    static void handleDecryptTfLite(SecurityApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList wrapped = new ArrayList();
        ArrayList args = (ArrayList) message;
        Boolean typeArg = (Boolean) args.get(0);
        String filePathArg = (String) args.get(1);
        DecryptTfLiteReply resultReply =
                new DecryptTfLiteReply(wrapped, reply);
        api.decryptTfLite(typeArg, filePathArg, resultReply);
    }

    /**
     * Index 0 is the input path and index 1 the output path. Both are Strings, so the casts cannot
     * catch the two being swapped.
     */
    static void handleDecryptFileWithPath(SecurityApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList wrapped = new ArrayList();
        ArrayList args = (ArrayList) message;
        String inputPathArg = (String) args.get(0);
        String outputPathArg = (String) args.get(1);
        DecryptFileReply resultReply =
                new DecryptFileReply(wrapped, reply);
        api.decryptFileWithPath(inputPathArg, outputPathArg, resultReply);
    }

    /**
     * The String at index 0 may be null; the cast does not reject it.
     */
    static void handleDecryptString(SecurityApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList wrapped = new ArrayList();
        ArrayList args = (ArrayList) message;
        String dataInputArg = (String) args.get(0);
        DecryptStringReply resultReply =
                new DecryptStringReply(wrapped, reply);
        api.decryptString(dataInputArg, resultReply);
    }

    /**
     * Reads a single String at index 0, null allowed, and hands it on unchanged with an
     * EncryptStringReply.
     */
    static void handleEncryptString(SecurityApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList wrapped = new ArrayList();
        ArrayList args = (ArrayList) message;
        String dataInputArg = (String) args.get(0);
        EncryptStringReply resultReply =
                new EncryptStringReply(wrapped, reply);
        api.encryptString(dataInputArg, resultReply);
    }

    /**
     * The checked exceptions come straight from verifyRequest and are converted by the handler
     * lambda in setUpChannels.
     */
    static void handleVerifyRequest(SecurityApi api, Object message, BasicMessageChannel.Reply reply) throws IOException, NoSuchAlgorithmException {
        ArrayList wrapped = new ArrayList();
        ArrayList args = (ArrayList) message;
        String keyArg = (String) args.get(0);
        String dataArg = (String) args.get(1);
        VerifyRequestReply resultReply =
                new VerifyRequestReply(wrapped, reply);
        api.verifyRequest(keyArg, dataArg, resultReply);
    }

    /**
     * Index 0 is the previousSecretKey String and index 1 the Boolean flag; both pass unchanged to
     * sendCaptchaSms.
     */
    static void handleCaptchaSms(SecurityApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList wrapped = new ArrayList();
        ArrayList args = (ArrayList) message;
        String previousSecretKeyArg = (String) args.get(0);
        Boolean isInternationalArg = (Boolean) args.get(1);
        CaptchaSmsReply resultReply =
                new CaptchaSmsReply(wrapped, reply);
        api.sendCaptchaSms(previousSecretKeyArg, isInternationalArg, resultReply);
    }
}
