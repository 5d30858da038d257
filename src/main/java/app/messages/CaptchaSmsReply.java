/*
 * Sends the String result of sendCaptchaSms back over the channel as element 0 of the list that
 * handleCaptchaSms created for this call.
 */
package app.messages;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

public class CaptchaSmsReply implements Reply {
        public final ArrayList wrapped;
        public final BasicMessageChannel.Reply channelReply;

        public CaptchaSmsReply(ArrayList wrapped, BasicMessageChannel.Reply channelReply) {
            this.wrapped = wrapped;
            this.channelReply = channelReply;
        }

        @Override
        public void reply(Object result) {
            // A result that is neither a String nor null throws ClassCastException here, and
            // nothing is sent.
            replyWith((String) result);
        }

        public void replyWith(String result) {
            wrapped.add(0, result);
            channelReply.reply(wrapped);
        }
    }
