/*
 * Binds a collection list item: a ConstraintLayout with one image and text views for name, number
 * and time. inflate inflates the fixed layout, can attach it to a parent, and hands it to bind,
 * which checks the children in that order.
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

public final class ItemCollectionItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView itemSong;

  public final TextView tvName;

  /**
   * tvName, tvNumber and tvTime are all TextView, so the constructor's parameter order is the only
   * thing keeping them apart.
   */
  public final TextView tvNumber;

  public final TextView tvTime;

  public ItemCollectionItemBinding(ConstraintLayout rootView,
      ImageView itemSong, TextView tvName, TextView tvNumber,
      TextView tvTime) {
    this.rootView = rootView;
    this.itemSong = itemSong;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCollectionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCollectionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the item root itself rather than the parent.
    View root = inflater.inflate(2131558547, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCollectionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362345;
      ImageView itemSong = ViewBindings.findChildViewById(rootView, id);
      if (itemSong == null) {
        break missingId;
      }

      id = 2131362974;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131363018;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = 2131363020;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only once all four lookups return non-null; the root is cast here and must be a
      // ConstraintLayout.
      return new ItemCollectionItemBinding((ConstraintLayout) rootView, itemSong, tvName, tvNumber,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signaled by this exception rather than a null return, so bind never hands
    // back a binding with null child fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
