/*
 * Bridges upload requests between Flutter message channels and a native uploader implementation,
 * in both directions. setUp binds eight named BasicMessageChannels to the matching UploaderHostApi
 * methods. Each handler unpacks a positional argument list, rejects nulls, calls the
 * implementation and answers through a Result callback with a map holding either "result" or
 * "error". UploaderCodec lets UploadResult travel as a tagged map, and errors become
 * message/code/details maps. UploaderFlutterApi goes the other way, pushing failure and progress
 * events for an upload uuid to the Flutter side over a separate pair of channels.
 */
package uploader;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The unchecked casts of incoming messages to ArrayList<Object> and Map<String, Object> are the
 * source of the warnings suppressed here; nothing checks those element types at runtime until a
 * field is read.
 */
@SuppressWarnings({"unchecked", "CodeBlock2Expr"})
public abstract class UploaderApi {

    // Every method is asynchronous: the reply to the caller is sent only when the implementation
    // invokes success or error on the supplied Result, so an implementation that never calls
    // either leaves the Flutter-side call waiting with no answer.
    public interface UploaderHostApi {
        /**
         * Served on the "upLoadImage" channel; the arguments arrive as a list in exactly the order
         * path, uuid, group, biz, privacy, and privacy is widened to a Long before this is called.
         */
        void uploadImage(@NonNull String pathArg, @NonNull String uuidArg, @NonNull String groupArg, @NonNull String bizArg, @NonNull Long privacyArg, @NonNull Result<UploadResult> result);

        /**
         * Unlike the image and video methods, the success value here is a plain String, so the
         * reply's "result" entry is a string rather than an encoded UploadResult.
         */
        void uploadFile(@NonNull String pathArg, @NonNull String uuidArg, @NonNull String groupArg, @NonNull String bizArg, @NonNull Long privacyArg, @NonNull Result<String> result);

        /**
         * Receives the same five positional arguments as uploadImage and answers with an
         * UploadResult, which UploaderCodec encodes under its custom type byte.
         */
        void uploadVideo(@NonNull String pathArg, @NonNull String uuidArg, @NonNull String groupArg, @NonNull String bizArg, @NonNull Long privacyArg, @NonNull Result<UploadResult> result);

        /**
         * Shares uploadFile's String result type and its five-argument layout; the handler bound
         * on the "uploadPdf" channel feeds it.
         */
        void uploadPdf(@NonNull String pathArg, @NonNull String uuidArg, @NonNull String groupArg, @NonNull String bizArg, @NonNull Long privacyArg, @NonNull Result<String> result);

        /**
         * Android图片上传
         */
        void uploadImageAndroid(
                @NonNull String pathArg, @NonNull String bizArg, @NonNull Result<UploadResult> result);

        /**
         * Android图片上传（指定 uuid）
         */
        void uploadImageAndroidByUuid(
                @NonNull String pathArg, @NonNull String uuidArg, @NonNull String groupArg, @NonNull String bizArg, @NonNull Long privacyArg, @NonNull Result<UploadResult> result);

        /**
         * iOS 图片上传
         */
        void uploadImageIOS(
                @NonNull byte[] dataArg, @NonNull String bizArg, @NonNull Result<UploadResult> result);

        /**
         * iOS 图片上传（指定 uuid）
         */
        void uploadImageIOSByUuid(
                @NonNull byte[] dataArg,
                @NonNull String uuidArg,
                @NonNull String groupArg,
                @NonNull String bizArg,
                @NonNull Long privacyArg,
                @NonNull Result<UploadResult> result);

        /**
         * The codec is a static final singleton, so the constant-condition warning about it never
         * being null is silenced.
         */
        @SuppressWarnings("ConstantConditions")
        static MessageCodec<Object> getCodec() {
            // All host channels share this codec; whatever sends on them must encode with a codec
            // that also understands the UploadResult type byte, or results cannot be decoded.
            return UploaderCodec.INSTANCE;
        }

        /**
         * Sets up an instance of `UploaderHostApi` to handle messages through the `binaryMessenger`.
         */
        static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable UploaderHostApi api) {
            {
                // Every block in setUp follows the same shape: create a channel under a fixed
                // name, then either install a handler that forwards to api or clear it. The name
                // string must match the sender's channel name character for character, including
                // its mixed casing, because routing is by exact name.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.UploaderHostApi.upLoadImageAndroid",
                                getCodec());
                // Passing a null api to setUp detaches all eight handlers, which is the way to
                // unregister before the implementation goes away.
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                // One map per incoming message; it is captured by both the
                                // callback and the catch block, so whichever path replies sends
                                // this same map with a single "result" or "error" key filled in.
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    // If the message is null or not a list, the cast or the
                                    // following get throws a RuntimeException that the catch below
                                    // turns into an error reply instead of crashing the handler.
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // 方法参数
                                    String pathArg = (String) args.get(0);
                                    // NullPointerException is a RuntimeException, so these checks
                                    // surface as an error map with code "NullPointerException"
                                    // rather than propagating.
                                    if (pathArg == null) {
                                        throw new NullPointerException("pathArg unexpectedly null.");
                                    }
                                    String bizArg = (String) args.get(1);
                                    if (bizArg == null) {
                                        throw new NullPointerException("bizArg unexpectedly null.");
                                    }

                                    // Declared with the raw Result type; the anonymous class still
                                    // overrides success with the UploadResult parameter, so a
                                    // value of another type would fail with a cast error when
                                    // success is called.
                                    Result resultCallback = new Result<UploadResult>() {
                                        @Override
                                        public void success(UploadResult result) {
                                            sendResult(result);
                                        }

                                        @Override
                                        public void error(Throwable error) {
                                            // Converts the throwable with errorToMap and replies
                                            // immediately; after this the map holds only the
                                            // "error" key for this request.
                                            wrapped.put("error", errorToMap(error));
                                            reply.reply(wrapped);
                                        }

                                        // A null result is still sent as {"result": null}, so a
                                        // successful reply is told apart from a failure by which
                                        // key is present, not by the value.
                                        void sendResult(@Nullable UploadResult result) {
                                            wrapped.put("result", result);
                                            reply.reply(wrapped);
                                        }
                                    };
                                    // Control returns here as soon as the implementation returns;
                                    // the reply itself may come later whenever the implementation
                                    // calls back through resultCallback.
                                    api.uploadImageAndroid(pathArg, bizArg, resultCallback);
                                } catch (Error | RuntimeException exception) {
                                    // Catches both Errors and RuntimeExceptions thrown while
                                    // decoding arguments or inside the synchronous part of the api
                                    // call, and answers with the same error-map shape the callback
                                    // uses.
                                    wrapped.put("error", errorToMap(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    // Clearing the handler means messages on this channel get no Java-side
                    // handling until setUp is called again with a non-null api.
                    channel.setMessageHandler(null);
                }
            }
            {
                // Serves uploadImageAndroidByUuid; the arguments are path, uuid, group, biz and
                // privacy at list positions 0 to 4.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.UploaderHostApi.upLoadImageAndroidByUUid",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // 方法参数
                                    String pathArg = (String) args.get(0);
                                    if (pathArg == null) {
                                        throw new NullPointerException("pathArg unexpectedly null.");
                                    }
                                    String uuidArg = (String) args.get(1);
                                    if (uuidArg == null) {
                                        throw new NullPointerException("uuidArg unexpectedly null.");
                                    }
                                    String groupArg = (String) args.get(2);
                                    if (groupArg == null) {
                                        throw new NullPointerException("groupArg unexpectedly null.");
                                    }
                                    String bizArg = (String) args.get(3);
                                    if (bizArg == null) {
                                        throw new NullPointerException("bizArg unexpectedly null.");
                                    }
                                    // Read as Number rather than Long because StandardMessageCodec
                                    // decodes an integer that fits in 32 bits as Integer and a
                                    // larger one as Long; for example privacy 1 arrives as Integer
                                    // 1.
                                    Number privacyArg = (Number) args.get(4);
                                    if (privacyArg == null) {
                                        throw new NullPointerException("privacyArg unexpectedly null.");
                                    }
                                    Result resultCallback = new Result<UploadResult>() {
                                        @Override
                                        public void success(UploadResult result) {
                                            sendResult(result);
                                        }

                                        @Override
                                        public void error(Throwable error) {
                                            wrapped.put("error", errorToMap(error));
                                            reply.reply(wrapped);
                                        }

                                        void sendResult(@Nullable UploadResult result) {
                                            wrapped.put("result", result);
                                            reply.reply(wrapped);
                                        }
                                    };

                                    // longValue() normalises either boxed form, so Integer 1
                                    // becomes 1L before it reaches the implementation.
                                    api.uploadImageAndroidByUuid(pathArg, uuidArg, groupArg, bizArg, privacyArg.longValue(), resultCallback);
                                } catch (Error | RuntimeException exception) {
                                    wrapped.put("error", errorToMap(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                // The iOS variants take the image as raw bytes instead of a file path; a byte
                // array sent from Dart as Uint8List decodes to byte[] under the standard codec.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.UploaderHostApi.upLoadImageIOS",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // 方法参数
                                    byte[] dataArg = (byte[]) args.get(0);
                                    // A missing or null byte payload is rejected before the
                                    // implementation sees it, giving the caller an error reply
                                    // whose message names dataArg.
                                    if (dataArg == null) {
                                        throw new NullPointerException("dataArg unexpectedly null.");
                                    }
                                    String bizArg = (String) args.get(1);
                                    if (bizArg == null) {
                                        throw new NullPointerException("bizArg unexpectedly null.");
                                    }

                                    Result resultCallback = new Result<UploadResult>() {
                                        @Override
                                        public void success(UploadResult result) {
                                            sendResult(result);
                                        }

                                        @Override
                                        public void error(Throwable error) {
                                            wrapped.put("error", errorToMap(error));
                                            reply.reply(wrapped);
                                        }

                                        void sendResult(@Nullable UploadResult result) {
                                            wrapped.put("result", result);
                                            reply.reply(wrapped);
                                        }
                                    };
                                    // Only the bytes and biz are forwarded here; uuid, group and
                                    // privacy exist only on the ByUUid channel variant.
                                    api.uploadImageIOS(dataArg, bizArg, resultCallback);
                                } catch (Error | RuntimeException exception) {
                                    wrapped.put("error", errorToMap(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                // Combines the byte payload of the iOS channel with the uuid, group, biz and
                // privacy arguments, in that list order.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.UploaderHostApi.upLoadImageIOSByUUid",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // 方法参数
                                    byte[] dataArg = (byte[]) args.get(0);
                                    if (dataArg == null) {
                                        throw new NullPointerException("dataArg unexpectedly null.");
                                    }
                                    String uuidArg = (String) args.get(1);
                                    if (uuidArg == null) {
                                        throw new NullPointerException("uuidArg unexpectedly null.");
                                    }
                                    String groupArg = (String) args.get(2);
                                    if (groupArg == null) {
                                        throw new NullPointerException("groupArg unexpectedly null.");
                                    }
                                    String bizArg = (String) args.get(3);
                                    if (bizArg == null) {
                                        throw new NullPointerException("bizArg unexpectedly null.");
                                    }
                                    // The same Integer-or-Long handling as in the other
                                    // five-argument handlers applies to privacy at index 4.
                                    Number privacyArg = (Number) args.get(4);
                                    if (privacyArg == null) {
                                        throw new NullPointerException("privacyArg unexpectedly null.");
                                    }

                                    Result resultCallback = new Result<UploadResult>() {
                                        @Override
                                        public void success(UploadResult result) {
                                            sendResult(result);
                                        }

                                        @Override
                                        public void error(Throwable error) {
                                            wrapped.put("error", errorToMap(error));
                                            reply.reply(wrapped);
                                        }

                                        void sendResult(@Nullable UploadResult result) {
                                            wrapped.put("result", result);
                                            reply.reply(wrapped);
                                        }
                                    };
                                    // privacyArg is unboxed and reboxed as Long here to match the
                                    // interface parameter type.
                                    api.uploadImageIOSByUuid(dataArg, uuidArg, groupArg, bizArg, privacyArg.longValue(), resultCallback);
                                } catch (Error | RuntimeException exception) {
                                    wrapped.put("error", errorToMap(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }

            {
                // Video uploads use the same five-argument layout and UploadResult reply as the
                // path-based image channel.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.UploaderHostApi.uploadVideo",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // 方法参数
                                    String pathArg = (String) args.get(0);
                                    if (pathArg == null) {
                                        throw new NullPointerException("pathArg unexpectedly null.");
                                    }
                                    String uuidArg = (String) args.get(1);
                                    if (uuidArg == null) {
                                        throw new NullPointerException("uuidArg unexpectedly null.");
                                    }
                                    String groupArg = (String) args.get(2);
                                    if (groupArg == null) {
                                        throw new NullPointerException("groupArg unexpectedly null.");
                                    }
                                    String bizArg = (String) args.get(3);
                                    if (bizArg == null) {
                                        throw new NullPointerException("bizArg unexpectedly null.");
                                    }
                                    Number privacyArg = (Number) args.get(4);
                                    if (privacyArg == null) {
                                        throw new NullPointerException("privacyArg unexpectedly null.");
                                    }
                                    Result resultCallback = new Result<UploadResult>() {
                                        @Override
                                        public void success(UploadResult result) {
                                            sendResult(result);
                                        }

                                        @Override
                                        public void error(Throwable error) {
                                            wrapped.put("error", errorToMap(error));
                                            reply.reply(wrapped);
                                        }

                                        void sendResult(@Nullable UploadResult result) {
                                            wrapped.put("result", result);
                                            reply.reply(wrapped);
                                        }
                                    };

                                    // The order of arguments passed here must stay aligned with
                                    // the order they were read from the list, since nothing but
                                    // position identifies them.
                                    api.uploadVideo(pathArg, uuidArg, groupArg, bizArg, privacyArg.longValue(), resultCallback);
                                } catch (Error | RuntimeException exception) {
                                    wrapped.put("error", errorToMap(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                // File uploads reply with a String; the callback below is typed for that instead
                // of UploadResult.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.UploaderHostApi.uploadFile",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // 方法参数
                                    String pathArg = (String) args.get(0);
                                    if (pathArg == null) {
                                        throw new NullPointerException("pathArg unexpectedly null.");
                                    }
                                    String uuidArg = (String) args.get(1);
                                    if (uuidArg == null) {
                                        throw new NullPointerException("uuidArg unexpectedly null.");
                                    }
                                    String groupArg = (String) args.get(2);
                                    if (groupArg == null) {
                                        throw new NullPointerException("groupArg unexpectedly null.");
                                    }
                                    String bizArg = (String) args.get(3);
                                    if (bizArg == null) {
                                        throw new NullPointerException("bizArg unexpectedly null.");
                                    }
                                    Number privacyArg = (Number) args.get(4);
                                    if (privacyArg == null) {
                                        throw new NullPointerException("privacyArg unexpectedly null.");
                                    }
                                    // The raw Result type is instantiated as Result<String>, so
                                    // success receives the String from uploadFile and puts it
                                    // under "result" unchanged.
                                    Result resultCallback = new Result<String>() {
                                        @Override
                                        public void success(String result) {
                                            sendString(result);
                                        }

                                        @Override
                                        public void error(Throwable error) {
                                            wrapped.put("error", errorToMap(error));
                                            reply.reply(wrapped);
                                        }

                                        // Mirrors sendResult in the image handlers: a null string
                                        // still yields a successful {"result": null} reply.
                                        void sendString(@Nullable String result) {
                                            wrapped.put("result", result);
                                            reply.reply(wrapped);
                                        }
                                    };
                                    api.uploadFile(pathArg, uuidArg, groupArg, bizArg, privacyArg.longValue(), resultCallback);
                                } catch (Error | RuntimeException exception) {
                                    wrapped.put("error", errorToMap(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                // PDF uploads share the String-typed reply of uploadFile and the same argument
                // validation.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.UploaderHostApi.uploadPdf",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // 方法参数
                                    String pathArg = (String) args.get(0);
                                    if (pathArg == null) {
                                        throw new NullPointerException("pathArg unexpectedly null.");
                                    }
                                    String uuidArg = (String) args.get(1);
                                    if (uuidArg == null) {
                                        throw new NullPointerException("uuidArg unexpectedly null.");
                                    }
                                    String groupArg = (String) args.get(2);
                                    if (groupArg == null) {
                                        throw new NullPointerException("groupArg unexpectedly null.");
                                    }
                                    String bizArg = (String) args.get(3);
                                    if (bizArg == null) {
                                        throw new NullPointerException("bizArg unexpectedly null.");
                                    }
                                    Number privacyArg = (Number) args.get(4);
                                    if (privacyArg == null) {
                                        throw new NullPointerException("privacyArg unexpectedly null.");
                                    }
                                    Result resultCallback = new Result<String>() {
                                        @Override
                                        public void success(String result) {
                                            sendString(result);
                                        }

                                        @Override
                                        public void error(Throwable error) {
                                            wrapped.put("error", errorToMap(error));
                                            reply.reply(wrapped);
                                        }

                                        void sendString(@Nullable String result) {
                                            wrapped.put("result", result);
                                            reply.reply(wrapped);
                                        }
                                    };
                                    // Any exception thrown synchronously by uploadPdf is caught
                                    // below and reported through the same error map.
                                    api.uploadPdf(pathArg, uuidArg, groupArg, bizArg, privacyArg.longValue(), resultCallback);
                                } catch (Error | RuntimeException exception) {
                                    wrapped.put("error", errorToMap(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                // Bound to uploadImage; its name differs in casing from the method, so changing
                // either string breaks the route.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.UploaderHostApi.upLoadImage",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                Map<String, Object> wrapped = new HashMap<>();
                                try {
                                    ArrayList<Object> args = (ArrayList<Object>) message;
                                    // 方法参数
                                    String pathArg = (String) args.get(0);
                                    if (pathArg == null) {
                                        throw new NullPointerException("pathArg unexpectedly null.");
                                    }
                                    String uuidArg = (String) args.get(1);
                                    if (uuidArg == null) {
                                        throw new NullPointerException("uuidArg unexpectedly null.");
                                    }
                                    String groupArg = (String) args.get(2);
                                    if (groupArg == null) {
                                        throw new NullPointerException("groupArg unexpectedly null.");
                                    }
                                    String bizArg = (String) args.get(3);
                                    if (bizArg == null) {
                                        throw new NullPointerException("bizArg unexpectedly null.");
                                    }
                                    Number privacyArg = (Number) args.get(4);
                                    if (privacyArg == null) {
                                        throw new NullPointerException("privacyArg unexpectedly null.");
                                    }
                                    Result resultCallback = new Result<UploadResult>() {
                                        @Override
                                        public void success(UploadResult result) {
                                            sendResult(result);
                                        }

                                        @Override
                                        public void error(Throwable error) {
                                            wrapped.put("error", errorToMap(error));
                                            reply.reply(wrapped);
                                        }

                                        void sendResult(@Nullable UploadResult result) {
                                            wrapped.put("result", result);
                                            reply.reply(wrapped);
                                        }
                                    };
                                    // Forwards the five validated arguments; the resulting
                                    // UploadResult is written by UploaderCodec as type byte 128
                                    // followed by its map.
                                    api.uploadImage(pathArg, uuidArg, groupArg, bizArg, privacyArg.longValue(), resultCallback);
                                } catch (Error | RuntimeException exception) {
                                    wrapped.put("error", errorToMap(exception));
                                    reply.reply(wrapped);
                                }
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
        }
    }

    // region Transform 转换类


    public static Map<String, Object> createErrorMap(@NonNull Throwable error) {
        // Builds the error payload every handler sends. For new NullPointerException("pathArg
        // unexpectedly null.") it gives message "java.lang.NullPointerException: pathArg
        // unexpectedly null.", code "NullPointerException", and details starting "Cause: null,
        // Stacktrace: ".
        Map<String, Object> errorMap = new HashMap<>();
        // toString() yields the fully qualified class name plus the message, or only the class
        // name when the message is null.
        errorMap.put("message", error.toString());
        // getSimpleName() drops the package, so code is a short class name, and it is empty for
        // anonymous throwable subclasses.
        errorMap.put("code", error.getClass().getSimpleName());
        // String concatenation renders a missing cause as the text "null"; the full stack trace
        // comes from android.util.Log and can make this entry long.
        errorMap.put(
                "details", "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));
        return errorMap;
    }
    // endregion


    public static Map<String, Object> errorToMap(@NonNull  Throwable error) {
        // Every handler and callback goes through this wrapper, so changing the error shape in
        // createErrorMap changes it everywhere at once.
        return createErrorMap(error);
    }

    // Carries the outcome of image and video uploads; it crosses the channel as a map with keys
    // "url" and "uuid".
    public static class UploadResult {
        /**
         * Public and mutable, so it can be set directly or through setUrl; toMap reads it as is,
         * including null.
         */
        public String url;


        /**
         * Holds the upload's identifier; toMap sends it under the "uuid" key.
         */
        public  String uuid;


        /**
         * A key missing from the map leaves the field null, while a non-String value throws
         * ClassCastException during decoding.
         */
        public static UploadResult fromMap(Map<String, Object> map) {
            UploadResult result = new UploadResult();
            // Reads the "url" entry; the cast is the only type check on incoming data.
            result.setUrl(  (String) map.get("url"));
            result.setUuid((String) map.get("uuid"));

            return result;
        }

        /**
         * Plain assignment with no validation, so null is accepted.
         */
        public void setUrl(String url) {
            this.url = url;
        }
        public void setUuid(String uuid) {
            this.uuid = uuid;
        }



        /**
         * Both keys are always present in the output, with null values when the fields are unset;
         * for url "u" and uuid "1" the map is {url: "u", uuid: "1"}.
         */
        public Map<String, Object> toMap() {
            Map<String, Object> toMapResult = new HashMap<>();
            toMapResult.put("url", this.url);
            toMapResult.put("uuid", this.uuid);
            return toMapResult;
        }
    }

    // region MessageCodec
    public static class UploaderCodec extends StandardMessageCodec {
        /**
         * Stateless beyond the parent codec, so one shared instance serves every channel.
         */
        public static final UploaderCodec INSTANCE = new UploaderCodec();

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            // Only the custom tag is handled here; every other type byte falls through to the
            // standard decoding.
            switch (type) {
                // 128 matches the tag written by writeValue below and lies above the type bytes
                // StandardMessageCodec uses for its built-in types.
                case (byte) 128:
                    // The payload after the tag is a standard-encoded map, so it is read with
                    // readValue and rebuilt through fromMap.
                    return UploadResult.fromMap((Map<String, Object>) readValue(buffer));
                default:
                    // Strings, numbers, lists, maps and byte arrays decode as usual.
                    return super.readValueOfType(type, buffer);
            }
        }

        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            // The instanceof check must come before the standard path, because
            // StandardMessageCodec cannot write an UploadResult itself.
            if (value instanceof UploadResult) {
                // Writes the tag byte first; readValueOfType relies on seeing 128 immediately
                // before the map.
                stream.write(128);
                // Recursing through writeValue encodes the map with the standard map encoding, and
                // its String and null entries with their own standard tags.
                writeValue(stream, ((UploadResult) value).toMap());
            } else {
                // Any other value, including the error maps, uses the inherited encoding.
                super.writeValue(stream, value);
            }
        }
    }


    // Callback shape handed to every host method; each handler's anonymous implementation turns
    // success or error into exactly one reply map.
    public interface Result<T> {

        @SuppressWarnings("EmptyMethod")
        void success(T result);

        /** Failure callback. */
        @SuppressWarnings("EmptyMethod")
        void error(@NonNull Throwable error);
    }


    /**
     * Generated class from Pigeon that represents Flutter messages that can be called from Java.
     */
    public static class UploaderFlutterApi {
        /**
         * The messenger is kept so each call can open its channel on demand; no channel object is
         * cached between calls.
         */
        public final @NonNull BinaryMessenger binaryMessenger;

        /**
         * The argument is stored as given with no null check.
         */
        public UploaderFlutterApi(@NonNull BinaryMessenger argBinaryMessenger) {
            this.binaryMessenger = argBinaryMessenger;
        }

        /**
         * Public interface for sending reply.
         */
        public interface Reply<T> {
            /**
             * Invoked once per send after the Flutter side answers.
             */
            void reply(T reply);
        }
        /** The codec used by UploaderFlutterApi. */
        public static @NonNull MessageCodec<Object> getCodec() {
            // Returns a codec with no custom types, so only standard-encodable arguments such as
            // strings and doubles can be sent through these methods.
            return UploaderFlutterCodec.INSTANCE;
        }

        /**
         * Tells the Flutter side that the upload with this uuid has failed; the uuid is the only
         * argument.
         */
        public void uploadDidFail(@NonNull String uuidArg, @NonNull Reply<Void> callback) {
            // A fresh channel is built on every call; the name must match the Flutter-side handler
            // exactly.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.UploaderFlutterApi.uploadDidFail", getCodec());
            // Arguments are sent as a one-element list so the receiver can read them by position.
            channel.send(
                    new ArrayList<Object>(Arrays.asList(uuidArg)),
                    channelReply -> {
                        // Whatever the Flutter side replies is ignored, and the callback always
                        // receives null once the send completes.
                        callback.reply(null);
                    });
        }

        /**
         * Reports progress for an upload; progress comes first and uuid second in the list, and
         * the receiver depends on that order.
         */
        public void uploadProgressDidChange(@NonNull Double progressArg, @NonNull String uuidArg, @NonNull Reply<Void> callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.UploaderFlutterApi.uploadProgressDidChange", getCodec());
            // A Double is written by the standard codec as a 64-bit float, so fractional progress
            // values such as 0.5 survive unchanged.
            channel.send(
                    new ArrayList<Object>(Arrays.asList(progressArg, uuidArg)),
                    channelReply -> {
                        // As in uploadDidFail, the callback only signals completion and never
                        // carries data from the Flutter side.
                        callback.reply(null);
                    });
        }
    }

    // Adds nothing to StandardMessageCodec, so UploadResult values cannot be sent through
    // UploaderFlutterApi.
    public static class UploaderFlutterCodec extends StandardMessageCodec {
        /**
         * A single shared instance is enough because the codec holds no state.
         */
        public static final UploaderFlutterCodec INSTANCE = new UploaderFlutterCodec();
    }
    // endregion

}
