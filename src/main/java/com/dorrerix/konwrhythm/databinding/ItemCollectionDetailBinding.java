/*
 * Binds a collection detail item: a ConstraintLayout with two images and two text views for
 * content and title. inflate creates the tree from a fixed layout. bind resolves each child in
 * order and returns the binding only when all four are present.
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

public final class ItemCollectionDetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * itemSong and itemView are both ImageView, so swapping them in a direct constructor call
   * compiles but binds the wrong views.
   */
  public final ImageView itemSong;

  public final ImageView itemView;

  public final TextView tvContent;

  public final TextView tvTitle;

  public ItemCollectionDetailBinding(ConstraintLayout rootView,
      ImageView itemSong, ImageView itemView, TextView tvContent,
      TextView tvTitle) {
    this.rootView = rootView;
    this.itemSong = itemSong;
    this.itemView = itemView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCollectionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is called on it.
   */
  public static ItemCollectionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558546, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCollectionDetailBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362341;
      ImageView itemSong = ViewBindings.findChildViewById(rootView, id);
      if (itemSong == null) {
        break missingId;
      }

      id = 2131362421;
      ImageView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = 2131363004;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = 2131363018;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemCollectionDetailBinding((ConstraintLayout) rootView, itemSong, itemView,
          tvContent, tvTitle);
    }
    // For example, if both images are found but tvContent is not, id holds tvContent's id and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
