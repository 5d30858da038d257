/*
 * Lets an IdentityToken cross a Flutter message channel as type byte 129 followed by its list
 * form. Every other value uses the standard encoding.
 */
package login;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The codec used by GoogleLoginHostApi.
 */
public class GoogleLoginCodec extends StandardMessageCodec {
    public static final GoogleLoginCodec INSTANCE = new GoogleLoginCodec();

    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            // (byte) 129 is -127 as a signed byte, which is exactly the byte that
            // stream.write(129) emits.
            case (byte) 129:
                return IdentityToken.fromList((ArrayList<Object>) readValue(buffer));

            default:
                return super.readValueOfType(type, buffer);
        }
    }

    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {
        if (value instanceof IdentityToken) {
            stream.write(129);
            writeValue(stream, ((IdentityToken) value).toList());
        } else {
            super.writeValue(stream, value);
        }
    }
}
