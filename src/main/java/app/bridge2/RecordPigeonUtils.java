/*
 * Bridges recording controls between Flutter and Android in both directions. RecordHostApi.setUp
 * registers four channel handlers; each one unpacks the incoming message, calls the host
 * implementation and replies with a result list. RecordFlutterApi sends the recording state and
 * the elapsed time the other way. RecordCodec extends the standard codec so that a RecordInfo can
 * cross the channel as a tagged two-element list, which means toList and fromList must keep the
 * same field order. Host-side failures go back as wrapError's three-element list rather than being
 * thrown across the channel.
 */
package app.bridge2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class RecordPigeonUtils {
    @NonNull
    public static ArrayList wrapError(@NonNull Throwable exception) {
        // Uses the same three-element failure layout as the push bridge: description, simple class
        // name, then cause and stack trace.
        ArrayList errorList = new ArrayList(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        errorList.add(
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }

    /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
    public interface RecordHostApi {
        /**
         * 跳到录制列表界面
         */
        void jumpToRecordListPage();

        /**
         * 开始录制
         */
        void startRecord(@NonNull RecordInfo info);

        /**
         * 是否正在录制
         */
        @NonNull
        Boolean isRecording();

        /**
         * 停止录制
         */
        void stopRecord();

        /** The codec used by RecordHostApi. */
        static MessageCodec<Object> getCodec() {
            // Returns the shared custom codec. startRecord needs it because its argument arrives
            // as a RecordInfo tagged with type 128.
            return RecordCodec.INSTANCE;
        }

        /** Sets up an instance of `RecordHostApi` to handle messages through the `binaryMessenger`. */
        static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable RecordHostApi api) {
            // Each method gets its own channel. A null api clears all four handlers, so calling
            // setUp with null detaches an implementation that was bound earlier.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_knowrhythm.RecordApi.jumpToRecordListPage",
                            getCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<Object>();
                            try {
                                api.jumpToRecordListPage();
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
            channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.flutter_knowrhythm.RecordApi.startRecord",
                            getCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<Object>();
                            // Arguments arrive as a list in parameter order. Element 0 has already
                            // been rebuilt into a RecordInfo by RecordCodec while the message was
                            // decoded.
                            ArrayList<Object> args = (ArrayList<Object>) message;
                            RecordInfo infoArg = (RecordInfo) args.get(0);
                            try {
                                api.startRecord(infoArg);
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
            channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.flutter_knowrhythm.RecordApi.stopRecord",
                            getCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<Object>();
                            try {
                                api.stopRecord();
                                wrapped.add(0, null);
                            } catch (Throwable exception) {
                                wrapped = wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
            channel =
                    new BasicMessageChannel<>(
                            binaryMessenger, "dev.flutter.pigeon.flutter_knowrhythm.RecordApi.isRecording",
                            getCodec());
            if (api != null) {
                channel.setMessageHandler(
                        (message, reply) -> {
                            ArrayList<Object> wrapped = new ArrayList<Object>();
                            try {
                                Boolean output = api.isRecording();
                                // Unlike the void calls, this reply carries the Boolean result at
                                // index 0, for example [true] while recording.
                                wrapped.add(0, output);
                            } catch (Throwable exception) {
                                wrapped = wrapError(exception);
                            }
                            reply.reply(wrapped);
                        });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    /**
     * 录制信息
     */
    @SuppressWarnings("UnusedAssignment")
    public static final class RecordInfo {
        /**
         * Both fields are plain public strings. The setters reject null, and fromList assigns
         * through the setters, so a RecordInfo returned by fromList has both fields non-null.
         */
        public String scoreId;
        public String name;

        /**
         * 谱Id
         */
        @NonNull
        public String getScoreId() {
            return scoreId;
        }

        public void setScoreId(@NonNull String setterArg) {
            // Null is checked explicitly because @NonNull is not enforced at runtime. fromList
            // relies on this check to reject a message whose scoreId is missing.
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"scoreId\" is null.");
            }

            this.scoreId = setterArg;
        }

        /**
         * 名称
         */
        @NonNull
        public String getName() {
            return name;
        }

        public void setName(@NonNull String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"name\" is null.");
            }

            this.name = setterArg;
        }

        @NonNull
        public ArrayList<Object> toList() {
            // The wire order is fixed: index 0 is scoreId and index 1 is name. fromList reads the
            // same positions, so reordering only one of the two methods swaps the values.
            ArrayList<Object> toListResult = new ArrayList<Object>(2);
            toListResult.add(scoreId);
            toListResult.add(name);
            return toListResult;
        }

        @SuppressWarnings("ConstantConditions")
        public static @NonNull RecordInfo fromList(@NonNull ArrayList<Object> list) {
            // Builds the object through the setters, so a null element fails here with
            // IllegalStateException. A list shorter than two elements fails on list.get.
            RecordInfo pigeonResult = new RecordInfo();
            Object scoreId = list.get(0);
            pigeonResult.setScoreId((String) scoreId);
            Object name = list.get(1);
            pigeonResult.setName((String) name);
            return pigeonResult;
        }
    }

    public static class RecordCodec extends StandardMessageCodec {
        public static final RecordCodec INSTANCE = new RecordCodec();

        @Override
        public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
            switch (type) {
                // Type byte 128 is the tag that writeValue writes for a RecordInfo.
                // stream.write(128) stores the byte 0x80, which reads back as (byte) 128, that is
                // -128, so this case matches. The value that follows is the field list, read by
                // the standard reader and rebuilt by fromList.
                case (byte) 128:
                    return RecordInfo.fromList((ArrayList<Object>) readValue(buffer));

                default:
                    // Every other tag is handled as a standard codec type.
                    return super.readValueOfType(type, buffer);
            }
        }

        @Override
        public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
            if (value instanceof RecordInfo) {
                stream.write(128);
                // The list from toList is not a RecordInfo, so this recursive call passes it on to
                // the standard list writer.
                writeValue(stream, ((RecordInfo) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    /** Generated class from Pigeon that represents Flutter messages that can be called from Java. */
    public static class RecordFlutterApi {
        /**
         * A new channel is created from this messenger on every send; nothing else is kept between
         * calls.
         */
        public final @NonNull BinaryMessenger binaryMessenger;

        public RecordFlutterApi(@NonNull BinaryMessenger argBinaryMessenger) {
            this.binaryMessenger = argBinaryMessenger;
        }

        /** The codec used by RecordFlutterApi. */
        public static @NonNull
        MessageCodec<Object> getCodec() {
            // Plain standard codec: the arguments sent here are a Boolean or a String, and neither
            // needs a custom tag.
            return new StandardMessageCodec();
        }

        public interface Reply<T> {
            void reply(T reply);
        }

        /**
         * 更新是否在录制
         */
        public void updateRecordState(@NonNull Boolean recordStateArg, @NonNull Reply<Void> callback) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_knowrhythm.RecordFlutterApi.updateRecordState";
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            // The single argument is wrapped in a one-element list, for example [true].
            ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(recordStateArg));
            channel.send(
                    channelArgs,
                    channelReply -> {
                        // The callback gets null whatever the Dart side replies, so it signals
                        // only that a reply arrived, not that anything succeeded.
                        callback.reply(null);
                    });
        }

        /**
         * 更新录制时间
         */
        public void updateRecordTime(@NonNull String recordTimeArg, @NonNull Reply<Void> callback) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_knowrhythm.RecordFlutterApi.updateRecordTime";
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            // The time is sent as a string that is already formatted; no formatting happens on
            // this side.
            ArrayList<Object> channelArgs = new ArrayList<Object>(Collections.singletonList(recordTimeArg));
            channel.send(
                    channelArgs,
                    channelReply -> {
                        // As in updateRecordState, the content of the reply is discarded.
                        callback.reply(null);
                    });
        }
    }
}
