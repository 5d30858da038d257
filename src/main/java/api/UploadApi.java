package api;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/** Generated class from Pigeon. The Flutter pages' audio and video publishing. */
@SuppressWarnings({"unused", "unchecked", "CodeBlock2Expr", "RedundantSuppression"})
public class UploadApi {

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
  public static final class UploadEntity {
    public @NonNull String videoCoverPath;
    public @NonNull List<String> instruments;
    public @NonNull String mediaDescription;
    public @NonNull String title;
    public @NonNull String tagName;
    public @NonNull Long width;
    public @NonNull Long height;
    public @NonNull Long duration;
    /** Ordinal of the upload service's UploadType. */
    public @NonNull Long uploadType;
    /** A local path, or the http address of a file already uploaded. */
    public @NonNull String filePath;
    public @NonNull String recordId;

    public @NonNull String getVideoCoverPath() { return videoCoverPath; }
    public @NonNull List<String> getInstruments() { return instruments; }
    public @NonNull String getMediaDescription() { return mediaDescription; }
    public @NonNull String getTitle() { return title; }
    public @NonNull String getTagName() { return tagName; }
    public @NonNull Long getWidth() { return width; }
    public @NonNull Long getHeight() { return height; }
    public @NonNull Long getDuration() { return duration; }
    public @NonNull Long getUploadType() { return uploadType; }
    public @NonNull String getFilePath() { return filePath; }
    public @NonNull String getRecordId() { return recordId; }

    @NonNull
    ArrayList<Object> toList() {
      ArrayList<Object> toListResult = new ArrayList<Object>(11);
      toListResult.add(videoCoverPath);
      toListResult.add(instruments);
      toListResult.add(mediaDescription);
      toListResult.add(title);
      toListResult.add(tagName);
      toListResult.add(width);
      toListResult.add(height);
      toListResult.add(duration);
      toListResult.add(uploadType);
      toListResult.add(filePath);
      toListResult.add(recordId);
      return toListResult;
    }

    private static Long asLong(Object value) {
      return value == null ? null : ((value instanceof Integer) ? (Integer) value : (Long) value);
    }

    static @NonNull UploadEntity fromList(@NonNull ArrayList<Object> list) {
      UploadEntity pigeonResult = new UploadEntity();
      pigeonResult.videoCoverPath = (String) list.get(0);
      pigeonResult.instruments = (List<String>) list.get(1);
      pigeonResult.mediaDescription = (String) list.get(2);
      pigeonResult.title = (String) list.get(3);
      pigeonResult.tagName = (String) list.get(4);
      pigeonResult.width = asLong(list.get(5));
      pigeonResult.height = asLong(list.get(6));
      pigeonResult.duration = asLong(list.get(7));
      pigeonResult.uploadType = asLong(list.get(8));
      pigeonResult.filePath = (String) list.get(9);
      pigeonResult.recordId = (String) list.get(10);
      for (Object field : pigeonResult.toList()) {
        if (field == null) throw new IllegalStateException("Nonnull field of UploadEntity is null.");
      }
      return pigeonResult;
    }
  }

  /** Asynchronous result of a host call without a value. */
  public interface VoidResult {
    void success();

    void error(@NonNull Throwable error);
  }

  private static class UploadApiCodec extends StandardMessageCodec {
    public static final UploadApiCodec INSTANCE = new UploadApiCodec();

    private UploadApiCodec() {}

    @Override
    protected Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      if (type == (byte) 128) return UploadEntity.fromList((ArrayList<Object>) readValue(buffer));
      return super.readValueOfType(type, buffer);
    }

    @Override
    protected void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      if (value instanceof UploadEntity) {
        stream.write(128);
        writeValue(stream, ((UploadEntity) value).toList());
      } else {
        super.writeValue(stream, value);
      }
    }
  }

  /** Generated interface from Pigeon that represents a handler of messages from Flutter. */
  public interface UploadHostApi {
    void upload(@NonNull UploadEntity entity, @NonNull VoidResult result);

    /** The codec used by UploadHostApi. */
    static @NonNull MessageCodec<Object> getCodec() {
      return UploadApiCodec.INSTANCE;
    }

    /** Sets up an instance of `UploadHostApi` to handle messages through the `binaryMessenger`. */
    static void setUp(@NonNull BinaryMessenger binaryMessenger, @Nullable UploadHostApi api) {
      BasicMessageChannel<Object> channel =
          new BasicMessageChannel<>(binaryMessenger, "dev.flutter.pigeon.UploadHostApi.upload", getCodec());
      if (api != null) {
        channel.setMessageHandler(
            (message, reply) -> {
              ArrayList<Object> args = (ArrayList<Object>) message;
              UploadEntity entityArg = (UploadEntity) args.get(0);
              VoidResult resultCallback =
                  new VoidResult() {
                    public void success() {
                      ArrayList<Object> wrapped = new ArrayList<Object>();
                      wrapped.add(0, null);
                      reply.reply(wrapped);
                    }

                    public void error(@NonNull Throwable error) {
                      reply.reply(wrapError(error));
                    }
                  };
              api.upload(entityArg, resultCallback);
            });
      } else {
        channel.setMessageHandler(null);
      }
    }
  }

  /** Generated class from Pigeon that represents Flutter messages that can be called from Java. */
  public static class UploadFlutterApi {
    private final @NonNull BinaryMessenger binaryMessenger;

    public UploadFlutterApi(@NonNull BinaryMessenger argBinaryMessenger) {
      this.binaryMessenger = argBinaryMessenger;
    }
  }
}
