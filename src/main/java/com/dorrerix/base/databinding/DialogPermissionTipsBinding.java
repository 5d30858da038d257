/*
 * Wraps an inflated permission-tips layout: its FrameLayout root plus a LinearLayout body and two
 * TextViews. The inflate overloads inflate the layout and hand the root to bind. bind resolves the
 * three children by ID and throws if any is absent, so a constructed binding always has every
 * field set.
 */
package com.dorrerix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.base.R;

public final class DialogPermissionTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Bound from the view with ID llBody, so the field name and the layout ID differ.
   */
  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public DialogPermissionTipsBinding(@NonNull FrameLayout root, @NonNull LinearLayout body,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.body = body;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so bind receives this layout's root; attaching then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionTipsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, in the order llBody, tvContent, tvTitle. After a break it
    // names the first view not found.
    missingId: {
      id = R.id.llBody;
      LinearLayout body = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a FrameLayout.
      return new DialogPermissionTipsBinding((FrameLayout) rootView, body, tvContent, tvTitle);
    }
    // Looks up the resource name of the failing ID so the exception names the view, e.g. tvTitle,
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
