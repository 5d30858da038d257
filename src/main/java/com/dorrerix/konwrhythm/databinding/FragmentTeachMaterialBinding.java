/*
 * Inflates fragment_teach_material, whose root is a NestedScrollView, and binds five descendant
 * views to typed final fields. bind resolves the ids in a fixed order and constructs the binding
 * only when all succeed, otherwise throwing a NullPointerException with the first missing id's
 * name. Two fields are filled from ids that differ from their names, so the id used in bind, not
 * the field name, decides which view a field holds.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class FragmentTeachMaterialBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Filled from the contentFrameTitle id.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Filled from the materialLayout id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final ImageView imageView;

  public FragmentTeachMaterialBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView descriptionView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.descriptionView = descriptionView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeachMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeachMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params, and it must be
    // non-null when attachToParent asks for addView.
    View root = inflater.inflate(R.layout.fragment_teach_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeachMaterialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break carries control past the return to the throw, with id left at the view that was
    // not found.
    missingId: {
      id = R.id.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.contentFrameTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.materialLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Only the root is cast rather than found, so the layout's top element must be a
      // NestedScrollView or this line throws ClassCastException.
      return new FragmentTeachMaterialBinding((NestedScrollView) rootView, contentFrame, titleView,
          contentLayout, descriptionView, imageView);
    }
    // Example: if only descriptionView were absent, the message would end with that id's resource
    // name, since the three earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
