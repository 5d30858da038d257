/*
 * Carries media-upload requests from Flutter to Android and sends upload outcomes back.
 * UploadHostApi.setUp binds one handler that decodes an UploadInfo through UploadCodec and passes
 * it, with a new UploadResultCallback, to the host implementation. The reply to Flutter goes out
 * only when that callback's success or error is called, so the upload can finish asynchronously.
 * UploadFlutterApi sends four notifications the other way and turns each reply into success, a
 * ChannelException carrying the Dart side's error, or a connection error. Both directions can
 * append an optional suffix to every channel name, giving instances with different suffixes
 * separate channels.
 */
package app.bridge2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class UploadPigeonUtils {

    /**
     * Error type that keeps a channel error's code, message and details as separate values. This
     * lets wrapError send them back unchanged and lets a Flutter error reply be rebuilt as one
     * object.
     */
    public static class ChannelException extends RuntimeException {
        @NonNull
        public final String code;
        @Nullable
        public final Object details;

        /**
         * The message is passed to RuntimeException so getMessage returns it; code and details are
         * stored as given.
         */
        public ChannelException(@NonNull String code, @Nullable String message, @Nullable Object details) {
            super(message);
            this.code = code;
            this.details = details;
        }
    }

    @NonNull
    public static ArrayList wrapError(@NonNull Throwable exception) {
        ArrayList errorList = new ArrayList(3);
        // A ChannelException keeps its own code, message and details, in that order. For example,
        // ChannelException("busy", "later", null) becomes ["busy", "later", null]. Any other
        // throwable is described by its toString, its simple class name, and its cause plus stack
        // trace.
        if (exception instanceof ChannelException) {
            ChannelException channelException = (ChannelException) exception;
            errorList.add(channelException.code);
            errorList.add(channelException.getMessage());
            errorList.add(channelException.details);
        } else {
            errorList.add(exception.toString());
            errorList.add(exception.getClass().getSimpleName());
            errorList.add(
                    "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        }
        return errorList;
    }

    /**
     * the created exception for reporting.
     */
    @NonNull
    public static ChannelException createConnectionError(@NonNull String channelName) {
        // Used when a call to Flutter gets a reply that is not a list, such as null. The code is
        // "channel-error" and the details are an empty string.
        return new ChannelException(
                "channel-error",
                "Unable to establish connection on channel: " + channelName + ".",
                "");
    }

    /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
    public interface UploadHostApi {
        /**
         * 上传文件
         */
        void uploadMedia(@NonNull UploadInfo info, @NonNull UploadResultCallback callback);

        /** The codec used by UploadHostApi. */
        static MessageCodec<Object> getCodec() {
            // Must be the custom codec, because the uploadMedia argument arrives tagged as type
            // 129 and is rebuilt into an UploadInfo here.
            return UploadCodec.INSTANCE;
        }

        /** Sets up an instance of `UploadHostApi` to handle messages through the `binaryMessenger`. */
        static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable UploadHostApi api) {
            // Overload with no suffix, which uses the bare channel name.
            setUp(binaryMessenger, "", api);
        }

        static void setUp(
                @NonNull BinaryMessenger binaryMessenger, @NonNull String messageChannelSuffix, @Nullable UploadHostApi api) {
            // An empty suffix adds nothing. A suffix such as "second" becomes ".second", so the
            // channel name ends in uploadMedia.second.
            messageChannelSuffix = messageChannelSuffix.isEmpty() ? "" : "." + messageChannelSuffix;
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_knowrhythm.UploadApi.uploadMedia"
                                    + messageChannelSuffix,
                            getCodec());
            // With a null api the handler is cleared instead, which unregisters the channel for
            // this suffix.
            if (api != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            // Created before the callback so that success can put null at index 0
                            // and send it. The handler returns right after starting the call, so
                            // the reply stays pending.
                            ArrayList<Object> wrapped = new ArrayList<Object>();
                            ArrayList<Object> args = (ArrayList<Object>) message;
                            // Element 0 was already decoded to an UploadInfo by UploadCodec; this
                            // cast depends on the channel using getCodec().
                            UploadInfo infoArg = (UploadInfo) args.get(0);
                            UploadResultCallback callback =
                                    new UploadResultCallback() {
                                        // The success reply is [null], since uploadMedia returns
                                        // no value.
                                        public void success() {
                                            wrapped.add(0, null);
                                            reply.reply(wrapped);
                                        }

                                        public void error(@NonNull Throwable error) {
                                            // The failure reply uses wrapError's three-element
                                            // layout, and a ChannelException passed here keeps its
                                            // own code and details.
                                            ArrayList<Object> wrappedError = wrapError(error);
                                            reply.reply(wrappedError);
                                        }
                                    };

                            // Nothing replies until the implementation calls success or error on
                            // the callback, so the Dart-side call stays pending until then.
                            api.uploadMedia(infoArg, callback);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    public static class UploadCodec extends StandardMessageCodec {
        public static final UploadCodec INSTANCE = new UploadCodec();

        @Override
        public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            switch (type) {
                // Tag 129 marks an UploadInfo; writeValue below writes it as the byte 0x81, and
                // the value that follows is its eleven-element field list.
                case (byte) 129:
                    return UploadInfo.fromList((ArrayList<Object>) readValue(buffer));

                default:
                    // Any other tag is a standard codec type.
                    return super.readValueOfType(type, buffer);
            }
        }

        @Override
        public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
            if (value instanceof UploadInfo) {
                stream.write(129);
                // toList returns an ArrayList, so the recursive call falls through to the standard
                // list writer.
                writeValue(stream, ((UploadInfo) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    @SuppressWarnings("UnusedAssignment")
    public static final class UploadInfo {
        /**
         * Public fields with setters that reject null. fromList sets every one of the eleven
         * fields through those setters, so any UploadInfo it returns has all fields non-null.
         */
        public String videoCoverPath;

        /**
         * 视频封面
         */
        @NonNull
        public String getVideoCoverPath() {
            return videoCoverPath;
        }

        public void setVideoCoverPath(@NonNull String setterArg) {
            // Null is checked explicitly because @NonNull is not enforced at runtime; this is what
            // makes fromList reject a message with a missing field.
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"videoCoverPath\" is null.");
            }

            this.videoCoverPath = setterArg;
        }

        /**
         * A raw List: its elements are whatever the standard codec decoded, and no type check is
         * made on them.
         */
        public List instruments;

        /**
         * 乐器列表
         */
        @NonNull
        public List getInstruments() {
            return instruments;
        }

        public void setInstruments(@NonNull List setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"instruments\" is null.");
            }

            this.instruments = setterArg;
        }

        public String mediaDescription;

        /**
         * 描述
         */
        @NonNull
        public String getMediaDescription() {
            return mediaDescription;
        }

        public void setMediaDescription(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"mediaDescription\" is null.");
            }

            this.mediaDescription = setterArg;
        }

        public String tagName;

        /**
         * 标签
         */
        @NonNull
        public String getTagName() {
            return tagName;
        }

        public void setTagName(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"tagName\" is null.");
            }

            this.tagName = setterArg;
        }

        /**
         * Held as a Long; fromList widens Integer values to Long, so both encodings are accepted.
         */
        public Long width;

        /**
         * 宽
         */
        @NonNull
        public Long getWidth() {
            return width;
        }

        public void setWidth(@NonNull Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"width\" is null.");
            }

            this.width = setterArg;
        }

        public Long height;

        /**
         * 高
         */
        @NonNull
        public Long getHeight() {
            return height;
        }

        public void setHeight(@NonNull Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"height\" is null.");
            }

            this.height = setterArg;
        }

        public Long duration;

        /**
         * 视频时长
         */
        @NonNull
        public Long getDuration() {
            return duration;
        }

        public void setDuration(@NonNull Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"duration\" is null.");
            }

            this.duration = setterArg;
        }

        /**
         * A numeric code kept as a Long; this class does not interpret its values.
         */
        public Long uploadType;

        /**
         * 上传类型
         */
        @NonNull
        public Long getUploadType() {
            return uploadType;
        }

        public void setUploadType(@NonNull Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"uploadType\" is null.");
            }

            this.uploadType = setterArg;
        }

        public String filePath;

        /**
         * 文件路径
         */
        @NonNull
        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"filePath\" is null.");
            }

            this.filePath = setterArg;
        }

        public String scoreId;

        /**
         * 谱子Id
         */
        @NonNull
        public String getScoreId() {
            return scoreId;
        }

        public void setScoreId(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"scoreId\" is null.");
            }

            this.scoreId = setterArg;
        }

        public String recordId;

        /**
         * 录音Id
         */
        @NonNull
        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"recordId\" is null.");
            }

            this.recordId = setterArg;
        }

        @NonNull
        public ArrayList<Object> toList() {
            // Positional layout, indexes 0 to 10: videoCoverPath, instruments, mediaDescription,
            // tagName, width, height, duration, uploadType, filePath, scoreId, recordId. fromList
            // reads the same indexes, so adding or moving a field means changing both methods.
            ArrayList<Object> toListResult = new ArrayList<Object>(11);
            toListResult.add(videoCoverPath);
            toListResult.add(instruments);
            toListResult.add(mediaDescription);
            toListResult.add(tagName);
            toListResult.add(width);
            toListResult.add(height);
            toListResult.add(duration);
            toListResult.add(uploadType);
            toListResult.add(filePath);
            toListResult.add(scoreId);
            toListResult.add(recordId);
            return toListResult;
        }

        @SuppressWarnings("ConstantConditions")
        public static @NonNull UploadInfo fromList(@NonNull ArrayList<Object> list) {
            // A list shorter than eleven elements throws on get, and a null element throws
            // IllegalStateException from its setter.
            UploadInfo pigeonResult = new UploadInfo();
            Object videoCoverPath = list.get(0);
            pigeonResult.setVideoCoverPath((String) videoCoverPath);
            Object instruments = list.get(1);
            pigeonResult.setInstruments((List) instruments);
            Object mediaDescription = list.get(2);
            pigeonResult.setMediaDescription((String) mediaDescription);
            Object tagName = list.get(3);
            pigeonResult.setTagName((String) tagName);
            Object width = list.get(4);
            // The standard codec can return a whole number as either Integer or Long. The inner
            // conditional has the numeric type long, so an Integer 1920 is unboxed, widened and
            // boxed as Long 1920. A null stays null and is then refused by setWidth.
            pigeonResult.setWidth(
                    (width == null)
                            ? null
                            : ((width instanceof Integer) ? (Integer) width : (Long) width));
            Object height = list.get(5);
            // Height, duration and uploadType use the same Integer-to-Long widening as width.
            pigeonResult.setHeight(
                    (height == null)
                            ? null
                            : ((height instanceof Integer) ? (Integer) height : (Long) height));
            Object duration = list.get(6);
            pigeonResult.setDuration(
                    (duration == null)
                            ? null
                            : ((duration instanceof Integer) ? (Integer) duration : (Long) duration));
            Object uploadType = list.get(7);
            pigeonResult.setUploadType(
                    (uploadType == null)
                            ? null
                            : ((uploadType instanceof Integer) ? (Integer) uploadType : (Long) uploadType));
            Object filePath = list.get(8);
            // Strings are cast directly, so an element that is not a string throws
            // ClassCastException here.
            pigeonResult.setFilePath((String) filePath);
            Object scoreId = list.get(9);
            pigeonResult.setScoreId((String) scoreId);
            Object recordId = list.get(10);
            pigeonResult.setRecordId((String) recordId);
            return pigeonResult;
        }

        /**
         * Compares all eleven fields with equals after an exact class check, so subclasses never
         * compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UploadInfo that = (UploadInfo) o;
            return videoCoverPath.equals(that.videoCoverPath)
                    && instruments.equals(that.instruments)
                    && mediaDescription.equals(that.mediaDescription)
                    && tagName.equals(that.tagName)
                    && width.equals(that.width)
                    && height.equals(that.height)
                    && duration.equals(that.duration)
                    && uploadType.equals(that.uploadType)
                    && filePath.equals(that.filePath)
                    && scoreId.equals(that.scoreId)
                    && recordId.equals(that.recordId);
        }

        @Override
        public int hashCode() {
            // Hashes the same eleven fields that equals compares, so equal infos produce equal
            // hashes.
            return Objects.hash(
                    videoCoverPath,
                    instruments,
                    mediaDescription,
                    tagName,
                    width,
                    height,
                    duration,
                    uploadType,
                    filePath,
                    scoreId,
                    recordId
            );
        }
    }

    /**
     * Completion hook with two uses. Host code calls it to reply to a Flutter upload request, and
     * UploadFlutterApi calls it with the outcome of the Dart side's reply.
     */
    public interface UploadResultCallback {
        void success();

        void error(@NonNull Throwable error);
    }

    /**
     * Generated class from Pigeon that represents Flutter messages that can be called from Java. */
    public static class UploadFlutterApi {
        public final @NonNull BinaryMessenger binaryMessenger;
        /**
         * Stored either empty or already prefixed with a dot, and appended to every channel name
         * this object sends on.
         */
        public final @NonNull String messageChannelSuffix;

        public UploadFlutterApi(@NonNull BinaryMessenger argBinaryMessenger) {
            // No suffix, so channel names are used as written.
            this(argBinaryMessenger, "");
        }

        public UploadFlutterApi(
                @NonNull BinaryMessenger argBinaryMessenger, @NonNull String messageChannelSuffix) {
            this.binaryMessenger = argBinaryMessenger;
            this.messageChannelSuffix = messageChannelSuffix.isEmpty() ? "" : "." + messageChannelSuffix;
        }

        /** The codec used by UploadFlutterApi. */
        public static @NonNull
        MessageCodec<Object> getCodec() {
            // Also uses the custom codec, although the notifications here send only null or a
            // string.
            return UploadCodec.INSTANCE;
        }

        public void onUploadSuccess(@NonNull UploadResultCallback callback) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_knowrhythm.UploadFlutterApi.onUploadSuccess" + messageChannelSuffix;
            // A new channel object is made on each call; only the name and codec tie it to the
            // receiving handler.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            // The payload is null because this notification carries no arguments.
            channel.send(
                    null,
                    channelReply -> {
                        // A List reply with more than one element is an error triple [code,
                        // message, details] and becomes a ChannelException. A shorter list, for
                        // example [null], counts as success.
                        if (channelReply instanceof List) {
                            List<Object> listReply = (List<Object>) channelReply;
                            if (listReply.size() > 1) {
                                callback.error(
                                        new ChannelException(
                                                (String) listReply.get(0), (String) listReply.get(1), (Object) listReply.get(2)));
                            } else {
                                callback.success();
                            }
                        } else {
                            // Reached when the reply is not a list at all, including null. The
                            // error names this channel, suffix included.
                            callback.error(createConnectionError(channelName));
                        }
                    });
        }

        /**
         * Same send-and-reply protocol as onUploadSuccess, on its own channel.
         */
        public void onUploadFailed(@NonNull UploadResultCallback callback) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_knowrhythm.UploadFlutterApi.onUploadFailed" + messageChannelSuffix;
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            channel.send(
                    null,
                    channelReply -> {
                        if (channelReply instanceof List) {
                            List<Object> listReply = (List<Object>) channelReply;
                            if (listReply.size() > 1) {
                                // Elements 0, 1 and 2 are cast to String, String and Object for
                                // code, message and details.
                                callback.error(
                                        new ChannelException(
                                                (String) listReply.get(0), (String) listReply.get(1), (Object) listReply.get(2)));
                            } else {
                                callback.success();
                            }
                        } else {
                            callback.error(createConnectionError(channelName));
                        }
                    });
        }

        /**
         * Sends msgArg as a one-element list, so a message "m" goes as ["m"], and interprets the
         * reply the same way onUploadSuccess does.
         */
        public void onUploadFailedFloatingClick(@NonNull String msgArg, @NonNull UploadResultCallback callback) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_knowrhythm.UploadFlutterApi.onUploadFailedFloatingClick" + messageChannelSuffix;
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(msgArg));
            channel.send(
                    channelArgs,
                    channelReply -> {
                        if (channelReply instanceof List) {
                            List<Object> listReply = (List<Object>) channelReply;
                            if (listReply.size() > 1) {
                                callback.error(
                                        new ChannelException(
                                                (String) listReply.get(0), (String) listReply.get(1), (Object) listReply.get(2)));
                            } else {
                                callback.success();
                            }
                        } else {
                            callback.error(createConnectionError(channelName));
                        }
                    });
        }

        /**
         * Same as onUploadFailedFloatingClick, on its own channel. The callback's error always
         * receives a ChannelException, never the raw reply.
         */
        public void onUploadSuccessFloatingClick(@NonNull String msgArg, @NonNull UploadResultCallback callback) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_knowrhythm.UploadFlutterApi.onUploadSuccessFloatingClick" + messageChannelSuffix;
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(msgArg));
            channel.send(
                    channelArgs,
                    channelReply -> {
                        if (channelReply instanceof List) {
                            List<Object> listReply = (List<Object>) channelReply;
                            if (listReply.size() > 1) {
                                callback.error(
                                        new ChannelException(
                                                (String) listReply.get(0), (String) listReply.get(1), (Object) listReply.get(2)));
                            } else {
                                callback.success();
                            }
                        } else {
                            callback.error(createConnectionError(channelName));
                        }
                    });
        }
    }
}
