/*
 * Sends the Boolean result of checkAndroid back over the channel as element 0 of the list that
 * handleCheckAndroid created for this call.
 */
package app.messages;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

public class StoreBooleanReply implements StoreMessages.StoreReply {
        public final ArrayList wrapped;
        public final BasicMessageChannel.Reply channelReply;

        public StoreBooleanReply(ArrayList wrapped, BasicMessageChannel.Reply channelReply) {
            this.wrapped = wrapped;
            this.channelReply = channelReply;
        }

        @Override
        public void reply(Object result) {
            // A result that is neither a Boolean nor null throws ClassCastException here, and
            // nothing is sent.
            replyWith((Boolean) result);
        }

        public void replyWith(Boolean result) {
            wrapped.add(0, result);
            channelReply.reply(wrapped);
        }
    }
