/*
 * Binds an item layout: a ConstraintLayout root holding a background view, an image and three text
 * views. inflate uses the parent only for layout params, optionally attaches the root, and passes
 * it to bind. bind resolves all five children or throws, naming the first absent one.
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

public final class HotWordsItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class may carry this id. Only firstImageView and the
   * three texts are narrowed by the type they are assigned to.
   */
  public final View backImg;

  public final ImageView firstImageView;

  public final TextView viewOne;

  public final TextView viewThree;

  public final TextView viewTwo;

  public HotWordsItemBinding(ConstraintLayout rootView, View backImg,
      ImageView firstImageView, TextView viewOne, TextView viewThree,
      TextView viewTwo) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.firstImageView = firstImageView;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HotWordsItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the root gets the parent's layout params but stays detached, so a
   * container that adds its own children can take it. Passing true with a null parent throws at
   * addView.
   */
  public static HotWordsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558541, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HotWordsItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362284;
      View backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = 2131362365;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      // The texts are checked in the order one, three, two, so if both viewThree and viewTwo are
      // absent the message names viewThree's id.
      id = 2131363018;
      TextView viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131363022;
      TextView viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131363038;
      TextView viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      return new HotWordsItemBinding((ConstraintLayout) rootView, backImg, firstImageView, viewOne,
          viewThree, viewTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
