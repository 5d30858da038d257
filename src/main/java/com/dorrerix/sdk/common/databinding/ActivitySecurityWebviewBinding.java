/*
 * Holds typed references to the captcha page's views. inflate() builds the layout and passes its
 * root to bind(). bind() looks up each required child by ID, then either returns a binding holding
 * them all or throws, naming the first view it could not find.
 */
package com.dorrerix.sdk.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.securitysdklibrary.web.SecurityWVJBWebView;

/** View binding of activity_security_webview.xml (the captcha page): its web view, title and close button. */
public final class ActivitySecurityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SecurityWVJBWebView webView;

  private ActivitySecurityWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle, @NonNull SecurityWVJBWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.activity_security_webview, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityWebviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when one fails it still names the missing view; for
    // example, a layout lacking tv_title reports the resource name of R.id.tv_title.
    int id = R.id.iv_back;
    ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
    if (ivBack != null) {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
        id = R.id.web_view;
        SecurityWVJBWebView webView = ViewBindings.findChildViewById(rootView, id);
        if (webView != null) {
          // The cast requires the layout's root to be a LinearLayout, or it throws a
          // ClassCastException.
          return new ActivitySecurityWebviewBinding((LinearLayout) rootView, ivBack, tvTitle, webView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
