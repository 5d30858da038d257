/*
 * Connects Dart and native code for WeChat login and sharing over Flutter BasicMessageChannels,
 * with one named channel per operation. For calls from Dart, setUp registers a handler on each
 * channel. The handler unpacks the argument list, rejects required nulls and calls the
 * implementation. It answers with a map holding either a "result" key or an "error" key built by
 * buildErrorMap. jumpMini and isWXAppInstalled answer later, through callback objects that hold
 * the same map and reply. WechatLoginFlutterApi sends messages the other way, from native code to
 * Dart. Passing a null implementation to setUp clears every handler it would have set.
 */
package app.wechat;

import android.util.Log;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 错误相关
 */
public abstract class PigeonErrors {

    /**
     * Every handler in this file builds its error entry through this method.
     */
    public static Map errorMap(Throwable error) {
        return buildErrorMap(error);
    }

    public static Map buildErrorMap(Throwable error) {
        // The map carries three string entries, so it survives StandardMessageCodec unchanged.
        Map<String, Object> errorMap = new HashMap<>();
        // toString gives the class name followed by the message, for example
        // "java.lang.NullPointerException: urlArg unexpectedly null.".
        errorMap.put("message", error.toString());
        // The simple class name without the package, so the null checks below produce the code
        // "NullPointerException".
        errorMap.put("code", error.getClass().getSimpleName());
        // getCause is concatenated as a string, so a throwable without a cause shows "Cause:
        // null".
        errorMap.put("details", "Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error));

        return errorMap;
    }

    /**
     * 微信登录API的消息编码格式
     *
     */
    public static class WechatLoginApiCodec extends StandardMessageCodec {
        /**
         * One shared instance serves every login channel; it adds no custom types, so only
         * standard codec values such as lists, maps, strings, byte arrays, booleans and null can
         * travel.
         */
        public static final WechatLoginApiCodec INSTANCE = new WechatLoginApiCodec();

        public WechatLoginApiCodec() {
        }
    }

    /**
     * 微信登录API - 他方实现接口
     */
    public interface WechatLoginApi {
        /// 通过App拉起授权
        void getCodeByApp();

        /// 通过二维码授权登录
        void getCodeByQR();

        /**
         * Both setUp and any caller that builds these channels elsewhere must use this codec so
         * that the two sides encode messages the same way.
         */
        static MessageCodec getCodec() {
            return WechatLoginApiCodec.INSTANCE;
        }

        /**
         * 设置接口处理方法
         * @param binaryMessenger
         * @param api
         */
        static void setUp(BinaryMessenger binaryMessenger, WechatLoginApi api) {
            // 通过App拉起授权
            BasicMessageChannel<Object> getCodeByAppChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatLoginAPI.wechatGetCodeByApp",
                    getCodec()
            );

            // The channel name is the only link to the Dart caller and must match it exactly; a
            // null api removes the handler, so later messages on this channel get no handler.
            if (api != null) {
                // The message payload is ignored, since getCodeByApp takes no arguments.
                getCodeByAppChannel.setMessageHandler((message, reply) ->
                        handleGetCodeByApp(api, message, reply));
            } else {
                getCodeByAppChannel.setMessageHandler(null);
            }

            // 通过二维码授权登录
            BasicMessageChannel<Object> getCodeByQRChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatLoginAPI.wechatGetCodeByQR",
                    getCodec()
            );

            // Same pattern as the app channel: register with an implementation, clear without one.
            if (api != null) {
                getCodeByQRChannel.setMessageHandler((message, reply) ->
                        handleGetCodeByQR(api, message, reply));
            } else {
                getCodeByQRChannel.setMessageHandler(null);
            }
        }

        // CHECKSTYLE:OFF
        static void handleGetCodeByApp(WechatLoginApi api, Object message,
                                       BasicMessageChannel.Reply<Object> reply) {

            // The map always gets exactly one of "result" or "error", and reply is sent once
            // whichever path runs.
            Map<String, Object> wrapped = new HashMap<>();
            try {
                // Only Error and RuntimeException are caught, which covers everything getCodeByApp
                // can throw because it declares no checked exceptions.
                api.getCodeByApp();
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                // A failure is reported to Dart in the reply map instead of being thrown out of
                // the message handler.
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleGetCodeByQR(WechatLoginApi api, Object message,
                                      BasicMessageChannel.Reply<Object> reply) {

            Map<String, Object> wrapped = new HashMap<>();
            try {
                // Any outcome of the QR login, such as an image or code, is not in this reply; it
                // goes to Dart later through WechatLoginFlutterApi.
                api.getCodeByQR();
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }
        // CHECKSTYLE:ON


    }

    /**
     * 微信接口的 消息编码格式
     *
     */
    public static class WechatApiCodec extends StandardMessageCodec {
        /**
         * Shared codec for the ten WechatApi channels, with the same standard value types as the
         * login codec.
         */
        public static final WechatApiCodec INSTANCE = new WechatApiCodec();

        public WechatApiCodec() {
        }
    }

    /**
     * 微信Api - 他方实现接口
     *
     */
    public interface WechatApi {
        /**
         * 分享图片到好友
         * @param imgBytes 把图片转成字节数组
         */
        void shareImgFriend(byte[] imgBytes);

        /**
         * 分享图片到朋友圈
         * @param imgBytes 把图片转成字节数组
         */
        void shareImgCircle(byte[] imgBytes);

        /**
         * 分享Web网页到好友
         * @param url 网址
         * @param title title
         * @param content content
         * @param icon 封面图标
         */
        void shareWebFriend(String url, String title, String content, byte[] icon);

        /**
         * 分享Web网页到朋友圈
         * @param url 网址
         * @param title title
         * @param content content
         * @param icon 封面图标
         */
        void shareWebCircle(String url, String title, String content, byte[] icon);

        /**
         * 分享文本到好友
         * @param url 内容
         */
        void shareTextFriend(String url);

        /**
         * 分享文本到朋友圈
         * @param url 内容
         */
        void shareTextCircle(String url);

        /**
         * 分享小程序到好友
         * @param url 分享的链接
         * @param miniId 小程序ID
         * @param path 小程序地址
         * @param imgBytes 图标
         * @param title 标题
         */
        void shareMiniProgramFriend(String url, String miniId, String path,
                                    byte[] imgBytes, String title);

        /**
         * 跳转到一个小程序
         * @param ghId 跳转小程序的原始ID
         * @param path 跳转的路径参数
         * @param result 结果
         */
        void jumpMini(String ghId, String path, ReplyCallback result);

        /// 打开客服窗口
        /// [corpId] - 企业id
        /// [url] - 客服链接地址
        void openCustomServer(String corpId, String url);

        /**
         * 检查微信app是否安装的
         * @param result 返回关心的相关结果
         */
        void isWXAppInstalled(ReplyCallback result);

        /**
         * Used for every channel that setUp opens below.
         */
        static MessageCodec getCodec() {
            return WechatApiCodec.INSTANCE;
        }

        /**
         * 设置接口处理方法
         * api 就是对应的他方接口的实现类
         * @param binaryMessenger 消息传递器
         * @param api api是他方实现接口, 重写写接口抽象方法的类
         */
        static void setUp(BinaryMessenger binaryMessenger,
                          WechatApi api) {
            // 分享图片到好友
            BasicMessageChannel<Object> shareImgFriendChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.shareImgFriend",
                    getCodec()
            );

            // Every channel in this method follows the same pattern: register a handler when api
            // is present, otherwise clear the handler.
            if (api != null) {
                shareImgFriendChannel.setMessageHandler((message, reply) ->
                        handleShareImgFriend(api, message, reply));
            } else {
                shareImgFriendChannel.setMessageHandler(null);
            }

            // 分享图片到朋友圈
            BasicMessageChannel<Object> shareImgCircleChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.shareImgCircle",
                    getCodec()
            );

            if (api != null) {
                shareImgCircleChannel.setMessageHandler((message, reply) ->
                        handleShareImgCircle(api, message, reply));
            } else {
                shareImgCircleChannel.setMessageHandler(null);
            }

            // 分享网页到好友
            BasicMessageChannel<Object> shareWebFriendChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.shareWebFriend",
                    getCodec()
            );

            // Web share handlers expect exactly four arguments in the order url, title, content,
            // icon.
            if (api != null) {
                shareWebFriendChannel.setMessageHandler((message, reply) ->
                        handleShareWebFriend(api, message, reply));
            } else {
                shareWebFriendChannel.setMessageHandler(null);
            }

            // 分享网页到朋友圈
            BasicMessageChannel<Object> shareWebCircleChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.shareWebCircle",
                    getCodec()
            );

            if (api != null) {
                shareWebCircleChannel.setMessageHandler((message, reply) ->
                        handleShareWebCircle(api, message, reply));
            } else {
                shareWebCircleChannel.setMessageHandler(null);
            }

            // 分享文本到好友
            BasicMessageChannel<Object> shareTextFriendChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.shareTextFriend",
                    getCodec()
            );

            if (api != null) {
                shareTextFriendChannel.setMessageHandler((message, reply) ->
                        handleShareTextFriend(api, message, reply));
            } else {
                shareTextFriendChannel.setMessageHandler(null);
            }

            // 分享文本到朋友圈
            BasicMessageChannel<Object> shareTextCircleChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.shareTextCircle",
                    getCodec()
            );

            if (api != null) {
                shareTextCircleChannel.setMessageHandler((message, reply) ->
                        handleShareTextCircle(api, message, reply));
            } else {
                shareTextCircleChannel.setMessageHandler(null);
            }

            // 分享小程序到好友
            BasicMessageChannel<Object> shareMiniProgramFriendChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.shareMiniProgramFriend",
                    getCodec()
            );

            // This channel accepts a null image; its other four arguments must be present.
            if (api != null) {
                shareMiniProgramFriendChannel.setMessageHandler((message, reply) ->
                        handleShareMiniProgramFriend(api, message, reply));
            } else {
                shareMiniProgramFriendChannel.setMessageHandler(null);
            }

            // 跳转到小程序
            BasicMessageChannel<Object> jumpMiniChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.jumpMini",
                    getCodec()
            );

            // jumpMini answers asynchronously, so its handler does not reply directly.
            if (api != null) {
                jumpMiniChannel.setMessageHandler((message, reply) ->
                        handleJumpMini(api, message, reply));
            } else {
                jumpMiniChannel.setMessageHandler(null);
            }

            /// 打开企业微信客服
            BasicMessageChannel<Object> openCustomServerChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.openCustomServer",
                    getCodec()
            );

            if (api != null) {
                openCustomServerChannel.setMessageHandler((message, reply) ->
                        handleOpenCustomServer(api, message, reply));
            } else {
                openCustomServerChannel.setMessageHandler(null);
            }

            // 检查微信app是否安装
            BasicMessageChannel<Object> isWXAppInstalledChannel = new BasicMessageChannel<>(
                    binaryMessenger,
                    "dev.flutter.pigeon.WechatApi.isWXAppInstalled",
                    getCodec()
            );

            // isWXAppInstalled takes no arguments, and its answer comes from a callback.
            if (api != null) {
                isWXAppInstalledChannel.setMessageHandler((message, reply) ->
                        handleIsWXAppInstalled(api, message, reply));
            } else {
                isWXAppInstalledChannel.setMessageHandler(null);
            }
        }

        // CHECKSTYLE:OFF
        // 报错做了一些封装处理
        static void handleShareImgFriend(WechatApi api, Object message,
                                         BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                // A message that is not a list throws ClassCastException, and a list that is too
                // short throws IndexOutOfBoundsException; both are RuntimeExceptions, so they end
                // up in the error entry.
                ArrayList<Object> args = (ArrayList<Object>)message;
                byte[] imgArg = (byte[])args.get(0);
                if (imgArg == null) {
                    // Throwing here instead of passing null sends Dart the error code
                    // "NullPointerException" and skips the api call entirely.
                    throw new NullPointerException("imageArg unexpectedly null.");
                }

                // The result is null on success because the share methods return nothing.
                api.shareImgFriend(imgArg);
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleShareImgCircle(WechatApi api, Object message,
                                         BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                ArrayList<Object> args = (ArrayList<Object>)message;
                byte[] imgArg = (byte[])args.get(0);
                if (imgArg == null) {
                    throw new NullPointerException("imageArg unexpectedly null.");
                }

                api.shareImgCircle(imgArg);
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleShareWebFriend(WechatApi api, Object message,
                                         BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                ArrayList<Object> args = (ArrayList<Object>)message;
                // The argument positions must match the order in which the Dart side builds its
                // list; a value of the wrong type fails the cast and is reported as an error.
                String urlArg = (String)args.get(0);
                if (urlArg == null) {
                    throw new NullPointerException("urlArg unexpectedly null.");
                }

                String titleArg = (String)args.get(1);
                if (titleArg == null) {
                    throw new NullPointerException("titleArg unexpectedly null.");
                }

                String contentArg = (String)args.get(2);
                if (contentArg == null) {
                    throw new NullPointerException("contentArg unexpectedly null.");
                }

                // The icon is required on this channel, unlike the image on
                // shareMiniProgramFriend.
                byte[] iconArg = (byte[])args.get(3);
                if (iconArg == null) {
                    throw new NullPointerException("iconArg unexpectedly null.");
                }

                api.shareWebFriend(urlArg, titleArg, contentArg, iconArg);
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleShareWebCircle(WechatApi api, Object message,
                                         BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                ArrayList<Object> args = (ArrayList<Object>)message;
                String urlArg = (String)args.get(0);
                if (urlArg == null) {
                    throw new NullPointerException("urlArg unexpectedly null.");
                }

                String titleArg = (String)args.get(1);
                if (titleArg == null) {
                    throw new NullPointerException("titleArg unexpectedly null.");
                }

                String contentArg = (String)args.get(2);
                if (contentArg == null) {
                    throw new NullPointerException("contentArg unexpectedly null.");
                }

                byte[] iconArg = (byte[])args.get(3);
                if (iconArg == null) {
                    throw new NullPointerException("iconArg unexpectedly null.");
                }

                // Same validation and order as handleShareWebFriend; only the api method differs.
                api.shareWebCircle(urlArg, titleArg, contentArg, iconArg);
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleShareTextFriend(WechatApi api, Object message,
                                          BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                ArrayList<Object> args = (ArrayList<Object>)message;
                // The single argument is the text to share, despite the variable name.
                String urlArg = (String)args.get(0);
                if (urlArg == null) {
                    throw new NullPointerException("textArg unexpectedly null.");
                }

                api.shareTextFriend(urlArg);
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleShareTextCircle(WechatApi api, Object message,
                                          BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<>();
            try {
                ArrayList<Object> args = (ArrayList<Object>)message;
                String urlArg = (String)args.get(0);
                if (urlArg == null) {
                    throw new NullPointerException("textArg unexpectedly null.");
                }

                api.shareTextCircle(urlArg);
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleShareMiniProgramFriend(WechatApi api, Object message,
                                                 BasicMessageChannel.Reply<Object> reply) {

            Map<String, Object> wrapped = new HashMap<>();
            try {
                ArrayList<Object> args = (ArrayList<Object>)message;
                String urlArg = (String)args.get(0);
                if (urlArg == null) {
                    throw new NullPointerException("urlArg unexpectedly null.");
                }

                String miniIdArg = (String)args.get(1);
                if (miniIdArg == null) {
                    throw new NullPointerException("miniIdArg unexpectedly null.");
                }

                String pathArg = (String)args.get(2);
                if (pathArg == null) {
                    throw new NullPointerException("pathArg unexpectedly null.");
                }

                // The image is passed through even when null; only url, miniId, path and title are
                // checked.
                byte[] imgArg = (byte[])args.get(3);
                String titleArg = (String)args.get(4);
                if (titleArg == null) {
                    throw new NullPointerException("titleArg unexpectedly null.");
                }

                api.shareMiniProgramFriend(urlArg, miniIdArg, pathArg,
                        imgArg, titleArg);
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleJumpMini(WechatApi api, Object message, BasicMessageChannel.Reply<Object> reply) {
            Map<String, Object> wrapped = new HashMap<String, Object>();

            try {
                ArrayList<Object> args = (ArrayList<Object>)message;
                String ghIdArg = (String)args.get(0);
                if (ghIdArg == null) {
                    throw new NullPointerException("ghIdArg unexpectedly null.");
                }

                String pathArg = (String)args.get(1);
                if (pathArg == null) {
                    throw new NullPointerException("pathArg unexpectedly null.");
                }

                // Nothing is replied here; the Dart call stays pending until the implementation
                // invokes the callback, which writes "result" into the same map and sends it.
                api.jumpMini(ghIdArg, pathArg, new VoidResultReply(wrapped, reply));
            } catch (Error | RuntimeException exception) {
                // A reply is sent from this catch block only when the failure happens
                // synchronously, before the implementation takes over the callback.
                wrapped.put("error", errorMap(exception));
                reply.reply(wrapped);
            }

        }

        static void handleOpenCustomServer(WechatApi api, Object message,
                                           BasicMessageChannel.Reply<Object> reply) {

            Map<String, Object> wrapped = new HashMap<>();
            try {
                ArrayList<Object> args = (ArrayList<Object>)message;
                String corpIdArg = (String)args.get(0);
                if (corpIdArg == null) {
                    throw new NullPointerException("corpIdArg unexpectedly null.");
                }

                String urlArg = (String)args.get(1);
                if (urlArg == null) {
                    throw new NullPointerException("urlArg unexpectedly null.");
                }

                api.openCustomServer(corpIdArg, urlArg);
                wrapped.put("result", null);
            } catch (Error | RuntimeException exception) {
                wrapped.put("error", errorMap(exception));
            }

            reply.reply(wrapped);
        }

        static void handleIsWXAppInstalled(WechatApi api, Object message,
                                           BasicMessageChannel.Reply<Object> reply) {

            // The map is filled by BooleanResultReply on success or by the catch block below on
            // failure.
            Map<String, Object> wrapped = new HashMap<>();
            try {
                // 结果由回调写入并回复
                api.isWXAppInstalled(new BooleanResultReply(wrapped, reply));
            } catch (Error | RuntimeException exception) {
                // Replies directly, since a callback that threw was never handed the reply.
                wrapped.put("error", errorMap(exception));
                reply.reply(wrapped);
            }
        }

        /**
         * Void结果回调
         */
        class VoidResultReply implements ReplyCallback {
            /**
             * The map and reply belong to one incoming message, so each call needs a new instance;
             * as a class declared inside an interface it is implicitly public and static.
             */
            private Map map;
            private BasicMessageChannel.Reply reply;

            public VoidResultReply(Map map, BasicMessageChannel.Reply reply) {
                this.map = map;
                this.reply = reply;
            }

            @Override
            public void reply(Object reply) {
                // Only null passes the cast to Void, so implementations must call reply(null); any
                // other value throws ClassCastException.
                this.replyVoid((Void)reply);
            }

            public void replyVoid(Void result) {
                // The map stays empty until this line, so "result" appears with a null value and
                // no "error" entry.
                map.put("result", null);
                reply.reply(map);
            }
        }

        /**
         * Boolean结果回调
         */
        public static class BooleanResultReply implements ReplyCallback {
            private Map map;
            private BasicMessageChannel.Reply reply;

            public BooleanResultReply(Map map, BasicMessageChannel.Reply reply) {
                this.map = map;
                this.reply = reply;
            }

            @Override
            public void reply(Object reply) {
                // The implementation must pass a Boolean; any other type throws ClassCastException
                // before a reply is sent.
                this.replyBoolean((Boolean)reply);
            }

            public void replyBoolean(Boolean result) {
                // The Boolean becomes the reply's result value, so true or false reaches Dart as
                // the install check.
                map.put("result", result);
                reply.reply(map);
            }
        }
    }

    /**
     * 微信登录的 回调后续链接
     *
     */
    public static class WechatLoginFlutterApi {
        /**
         * Every send opens a new channel on this messenger, so the instance holds no other state.
         */
        public final BinaryMessenger binaryMessenger;

        public WechatLoginFlutterApi(BinaryMessenger argBinaryMessenger) {
            this.binaryMessenger = argBinaryMessenger;
        }

        /// 授权登录成功
        /// @param (String)args[0] Code
        public void sendCodeSuccess(String code, WechatLoginFlutterApi.ReplyHandler callback) {
            // No handler is set on this channel; it is only used to send one message to Dart.
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.WechatLoginFlutterApi.wechatGetCodeSuccess",
                            getCodec());

            // The argument list holds exactly one element, the code string.
            ArrayList<Object> channelArgs = new ArrayList<>(Arrays.asList(code));
            // Whatever Dart replies, acknowledgeCode runs and calls the callback with null.
            channel.send(channelArgs, (reply) -> acknowledgeCode(callback, reply));
        }

        /// 获取二维码成功
        /// @param (byte[])args[0] 二维码数据内容
        public void sendQRImageSuccess(byte[] bytes, WechatLoginFlutterApi.ReplyHandler callback) {
            BasicMessageChannel<Object> channel =
                    new BasicMessageChannel<>(
                            binaryMessenger,
                            "dev.flutter.pigeon.WechatLoginFlutterApi.wechatQRGetImageSuccess",
                            getCodec());

            // Arrays.asList on a byte[] gives a one-element list containing the whole array,
            // because a primitive array is not an Object[].
            ArrayList<Object> channelArgs = new ArrayList<>(Arrays.asList(bytes));
            channel.send(channelArgs, (reply) -> acknowledgeImage(callback, reply));
        }

        /**
         * Discards the Dart reply; the callback only learns that the send completed.
         */
        public static void acknowledgeCode(WechatLoginFlutterApi.ReplyHandler callback, Object reply) {
            callback.reply(null);
        }

        /**
         * Works like acknowledgeCode: the Dart reply is dropped and the callback receives null.
         */
        public static void acknowledgeImage(WechatLoginFlutterApi.ReplyHandler callback, Object reply) {
            callback.reply(null);
        }

        /**
         * Returns the login Flutter codec, a separate instance from the two host-side codecs.
         */
        public static MessageCodec getCodec() {
            return WechatLoginFlutterApiCodec.INSTANCE;
        }

        /**
         * Receives null after each message this class sends has been answered by Dart.
         */
        public interface ReplyHandler {
            void reply(Object param);
        }
    }

    public static class WechatLoginFlutterApiCodec extends StandardMessageCodec {
        /**
         * One shared instance, used by both send methods of WechatLoginFlutterApi.
         */
        public static final WechatLoginFlutterApiCodec INSTANCE = new WechatLoginFlutterApiCodec();

        public WechatLoginFlutterApiCodec() {
        }
    }

    /**
     * 异步结果回调接口
     */
    public interface ReplyCallback {
        /**
         * jumpMini and isWXAppInstalled receive an implementation of this; calling reply completes
         * the pending Dart call with the map built by the handler.
         */
        void reply(Object reply);
    }
}
