/*
 * Carries the Boolean answer for an isSupport call back to Dart: the value goes at index 0 of the
 * results list, and that whole list is sent as the channel reply.
 */
package pay.pigeon;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Sends the boolean result back to Dart.
 */
public class IsSupportedReply implements ReplyHandler {
  public final ArrayList results;

  public final BasicMessageChannel.Reply reply;

  public IsSupportedReply(ArrayList _results,BasicMessageChannel.Reply rpl) {
    results = _results;
    reply = rpl;
  }

  @Override
  public void reply(Object input) {
    replyBoolean((Boolean) input);
  }
  public void replyBoolean(Boolean output) {
    results.add(0, output);
    reply.reply(results);
  }
}
