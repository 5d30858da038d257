/*
 * Binds a layout with a back icon, an indicator row and a recycler list to typed fields. inflate
 * creates the tree from a fixed layout resource, and bind looks up the three children by ID before
 * building the binding, throwing a NullPointerException naming the first child not found.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRecommendBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AppCompatImageView ivBack;

  public final RecyclerView recyclerview;

  public final LinearLayout llIndicator;

  /**
   * Parameter names differ from the fields they fill: icon goes to ivBack, listTitle to
   * llIndicator and list to recyclerview. The three parameters all have different types, so a
   * misordered call fails to compile rather than mixing them up.
   */
  public ActivityRecommendBinding(
      ConstraintLayout rootView,
      AppCompatImageView icon,
      LinearLayout listTitle,
      RecyclerView list) {
    this.rootView = rootView;
    this.ivBack = icon;
    this.recyclerview = list;
    this.llIndicator = listTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRecommendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself is returned and bound; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(2131558452, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRecommendBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131362338;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362456;
      LinearLayout listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = 2131362699;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Argument order matches the constructor: icon, listTitle, then list. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityRecommendBinding((ConstraintLayout) rootView, icon, listTitle, list);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
