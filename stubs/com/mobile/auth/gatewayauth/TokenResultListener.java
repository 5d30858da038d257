// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, not on any registry):
// receives the result of a token request as the SDK's JSON reply.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
