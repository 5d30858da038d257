/*
 * Binds a frame, a title and a message text from R.layout.dialog_clickable_toast, plus
 * toastContainer, which is the ConstraintLayout root itself. inflate builds the tree, and bind
 * fills the fields in lookup order, throwing on the first missing id.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DialogClickableToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout toastFrame;

  /**
   * toastContainer is the same object as rootView, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout toastContainer;

  @NonNull
  public final TextView toastTitleText;

  @NonNull
  public final TextView toastMessageText;

  public DialogClickableToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout toastFrame, @NonNull ConstraintLayout toastContainer,
      @NonNull TextView toastTitleText, @NonNull TextView toastMessageText) {
    this.rootView = rootView;
    this.toastFrame = toastFrame;
    this.toastContainer = toastContainer;
    this.toastTitleText = toastTitleText;
    this.toastMessageText = toastMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClickableToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClickableToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout's root. A non-null
    // parent only supplies layout params unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.dialog_clickable_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClickableToastBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.toastFrame;
      FrameLayout toastFrame = ViewBindings.findChildViewById(rootView, id);
      if (toastFrame == null) {
        break missingId;
      }

      // This cast runs between lookups. A root of the wrong class throws ClassCastException after
      // toastFrame is found but before the two texts are checked, so a missing text is not
      // reported in that case.
      ConstraintLayout toastContainer = (ConstraintLayout) rootView;

      id = R.id.toastTitleText;
      TextView toastTitleText = ViewBindings.findChildViewById(rootView, id);
      if (toastTitleText == null) {
        break missingId;
      }

      id = R.id.toastMessageText;
      TextView toastMessageText = ViewBindings.findChildViewById(rootView, id);
      if (toastMessageText == null) {
        break missingId;
      }

      // This is reached only when the frame and both texts were found. The root is passed again as
      // rootView.
      return new DialogClickableToastBinding((ConstraintLayout) rootView, toastFrame, toastContainer,
          toastTitleText, toastMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
