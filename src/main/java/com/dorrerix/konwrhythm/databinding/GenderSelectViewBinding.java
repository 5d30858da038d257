/*
 * Wraps a view tree that already exists, with its two children, a divider and a property name
 * label, found by id in bind. No inflate method is offered, so the caller supplies the tree.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GenderSelectViewBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, so bind accepts a root of any type.
   */
  public final View rootView;

  public final View divider;

  public final TextView propertyName;

  public GenderSelectViewBinding(View rootView, View divider,
      TextView propertyName) {
    this.rootView = rootView;
    this.divider = divider;
    this.propertyName = propertyName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GenderSelectViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361923;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362966;
      TextView propertyName = ViewBindings.findChildViewById(rootView, id);
      if (propertyName == null) {
        break missingId;
      }

      return new GenderSelectViewBinding(rootView, divider, propertyName);
    }
    // id holds whichever of the two lookups failed; a missing divider stops the search before the
    // label is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
