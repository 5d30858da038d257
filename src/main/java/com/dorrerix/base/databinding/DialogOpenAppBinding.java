/*
 * Wraps an inflated open-app dialog layout: its root ConstraintLayout and five required child
 * views. Both inflate overloads pass the new root to bind, and bind can also be called directly on
 * a root view. bind finds each child by ID in a fixed order and builds the binding only when all
 * five exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.dorrerix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.base.R;

public final class DialogOpenAppBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View splitLine;

  @NonNull
  public final View splitLineVertical;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvContent;

  public DialogOpenAppBinding(@NonNull ConstraintLayout root, @NonNull View splitLine,
      @NonNull View splitLineVertical, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull AppCompatTextView tvContent) {
    this.root = root;
    this.splitLine = splitLine;
    this.splitLineVertical = splitLineVertical;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogOpenAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here. Attaching happens just below, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_open_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenAppBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each lookup, a break leaves it naming the first absent view.
    // The order is split_line, split_line_vertical, tv_cancel, tv_confirm, tv_content.
    missingId: {
      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.split_line_vertical;
      View splitLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (splitLineVertical == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new DialogOpenAppBinding((ConstraintLayout) rootView, splitLine, splitLineVertical,
          tvCancel, tvConfirm, tvContent);
    }
    // Converts the integer ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
