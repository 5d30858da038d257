/*
 * Turns the result of startLogin into the channel reply: success casts the result to
 * IdentityToken, puts it first in the list and sends that list.
 */
package login;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;

public class ListReplyCallback implements  ResultCallback{
    public final ArrayList list ;
    public final BasicMessageChannel.Reply reply;
    public ListReplyCallback( ArrayList l, BasicMessageChannel.Reply r){
        this.list = l;
        this.reply = r;
    }
    @Override
    public void success(Object o) {
        dispatch((IdentityToken) o);

    }
    public void dispatch(IdentityToken result){
        list.add(0, result);
        reply.reply(list);
    }
}
