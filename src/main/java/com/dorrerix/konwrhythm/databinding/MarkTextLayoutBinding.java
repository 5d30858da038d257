/*
 * Holds typed references to the views of the mark_text_layout resource: a ConstraintLayout root
 * with two ImageViews, a TextView and a RelativeLayout. Both inflate overloads end in bind, which
 * looks up each child by ID and either returns a fully populated binding or throws, naming the
 * first ID it could not find.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 叠加文本视图布局的视图绑定类。 */
public final class MarkTextLayoutBinding implements ViewBinding {
  /**
   * This is the object that getRoot returns; bind casts the root to ConstraintLayout, so a layout
   * with a different root type fails there with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView text;

  public final RelativeLayout textLayout;

  public MarkTextLayoutBinding(
      ConstraintLayout rootView,
      ImageView firstImage,
      ImageView secondImage,
      TextView text,
      RelativeLayout textLayout) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.text = text;
    this.textLayout = textLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  public static MarkTextLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MarkTextLayoutBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand afterwards;
    // passing parent still lets the inflater build layout params for the root. If attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.mark_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MarkTextLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      return new MarkTextLayoutBinding((ConstraintLayout) rootView, firstImage, secondImage, text,
          textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
