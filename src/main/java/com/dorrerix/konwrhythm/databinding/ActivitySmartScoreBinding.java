/*
 * Binds a layout whose only bound view is its root: inflate builds the tree from a fixed layout
 * resource, and bind wraps that root as both rootView and content, with no child lookups.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySmartScoreBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout content;

  public ActivitySmartScoreBinding(
      ConstraintLayout rootView,
      ConstraintLayout content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySmartScoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySmartScoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySmartScoreBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding whose
    // fields are both null; here it fails at once, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout content = (ConstraintLayout) rootView;

    // Both fields point at the same object; the earlier cast throws ClassCastException if the root
    // is not a ConstraintLayout.
    return new ActivitySmartScoreBinding(content, content);
  }
}
