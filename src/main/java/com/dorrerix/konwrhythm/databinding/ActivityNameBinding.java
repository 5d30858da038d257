/*
 * Gives typed access to a layout holding an edit field, two image views, a status bar view and two
 * text views. inflate builds the tree from a fixed layout resource and passes its root to bind.
 * bind looks up all six children by ID and returns a binding holding them, or throws a
 * NullPointerException naming the first one absent. Every field is final and set once in the
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNameBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ImageView delImg;

  public final EditText edt;

  public final ImageView errImg;

  public final TextView hintText;

  public final View statusBar;

  public final TextView titleText;

  /**
   * Parameters arrive in bind's lookup order, with edt first, while the fields are declared
   * alphabetically. Swapping two same-typed arguments, such as delImg and errImg or titleText and
   * hintText, would compile and silently mix them up.
   */
  public ActivityNameBinding(
      ConstraintLayout rootView,
      EditText edt,
      ImageView delImg,
      ImageView errImg,
      View statusBar,
      TextView titleText,
      TextView hintText) {
    this.rootView = rootView;
    this.delImg = delImg;
    this.edt = edt;
    this.errImg = errImg;
    this.hintText = hintText;
    this.statusBar = statusBar;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then adds it only when asked;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNameBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131362131;
      // findChildViewById is generic, so the result is cast to EditText by assignment. A view of
      // another type under this ID throws ClassCastException here rather than counting as missing.
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = 2131362400;
      ImageView delImg = ViewBindings.findChildViewById(rootView, id);
      if (delImg == null) {
        break missingId;
      }

      id = 2131362406;
      ImageView errImg = ViewBindings.findChildViewById(rootView, id);
      if (errImg == null) {
        break missingId;
      }

      id = 2131362941;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = 2131363093;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363143;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // This cast requires the layout's root element to be a ConstraintLayout.
      return new ActivityNameBinding((ConstraintLayout) rootView, edt, delImg, errImg, statusBar,
          titleText, hintText);
    }
    // id still holds the failed lookup's ID, which is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
