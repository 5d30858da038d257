/*
 * Wraps the share_dialog layout, exposing its ConstraintLayout root and five LinearLayout option
 * rows as final fields. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and either returns a complete binding or throws, so a binding from bind never holds
 * a null view.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ShareDialogBinding implements ViewBinding {
  /**
   * The same object getRoot returns; bind fills it by casting the view it was given.
   */
  public final ConstraintLayout rootView;

  public final LinearLayout layoutOption1;

  public final LinearLayout layoutOption2;

  public final LinearLayout layoutOption3;

  public final LinearLayout layoutOption4;

  public final LinearLayout layoutOption5;

  public ShareDialogBinding(ConstraintLayout rootView, LinearLayout layoutOption1,
      LinearLayout layoutOption2, LinearLayout layoutOption3,
      LinearLayout layoutOption4, LinearLayout layoutOption5) {
    this.rootView = rootView;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.layoutOption3 = layoutOption3;
    this.layoutOption4 = layoutOption4;
    this.layoutOption5 = layoutOption5;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated layout gets no parent layout params and stays detached.
   */
  public static ShareDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ShareDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // attaching is done separately below. A true attachToParent needs a non-null parent, or
    // addView fails.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShareDialogBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and landing on the throw
    // below while id still holds the failing lookup.
    missingId: {
      id = R.id.layout_option1;
      LinearLayout layoutOption1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOption1 == null) {
        break missingId;
      }

      id = R.id.layout_option2;
      LinearLayout layoutOption2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOption2 == null) {
        break missingId;
      }

      id = R.id.layout_option3;
      LinearLayout layoutOption3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOption3 == null) {
        break missingId;
      }

      id = R.id.layout_option4;
      LinearLayout layoutOption4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOption4 == null) {
        break missingId;
      }

      id = R.id.layout_option5;
      LinearLayout layoutOption5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOption5 == null) {
        break missingId;
      }

      // The root is cast only here, after all five lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view message.
      return new ShareDialogBinding((ConstraintLayout) rootView, layoutOption1, layoutOption2,
          layoutOption3, layoutOption4, layoutOption5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
