/*
 * Binds a ConstraintLayout item with one image and two text views. inflate builds it from a layout
 * resource and optionally adds it to a parent. bind finds the three children and throws with the
 * name of the first missing one.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAllPdfBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView itemImage;

  public final TextView itemText;

  /**
   * Second text view. bind resolves it last, so its absence is reported only when itemImage and
   * itemText were both found.
   */
  public final TextView txt2;

  public ItemAllPdfBinding(ConstraintLayout rootView, ImageView itemImage,
      TextView itemText, TextView txt2) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.txt2 = txt2;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemAllPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAllPdfBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root rather than parent; parent only
    // shapes its layout params.
    View root = inflater.inflate(2131558545, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAllPdfBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362634;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = 2131363112;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = 2131363132;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all lookups, so a wrong root type surfaces as
      // ClassCastException rather than as the missing-view error.
      return new ItemAllPdfBinding((ConstraintLayout) rootView, itemImage, itemText, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
