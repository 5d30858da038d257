// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, not on any registry):
// the carrier sign-in service can't be had here, so every token request fails as a device
// without a SIM card would (code 600007), through the listener.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PhoneNumberAuthHelper {
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";

    private static PhoneNumberAuthHelper instance;

    private final PnsReporter reporter = new PnsReporter();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private AuthUIControlClickListener clickListener;
    private String sdkInfo;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.listener = listener;
        return instance;
    }

    public PnsReporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthPageUseDayLight(boolean useDayLight) {
    }

    public void keepAllPageHideNavigationBar() {
    }

    public void keepAuthPageLandscapeFullSreen(boolean fullScreen) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void userControlAuthPageCancel() {
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        clickListener = listener;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info;
    }

    /** No carrier answers here: the request fails at once as on a device without a SIM card. */
    public void getLoginToken(Context context, int timeout) {
        if (listener != null) {
            listener.onTokenFailed("{\"code\":\"" + CODE_ERROR_NO_SIM_FAIL + "\",\"msg\":\"未检测到sim卡\"}");
        }
    }

    public void quitLoginPage() {
    }

    public void clearPreInfo() {
    }

    public void hideLoginLoading() {
    }
}
