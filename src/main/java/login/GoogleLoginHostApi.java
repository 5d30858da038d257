/*
 * Registers an Android handler for the startLogin message from Dart. setUpWithSuffix builds the
 * channel name and binds it to the codec that knows IdentityToken. For each incoming message it
 * hands startLogin a ListReplyCallback, so the implementation answers later by calling success on
 * that callback rather than by returning a value.
 */
package login;

import java.util.ArrayList;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

public interface GoogleLoginHostApi {
    static MessageCodec<Object> getCodec() {
        return GoogleLoginCodec.INSTANCE;
    }

    /**
     * Sets up an instance of `GoogleLoginHostApi` to handle messages through the `binaryMessenger`.
     */
    static void setUp(
            BinaryMessenger binaryMessenger, GoogleLoginHostApi api) {
        setUpWithSuffix(binaryMessenger, "", api);
    }

    /**
     * Sets up an instance of `GoogleLoginHostApi` to handle messages through the `binaryMessenger`.
     */
    static void setUpWithSuffix(
            BinaryMessenger binaryMessenger,
            String messageChannelSuffix,
            GoogleLoginHostApi api) {
        // An empty suffix leaves the name unchanged. A suffix such as "beta" becomes ".beta", so
        // separate instances can listen on names ending in "startLogin.beta" and so on.
        messageChannelSuffix = messageChannelSuffix.isEmpty() ? "" : "." + messageChannelSuffix;
        {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.flutter_sdk_login.GoogleLoginHostApi.startLogin"
                                    + messageChannelSuffix,
                            getCodec());
            if (api != null) {
                channel.setMessageHandler((message, reply) -> {
                    ArrayList<Object> wrapped = new ArrayList<>();
                    // The incoming message is ignored. The reply goes out when the implementation
                    // calls success on the callback.
                    api.startLogin(new ListReplyCallback(wrapped, reply));
                });
            } else {
                channel.setMessageHandler(null);
            }
        }
    }

    void startLogin(ResultCallback callback);
}
