/*
 * Inflates a ConstraintLayout screen that holds a single HotSearchView and exposes that view.
 * inflate builds the tree; bind checks the one child and casts the root.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.view.HotSearchView;

public final class HotSearchFragmentLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The result of findChildViewById is cast to the project's HotSearchView on assignment, so a
   * view of another class under this id throws ClassCastException.
   */
  public final HotSearchView hotSearchView;

  public HotSearchFragmentLayoutBinding(ConstraintLayout rootView,
      HotSearchView hotSearchView) {
    this.rootView = rootView;
    this.hotSearchView = hotSearchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HotSearchFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HotSearchFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; attaching happens below, and only
    // when asked.
    View root = inflater.inflate(2131558539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HotSearchFragmentLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131362285;
      HotSearchView hotSearchView = ViewBindings.findChildViewById(rootView, id);
      if (hotSearchView == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a missing child is reported before a wrong root
      // type.
      return new HotSearchFragmentLayoutBinding((ConstraintLayout) rootView, hotSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever checked, so this message always names the hot search view's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
