package pay.pigeon;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

/**
 * Sends the pay result back to Dart.
 */
public class PayOrderReply implements ReplyHandler {
  public final ArrayList results;

  public final BasicMessageChannel.Reply reply;

  public PayOrderReply(ArrayList _results,BasicMessageChannel.Reply rpl) {
    results = _results;
    reply = rpl;
  }

  @Override
  public void reply(Object input) {
    // Input must be a PayResult or null; anything else throws ClassCastException.
    replyResult((PayResult) input);
  }
  public void replyResult(PayResult output) {
    results.add(0, output);
    reply.reply(results);
  }
}
