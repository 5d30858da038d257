/*
 * Holds references to the parts of a delete-comment warning: a title, a message, a confirm label
 * and two divider views from R.layout.delete_comment_warning_layout. inflate creates the tree and
 * passes its root to bind, and bind can also be called on a tree built elsewhere. All five
 * children must exist and the root must be a ConstraintLayout, or bind throws.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DeleteCommentWarningLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so a view of any class carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final View dividerBottom;

  public DeleteCommentWarningLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull TextView titleText, @NonNull TextView messageText,
      @NonNull TextView confirmText, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.titleText = titleText;
    this.messageText = messageText;
    this.confirmText = confirmText;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCommentWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCommentWarningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the layout's own root is returned. The parent only
    // supplies layout params here, and attaching happens below through addView.
    View root = inflater.inflate(R.layout.delete_comment_warning_layout, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCommentWarningLayoutBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id the error names: dividerTop is tried first and dividerBottom
      // last, so with both missing, only dividerTop is reported.
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.confirmText;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout. That happens after all five children were found.
      return new DeleteCommentWarningLayoutBinding((ConstraintLayout) rootView, dividerTop,
          titleText, messageText, confirmText, dividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
