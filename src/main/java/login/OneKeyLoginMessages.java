/*
 * Defines the Android side of the one-key login channels. It holds a 27-field configuration object
 * with its list encoding, a codec that tags that object with type byte 128, a host interface whose
 * two handlers receive getToken and dismiss calls from Dart, and a sender that pushes login events
 * back to Dart. Incoming arguments arrive as lists and are decoded by the codec. They are then
 * passed to the OneKeyLoginApi implementation and answered with either a one-element list holding
 * null or the three-element list built by wrapError. The event sender needs no setup: each of its
 * calls opens a fresh channel on the stored messenger.
 */
package login;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * Message types and channels for one-key login.
 */
public abstract class OneKeyLoginMessages {
    /**
     * Packs any exception thrown by a host handler into three strings, in order: the exception's
     * toString, its simple class name, and a details string that joins the cause with the full
     * stack trace. For example, an IllegalStateException with no cause gives details starting with
     * "Cause: null, Stacktrace: ".
     */
    public static ArrayList<Object> wrapError(Throwable exception) {
        ArrayList<Object> errorList = new ArrayList<>(3);
        errorList.add(exception.toString());
        errorList.add(exception.getClass().getSimpleName());
        // String concatenation prints a missing cause as "null", so this line does not fail for
        // exceptions without a cause.
        errorList.add(
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception));
        return errorList;
    }

    /**
     * Carries the login screen's texts, images, colors and switches. Most setters reject null with
     * IllegalStateException. Only customViews, loginBtnImage, logoImage, protocolText,
     * checkedByDefault and agreementText accept null, so fromList returns only configs whose other
     * 21 fields are non-null.
     */
    public static final class OneKeyLoginConfig {
        /**
         * Raw list taken from index 26 of the list form. Its element types are never checked, and
         * null is allowed.
         */
        public List customViews;

        public void setCustomViews(List setterArg) {
            this.customViews = setterArg;
        }

        /**
         * Index 0 of the list form. This setter and every other setter with a null check are how
         * fromList enforces the required slots.
         */
        public String appIcon;

        public String getAppIcon() {
            return appIcon;
        }

        public void setAppIcon(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"appIcon\" is null.");
            }
            this.appIcon = setterArg;
        }

        public String userAgreementUrl;

        public String getUserAgreementUrl() {
            return userAgreementUrl;
        }

        public void setUserAgreementUrl(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"userAgreementUrl\" is null.");
            }
            this.userAgreementUrl = setterArg;
        }

        public String privacyUrl;

        public String getPrivacyUrl() {
            return privacyUrl;
        }

        public void setPrivacyUrl(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"privacyUrl\" is null.");
            }
            this.privacyUrl = setterArg;
        }

        /**
         * Index 3. It is a required Boolean, unlike checkedByDefault at index 24, which may be
         * null.
         */
        public Boolean showCloseBtn;

        public Boolean getShowCloseBtn() {
            return showCloseBtn;
        }

        public void setShowCloseBtn(Boolean setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"showCloseBtn\" is null.");
            }
            this.showCloseBtn = setterArg;
        }

        public String appName;

        public String getAppName() {
            return appName;
        }

        public void setAppName(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"appName\" is null.");
            }
            this.appName = setterArg;
        }

        public String checkOnImage;

        public String getCheckOnImage() {
            return checkOnImage;
        }

        public void setCheckOnImage(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"checkOnImage\" is null.");
            }
            this.checkOnImage = setterArg;
        }

        public String checkOffImage;

        public String getCheckOffImage() {
            return checkOffImage;
        }

        public void setCheckOffImage(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"checkOffImage\" is null.");
            }
            this.checkOffImage = setterArg;
        }

        public String changePhoneText;

        public String getChangePhoneText() {
            return changePhoneText;
        }

        public void setChangePhoneText(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"changePhoneText\" is null.");
            }
            this.changePhoneText = setterArg;
        }

        public String changePhoneImage;

        public String getChangePhoneImage() {
            return changePhoneImage;
        }

        public void setChangePhoneImage(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"changePhoneImage\" is null.");
            }
            this.changePhoneImage = setterArg;
        }

        public String loginBtnTitle;

        public String getLoginBtnTitle() {
            return loginBtnTitle;
        }

        public void setLoginBtnTitle(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"loginBtnTitle\" is null.");
            }
            this.loginBtnTitle = setterArg;
        }

        /**
         * Index 10. It may be null because its setter has no check.
         */
        public String loginBtnImage;

        public void setLoginBtnImage(String setterArg) {
            this.loginBtnImage = setterArg;
        }

        /**
         * Index 11. It is required, and its getter, setter and list position must change together.
         */
        public String closImage;

        public String getClosImage() {
            return closImage;
        }

        public void setClosImage(String setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"closImage\" is null.");
            }
            this.closImage = setterArg;
        }

        /**
         * Index 12. Like loginBtnImage, it may be null.
         */
        public String logoImage;

        public void setLogoImage(String setterArg) {
            this.logoImage = setterArg;
        }

        /**
         * Index 13. The setter accepts null even though the getter exists, so callers of
         * getProtocolText must expect null.
         */
        public String protocolText;

        public String getProtocolText() {
            return protocolText;
        }

        public void setProtocolText(String setterArg) {
            this.protocolText = setterArg;
        }

        /**
         * Index 14 is the first of ten Long color slots, which run through textfieldTextColor at
         * index 23. Long holds values such as 0xFF000000 that exceed Integer.MAX_VALUE.
         */
        public Long pageBgColor;

        public void setPageBgColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"pageBgColor\" is null.");
            }
            this.pageBgColor = setterArg;
        }

        public Long maskColor;

        public void setMaskColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"maskColor\" is null.");
            }
            this.maskColor = setterArg;
        }

        public Long appNameTextColor;

        public Long getAppNameTextColor() {
            return appNameTextColor;
        }

        public void setAppNameTextColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"appNameTextColor\" is null.");
            }
            this.appNameTextColor = setterArg;
        }

        public Long protocolTextLightColor;

        public Long getProtocolTextLightColor() {
            return protocolTextLightColor;
        }

        public void setProtocolTextLightColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"protocolTextLightColor\" is null.");
            }
            this.protocolTextLightColor = setterArg;
        }

        public Long protocolTextDarkColor;

        public Long getProtocolTextDarkColor() {
            return protocolTextDarkColor;
        }

        public void setProtocolTextDarkColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"protocolTextDarkColor\" is null.");
            }
            this.protocolTextDarkColor = setterArg;
        }

        public Long loginBtnBgColor;

        public Long getLoginBtnBgColor() {
            return loginBtnBgColor;
        }

        public void setLoginBtnBgColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"loginBtnBgColor\" is null.");
            }
            this.loginBtnBgColor = setterArg;
        }

        public Long loginBtnTextColor;

        public Long getLoginBtnTextColor() {
            return loginBtnTextColor;
        }

        public void setLoginBtnTextColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"loginBtnTextColor\" is null.");
            }
            this.loginBtnTextColor = setterArg;
        }

        public Long textfieldBgColor;

        public void setTextfieldBgColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"textfieldBgColor\" is null.");
            }
            this.textfieldBgColor = setterArg;
        }

        public Long textfieldPlaceholderTextColor;

        public void setTextfieldPlaceholderTextColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException(
                        "Nonnull field \"textfieldPlaceholderTextColor\" is null.");
            }
            this.textfieldPlaceholderTextColor = setterArg;
        }

        public Long textfieldTextColor;

        public void setTextfieldTextColor(Long setterArg) {
            if (setterArg == null) {
                throw new IllegalStateException("Nonnull field \"textfieldTextColor\" is null.");
            }
            this.textfieldTextColor = setterArg;
        }

        /**
         * 是否默认勾选
         */
        public Boolean checkedByDefault;

        /**
         * Index 24. This returns null when Dart sent none, and unboxing that null to boolean
         * throws NullPointerException.
         */
        public Boolean getCheckedByDefault() {
            return checkedByDefault;
        }

        public void setCheckedByDefault(Boolean setterArg) {
            this.checkedByDefault = setterArg;
        }

        /**
         * 授权描述文字
         */
        public String agreementText;

        /**
         * Index 25. It may be null, since its setter has no check.
         */
        public String getAgreementText() {
            return agreementText;
        }

        public void setAgreementText(String setterArg) {
            this.agreementText = setterArg;
        }

        /**
         * Rebuilds a config from the decoded list, reading each index in the same order that
         * toList writes it. A null in a required slot makes that setter throw
         * IllegalStateException, and an element of the wrong type throws ClassCastException, so a
         * malformed message fails while the codec is decoding it.
         */
        public static OneKeyLoginConfig fromList(ArrayList<Object> __pigeon_list) {
            OneKeyLoginConfig pigeonResult = new OneKeyLoginConfig();
            // The list must hold at least 27 elements. A shorter one throws
            // IndexOutOfBoundsException at the first missing index.
            Object appIcon = __pigeon_list.get(0);
            pigeonResult.setAppIcon((String) appIcon);
            Object userAgreementUrl = __pigeon_list.get(1);
            pigeonResult.setUserAgreementUrl((String) userAgreementUrl);
            Object privacyUrl = __pigeon_list.get(2);
            pigeonResult.setPrivacyUrl((String) privacyUrl);
            Object showCloseBtn = __pigeon_list.get(3);
            pigeonResult.setShowCloseBtn((Boolean) showCloseBtn);
            Object appName = __pigeon_list.get(4);
            pigeonResult.setAppName((String) appName);
            Object checkOnImage = __pigeon_list.get(5);
            pigeonResult.setCheckOnImage((String) checkOnImage);
            Object checkOffImage = __pigeon_list.get(6);
            pigeonResult.setCheckOffImage((String) checkOffImage);
            Object changePhoneText = __pigeon_list.get(7);
            pigeonResult.setChangePhoneText((String) changePhoneText);
            Object changePhoneImage = __pigeon_list.get(8);
            pigeonResult.setChangePhoneImage((String) changePhoneImage);
            Object loginBtnTitle = __pigeon_list.get(9);
            pigeonResult.setLoginBtnTitle((String) loginBtnTitle);
            Object loginBtnImage = __pigeon_list.get(10);
            pigeonResult.setLoginBtnImage((String) loginBtnImage);
            Object closImage = __pigeon_list.get(11);
            pigeonResult.setClosImage((String) closImage);
            Object logoImage = __pigeon_list.get(12);
            pigeonResult.setLogoImage((String) logoImage);
            Object protocolText = __pigeon_list.get(13);
            pigeonResult.setProtocolText((String) protocolText);
            Object pageBgColor = __pigeon_list.get(14);
            // The standard codec decodes numbers that fit in 32 bits as Integer and wider ones as
            // Long, so both are accepted. An Integer 255 unboxes and widens to the Long 255. A
            // null still reaches the setter and throws.
            pigeonResult.setPageBgColor(
                    (pageBgColor == null)
                            ? null
                            : ((pageBgColor instanceof Integer) ? (Integer) pageBgColor : (Long) pageBgColor));
            Object maskColor = __pigeon_list.get(15);
            // Uses the same Integer-or-Long widening as pageBgColor, here for index 15.
            pigeonResult.setMaskColor(
                    (maskColor == null)
                            ? null
                            : ((maskColor instanceof Integer) ? (Integer) maskColor : (Long) maskColor));
            Object appNameTextColor = __pigeon_list.get(16);
            pigeonResult.setAppNameTextColor(
                    (appNameTextColor == null)
                            ? null
                            : ((appNameTextColor instanceof Integer)
                            ? (Integer) appNameTextColor
                            : (Long) appNameTextColor));
            // The light and dark protocol colors at indexes 17 and 18 are decoded separately, and
            // both are required.
            Object protocolTextLightColor = __pigeon_list.get(17);
            pigeonResult.setProtocolTextLightColor(
                    (protocolTextLightColor == null)
                            ? null
                            : ((protocolTextLightColor instanceof Integer)
                            ? (Integer) protocolTextLightColor
                            : (Long) protocolTextLightColor));
            Object protocolTextDarkColor = __pigeon_list.get(18);
            pigeonResult.setProtocolTextDarkColor(
                    (protocolTextDarkColor == null)
                            ? null
                            : ((protocolTextDarkColor instanceof Integer)
                            ? (Integer) protocolTextDarkColor
                            : (Long) protocolTextDarkColor));
            Object loginBtnBgColor = __pigeon_list.get(19);
            pigeonResult.setLoginBtnBgColor(
                    (loginBtnBgColor == null)
                            ? null
                            : ((loginBtnBgColor instanceof Integer)
                            ? (Integer) loginBtnBgColor
                            : (Long) loginBtnBgColor));
            Object loginBtnTextColor = __pigeon_list.get(20);
            pigeonResult.setLoginBtnTextColor(
                    (loginBtnTextColor == null)
                            ? null
                            : ((loginBtnTextColor instanceof Integer)
                            ? (Integer) loginBtnTextColor
                            : (Long) loginBtnTextColor));
            Object textfieldBgColor = __pigeon_list.get(21);
            pigeonResult.setTextfieldBgColor(
                    (textfieldBgColor == null)
                            ? null
                            : ((textfieldBgColor instanceof Integer)
                            ? (Integer) textfieldBgColor
                            : (Long) textfieldBgColor));
            // Index 22 uses the same widening, and a null makes the setter throw just as for the
            // other colors.
            Object textfieldPlaceholderTextColor = __pigeon_list.get(22);
            pigeonResult.setTextfieldPlaceholderTextColor(
                    (textfieldPlaceholderTextColor == null)
                            ? null
                            : ((textfieldPlaceholderTextColor instanceof Integer)
                            ? (Integer) textfieldPlaceholderTextColor
                            : (Long) textfieldPlaceholderTextColor));
            Object textfieldTextColor = __pigeon_list.get(23);
            pigeonResult.setTextfieldTextColor(
                    (textfieldTextColor == null)
                            ? null
                            : ((textfieldTextColor instanceof Integer)
                            ? (Integer) textfieldTextColor
                            : (Long) textfieldTextColor));
            // The last three slots may hold null, and casting null to Boolean, String or List
            // passes it through unchanged.
            Object checkedByDefault = __pigeon_list.get(24);
            pigeonResult.setCheckedByDefault((Boolean) checkedByDefault);
            Object agreementText = __pigeon_list.get(25);
            pigeonResult.setAgreementText((String) agreementText);
            Object customViews = __pigeon_list.get(26);
            // Only the outer List type is checked. Its elements stay as whatever the codec
            // decoded.
            pigeonResult.setCustomViews((List) customViews);
            return pigeonResult;
        }

        /**
         * Writes the fields in the exact index order that fromList reads. Adding a field means
         * putting it at the same position in both methods, or every later slot shifts by one.
         */
        public ArrayList<Object> toList() {
            // The capacity of 27 equals the number of fields written below.
            ArrayList<Object> toListResult = new ArrayList<>(27);
            toListResult.add(appIcon);
            toListResult.add(userAgreementUrl);
            toListResult.add(privacyUrl);
            toListResult.add(showCloseBtn);
            toListResult.add(appName);
            toListResult.add(checkOnImage);
            toListResult.add(checkOffImage);
            toListResult.add(changePhoneText);
            toListResult.add(changePhoneImage);
            toListResult.add(loginBtnTitle);
            toListResult.add(loginBtnImage);
            toListResult.add(closImage);
            toListResult.add(logoImage);
            toListResult.add(protocolText);
            toListResult.add(pageBgColor);
            toListResult.add(maskColor);
            toListResult.add(appNameTextColor);
            toListResult.add(protocolTextLightColor);
            toListResult.add(protocolTextDarkColor);
            toListResult.add(loginBtnBgColor);
            toListResult.add(loginBtnTextColor);
            toListResult.add(textfieldBgColor);
            toListResult.add(textfieldPlaceholderTextColor);
            toListResult.add(textfieldTextColor);
            toListResult.add(checkedByDefault);
            toListResult.add(agreementText);
            toListResult.add(customViews);
            return toListResult;
        }
    }

    /**
     * The codec used by OneKeyLoginApi.
     */
    public static class OneKeyLoginCodec extends StandardMessageCodec {
        /**
         * The single instance returned by OneKeyLoginApi.getCodec, shared by both host channels.
         * It has no fields of its own.
         */
        public static final OneKeyLoginCodec INSTANCE = new OneKeyLoginCodec();

        @Override
        public Object readValueOfType(byte type, ByteBuffer buffer) {
            switch (type) {
                // The payload after byte 128 is a list, read back with readValue and handed to
                // fromList. (byte) 128 is -128 as a signed byte, which matches what
                // stream.write(128) emits.
                case (byte) 128:
                    return OneKeyLoginConfig.fromList((ArrayList<Object>) readValue(buffer));

                default:
                    return super.readValueOfType(type, buffer);
            }
        }

        /**
         * Writes a config as byte 128 followed by its 27-element list. Everything else, including
         * the argument lists around a config, uses the standard encoding, which calls back into
         * writeValue for each nested element and so reaches this check.
         */
        @Override
        public void writeValue(ByteArrayOutputStream stream, Object value) {
            if (value instanceof OneKeyLoginConfig) {
                stream.write(128);
                writeValue(stream, ((OneKeyLoginConfig) value).toList());
            } else {
                super.writeValue(stream, value);
            }
        }
    }

    /**
     * Host API
     */
    public interface OneKeyLoginApi {
        /**
         * Receives the config decoded from index 0 of the arguments. It returns nothing, so the
         * reply carries no token. An exception thrown here is sent back to Dart as the wrapError
         * list.
         */
        void getToken(OneKeyLoginConfig config);

        /**
         * animated comes from index 0 of the arguments and may be null, because the handler casts
         * it without a check.
         */
        void dismiss(Boolean animated);

        /**
         * The codec used by OneKeyLoginApi.
         */
        static MessageCodec<Object> getCodec() {
            return OneKeyLoginCodec.INSTANCE;
        }

        /**
         * Sets up an instance of `OneKeyLoginApi` to handle messages through the `binaryMessenger`.
         */
        static void setUp(
                BinaryMessenger binaryMessenger, OneKeyLoginApi api) {
            {
                // Registers the getToken handler. Passing null as api clears the handler on this
                // name and on the dismiss name below.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.flutter_sdk_login.OneKeyLoginApi.getToken",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                ArrayList<Object> wrapped = new ArrayList<Object>();
                                // Dart sends the arguments as a list, and the codec has already
                                // turned index 0 into a OneKeyLoginConfig.
                                ArrayList<Object> args = (ArrayList<Object>) message;
                                OneKeyLoginConfig configArg = (OneKeyLoginConfig) args.get(0);
                                try {
                                    api.getToken(configArg);
                                    // A normal return is reported as the one-element list [null].
                                    wrapped.add(0, null);
                                } catch (Throwable exception) {
                                    ArrayList<Object> wrappedError = wrapError(exception);
                                    // The whole reply is replaced by the error list, so Dart
                                    // receives either [null] or [toString, class name, details].
                                    wrapped = wrappedError;
                                }
                                // One reply is sent per message, after getToken returns or throws.
                                reply.reply(wrapped);
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
            {
                // Mirrors getToken: same codec and same [null]-or-error reply, with a Boolean as
                // the only argument.
                BasicMessageChannel<Object> channel =
                        new BasicMessageChannel<>(
                                binaryMessenger,
                                "dev.flutter.pigeon.flutter_sdk_login.OneKeyLoginApi.dismiss",
                                getCodec());
                if (api != null) {
                    channel.setMessageHandler(
                            (message, reply) -> {
                                ArrayList<Object> wrapped = new ArrayList<Object>();
                                ArrayList<Object> args = (ArrayList<Object>) message;
                                Boolean animatedArg = (Boolean) args.get(0);
                                try {
                                    api.dismiss(animatedArg);
                                    wrapped.add(0, null);
                                } catch (Throwable exception) {
                                    ArrayList<Object> wrappedError = wrapError(exception);
                                    wrapped = wrappedError;
                                }
                                reply.reply(wrapped);
                            });
                } else {
                    channel.setMessageHandler(null);
                }
            }
        }
    }

    /**
     * Flutter API
     */
    public static class OneKeyLoginFlutterApi {
        /**
         * Messenger used by every send. The channels built from it are not kept between calls.
         */
        public final BinaryMessenger binaryMessenger;

        public OneKeyLoginFlutterApi(BinaryMessenger argBinaryMessenger) {
            this.binaryMessenger = argBinaryMessenger;
        }

        /**
         * Public interface for sending reply.
         */
        public interface OneKeyLoginFlutterReply {
            /**
             * Runs when Dart answers an event. Every sender below passes null here, whatever Dart
             * returned.
             */
            void reply(Object reply);
        }

        /**
         * The codec used by OneKeyLoginFlutterApi.
         */
        public static MessageCodec<Object> getCodec() {
            // A new plain StandardMessageCodec is built on each call. These events carry only a
            // string or nothing, so the config type byte is not needed.
            return new StandardMessageCodec();
        }

        /**
         * Sends the token wrapped in a one-element list, such as ["abc"]. Dart's answer is
         * discarded, and the reply callback receives null.
         */
        public void onSuccess(String tokenArg, OneKeyLoginFlutterReply reply) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_sdk_login.OneKeyLoginFlutterApi.onSuccess";
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            ArrayList<Object> channelArgs = new ArrayList<>();
            channelArgs.add(tokenArg);
            channel.send(channelArgs, channelReply -> reply.reply(null));
        }

        /**
         * Same shape as onSuccess, carrying an error message string instead of a token.
         */
        public void onError(String messageArg, OneKeyLoginFlutterReply reply) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_sdk_login.OneKeyLoginFlutterApi.onError";
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            ArrayList<Object> channelArgs = new ArrayList<>();
            channelArgs.add(messageArg);
            channel.send(channelArgs, channelReply -> reply.reply(null));
        }

        /**
         * Carries no arguments: the message sent is null, not an empty list.
         */
        public void loginControllerPresentSuccess(OneKeyLoginFlutterReply reply) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_sdk_login.OneKeyLoginFlutterApi.loginControllerPresentSuccess";
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            channel.send(null, channelReply -> reply.reply(null));
        }

        /**
         * Another event with no arguments, sent on its own channel name ending in changeNumber.
         */
        public void changeNumber(OneKeyLoginFlutterReply reply) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_sdk_login.OneKeyLoginFlutterApi.changeNumber";
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            channel.send(null, channelReply -> reply.reply(null));
        }

        /**
         * Like the two events above, it sends null. The reply callback must be non-null, since it
         * is called without a check once Dart answers.
         */
        public void clickBack(OneKeyLoginFlutterReply reply) {
            final String channelName =
                    "dev.flutter.pigeon.flutter_sdk_login.OneKeyLoginFlutterApi.clickBack";
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(binaryMessenger, channelName, getCodec());
            channel.send(null, channelReply -> reply.reply(null));
        }
    }
}
