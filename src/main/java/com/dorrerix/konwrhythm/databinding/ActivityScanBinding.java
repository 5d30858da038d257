/*
 * Binds a layout with a hint text view, a preview image view and a top bar. inflate builds the
 * tree from a fixed layout resource, and bind resolves the three children by ID, returning the
 * binding or throwing a NullPointerException that names the first child not found.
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

import com.dorrerix.konwrhythm.record.view.TopBar;

public final class ActivityScanBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final TextView hint;

  public final ImageView preview;

  public final TopBar topBar;

  /**
   * Each view has a distinct type, so arguments cannot be swapped without a compile error.
   */
  public ActivityScanBinding(
      ConstraintLayout rootView,
      TextView hint,
      ImageView preview,
      TopBar topBar) {
    this.rootView = rootView;
    this.hint = hint;
    this.preview = preview;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so it is returned as itself, then added to parent only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityScanBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131361963;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = 2131362411;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = 2131362951;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityScanBinding((ConstraintLayout) rootView, hint, preview, topBar);
    }
    // id still holds the failed ID; getResourceName throws Resources.NotFoundException if that ID
    // is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
