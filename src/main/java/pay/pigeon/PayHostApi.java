/*
 * Connects four Dart calls to a host-side PayHostApi implementation over BasicMessageChannels that
 * all use PayMessageCodec. setUp registers one handler per channel name. Each handler unpacks the
 * argument list by position, wraps the channel reply in a ReplyHandler and passes both to the
 * matching interface method. The implementation answers later by calling reply on that handler,
 * which sends a one-element list back. Passing a null api to setUp clears all four handlers.
 */
package pay.pigeon;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

/**
 * Interface from Pigeon that represents a handler of messages from Flutter.
 */
public interface PayHostApi {

    /**
     * Calling this again replaces the earlier handlers, since a messenger keeps one handler per
     * channel name.
     */
    static void setUp(BinaryMessenger binaryMessenger, PayHostApi api) {
            // The same local variable is reused for each of the four channels; only the registered
            // handlers outlive this method.
            BasicMessageChannel channel = new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_pay.PayHostApi.isSupport", getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    wrapIsSupported(api,message,reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
            channel = new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_pay.PayHostApi.payOrder", getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    wrapPayOrder(api,message,reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
            channel = new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_pay.PayHostApi.payGoods", getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    wrapPayGoods(api,message,reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
            channel = new BasicMessageChannel<>(
                binaryMessenger, "dev.flutter.pigeon.flutter_sdk_pay.PayHostApi.restore", getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    wrapRestore(api,message,reply);
                });
            } else {
                channel.setMessageHandler(null);
            }
    }

    /**
     * Expects message as a list of two strings, channel then supportApi; a shorter list throws
     * IndexOutOfBoundsException and a non-string element throws ClassCastException before the api
     * is called.
     */
    static void wrapIsSupported(PayHostApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList results = new ArrayList<>();
        @SuppressWarnings("ConstantConditions")
        final String channel = (String) ((ArrayList) message).get(0);
        @SuppressWarnings("ConstantConditions")
        final String supportApi = (String) ((ArrayList) message).get(1);
        IsSupportedReply result = new IsSupportedReply(results, reply);
        api.isSupported(channel, supportApi, result);
    };

    /**
     * Arguments arrive by position: orderInfo, sign, partnerId, tradeNo. The fresh results list is
     * owned by the reply object and is filled only when the api answers.
     */
    static void wrapPayOrder(PayHostApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList results = new ArrayList<>();
        @SuppressWarnings("ConstantConditions")
        final String orderInfo = (String) ((ArrayList) message).get(0);
        @SuppressWarnings("ConstantConditions")
        final String sign = (String) ((ArrayList) message).get(1);
        @SuppressWarnings("ConstantConditions")
        final String partnerId = (String) ((ArrayList) message).get(2);
        @SuppressWarnings("ConstantConditions")
        final String tradeNo = (String) ((ArrayList) message).get(3);
        PayOrderReply result = new PayOrderReply(results, reply);
        api.payOrder(orderInfo, sign,partnerId, tradeNo, result);
    };

    static void wrapPayGoods(PayHostApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList results = new ArrayList<>();
        @SuppressWarnings("ConstantConditions")
        final String productId = (String) ((ArrayList) message).get(0);
        @SuppressWarnings("ConstantConditions")
        final String productName = (String) ((ArrayList) message).get(1);
        // The standard codec decodes small Dart ints as Integer and larger ones as Long, so the
        // value is read as Number and converted; for example, Integer 1999 becomes Long 1999, and
        // null stays null.
        @SuppressWarnings("ConstantConditions")
        final Number priceNumber = (Number) ((ArrayList) message).get(2);
        @SuppressWarnings("ConstantConditions")
        final String currency = (String) ((ArrayList) message).get(3);
        @SuppressWarnings("ConstantConditions")
        final String extra = (String) ((ArrayList) message).get(4);
        PayGoodsReply result = new PayGoodsReply(results, reply);
        api.payGoods(productId, productName, priceNumber == null ? null : Long.valueOf(priceNumber.longValue()), currency, extra, result);
    };

    /**
     * restore takes no arguments, so the incoming message is not read.
     */
    static void wrapRestore(PayHostApi api, Object message, BasicMessageChannel.Reply reply) {
        ArrayList results = new ArrayList<>();
        RestoreReply result = new RestoreReply(results, reply);
        api.restore(result);
    };

    /**
     * All four channels use this codec so that the PayResult values sent by the reply handlers can
     * be encoded.
     */
    static MessageCodec getCodec() {
        return PayMessageCodec.INSTANCE;
    }

    /**
     * Implementations pass a Boolean to result.reply; any other type fails the cast in
     * IsSupportedReply, and the other three methods reply with a PayResult.
     */
    void isSupported(String channel, String supportApi, ReplyHandler result);

    void payOrder(String orderInfo, String sign,String partnerId, String tradeNo,ReplyHandler result);

    void payGoods(String productId, String productName, Long price, String currency, String extra,ReplyHandler result);

    void restore(ReplyHandler result);

}
