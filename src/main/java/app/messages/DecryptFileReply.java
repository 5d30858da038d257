/*
 * Ends a decryptFileWithPath call. onComplete puts null at index 0 of the list that
 * handleDecryptFileWithPath built and sends it, so the caller gets a one-element success list with
 * no value.
 */
package app.messages;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

public class DecryptFileReply implements CompletionCallback {
        public final ArrayList wrapped;
        public final BasicMessageChannel.Reply channelReply;

        public DecryptFileReply(ArrayList wrapped, BasicMessageChannel.Reply channelReply) {
            this.wrapped = wrapped;
            this.channelReply = channelReply;
        }

        @Override
        public void onComplete() {
            wrapped.add(0, null);
            channelReply.reply(wrapped);
        }
    }
