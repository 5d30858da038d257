/*
 * Extends the Flutter standard codec with one custom type tag, 128, for PayResult. Writing emits
 * the tag and then the four-field list, and reading that tag rebuilds a PayResult from the list.
 */
package pay.pigeon;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import io.flutter.plugin.common.StandardMessageCodec;

public class PayMessageCodec extends StandardMessageCodec {
    public static final PayMessageCodec INSTANCE = new PayMessageCodec();
    @Override
    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case (byte) 128:
                // This must stay in step with writeValue, because the list order comes from
                // PayResult.toList.
                return PayResult.fromList((ArrayList) readValue(buffer));
        default:
            return super.readValueOfType(type, buffer);
        }
    }
    @Override
    public void writeValue(ByteArrayOutputStream stream, Object value) {    if (value instanceof  PayResult) {
        stream.write(128);
        writeValue(stream, ((PayResult) value).toList());
    } else 
        super.writeValue(stream, value);
    }
}
