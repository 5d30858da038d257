/*
 * Binds the three option labels of R.layout.dialog_change_cover and the LinearLayout that holds
 * them. inflate builds the tree, and bind finds the three texts by id and takes the container from
 * the root itself. The root must be a LinearLayout.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DialogChangeCoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  /**
   * optionsContainer is not a separate child but the root, so it and rootView are one object.
   */
  @NonNull
  public final LinearLayout optionsContainer;

  public DialogChangeCoverBinding(@NonNull LinearLayout rootView, @NonNull TextView firstOptionText,
      @NonNull TextView secondOptionText, @NonNull TextView thirdOptionText,
      @NonNull LinearLayout optionsContainer) {
    this.rootView = rootView;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
    this.optionsContainer = optionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that its own root comes back. The parent only lends
    // layout params until addView attaches the root when asked.
    View root = inflater.inflate(R.layout.dialog_change_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeCoverBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.firstOptionText;
      TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.secondOptionText;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      // thirdOptionText is checked last: if the first and third options are both missing, the
      // error names firstOptionText.
      id = R.id.thirdOptionText;
      TextView thirdOptionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the three lookups
      // pass. The same cast is repeated for rootView in the constructor call.
      LinearLayout optionsContainer = (LinearLayout) rootView;

      return new DialogChangeCoverBinding((LinearLayout) rootView, firstOptionText, secondOptionText,
          thirdOptionText, optionsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
