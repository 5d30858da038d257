// Stand-in for Aliyun number authentication (com.mobile.auth.gatewayauth, not on any registry):
// told when a custom layout on the authorization page is made.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
