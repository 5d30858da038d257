/*
 * Sends the byte[] result of decryptTfLite back over the channel as element 0 of the list that
 * handleDecryptTfLite created for this call.
 */
package app.messages;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

public class DecryptTfLiteReply implements Reply {
        public final ArrayList wrapped;
        public final BasicMessageChannel.Reply channelReply;

        public DecryptTfLiteReply(ArrayList wrapped, BasicMessageChannel.Reply channelReply) {
            this.wrapped = wrapped;
            this.channelReply = channelReply;
        }

        @Override
        public void reply(Object result) {
            // A result that is neither a byte[] nor null throws ClassCastException here, and
            // nothing is sent.
            replyWith((byte[]) result);
        }

        public void replyWith(byte[] result) {
            wrapped.add(0, result);
            channelReply.reply(wrapped);
        }
    }
