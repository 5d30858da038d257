/*
 * Declares a codec that adds no custom types: both overrides defer to StandardMessageCodec, and
 * the static initializer builds one shared instance.
 */
package app.messages;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import io.flutter.plugin.common.StandardMessageCodec;

public class PigeonCodec extends StandardMessageCodec {
  public static final PigeonCodec INSTANCE;

  @Override
  public Object readValueOfType(byte type, @NonNull ByteBuffer buffer) {
      return super.readValueOfType(type, buffer);

  }

  @Override
  public void writeValue(@NonNull ByteArrayOutputStream stream, Object value) {
      super.writeValue(stream, value);
  }

  static {
    INSTANCE = new PigeonCodec();
  }
}
