/*
 * Binds a ConstraintLayout that holds a RecyclerView, a dividing view and a title text. inflate
 * creates the tree from one layout resource, and bind looks up the three children. The root is
 * exposed twice, as rootView and as hotSearchLayout, and both refer to the same object.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotSearchLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView recycler;

  /**
   * Same object as rootView. It is set by casting the root rather than by a child lookup, because
   * findChildViewById only searches below the root.
   */
  public final ConstraintLayout hotSearchLayout;

  public final View line;

  public final TextView tvTitle;

  public HotSearchLayoutBinding(ConstraintLayout rootView, RecyclerView recycler,
      ConstraintLayout hotSearchLayout, View line, TextView tvTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.hotSearchLayout = hotSearchLayout;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HotSearchLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HotSearchLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558540, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HotSearchLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362283;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // This cast happens between the lookups. A missing recycler is reported before the root's
      // type is checked. A root that is not a ConstraintLayout throws ClassCastException even if
      // line or tvTitle is also missing.
      ConstraintLayout hotSearchLayout = (ConstraintLayout) rootView;

      id = 2131362950;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = 2131363143;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // hotSearchLayout is passed for both the rootView and hotSearchLayout parameters.
      return new HotSearchLayoutBinding(hotSearchLayout, recycler, hotSearchLayout, line,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
