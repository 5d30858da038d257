/*
 * Gives typed access to the two circular avatar images in R.layout.boder_head_view. inflate builds
 * the tree and delegates to bind, which finds both images by id and requires the root to be a
 * ConstraintLayout.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.base.utils.widget.CircleImageView;
import com.dorrerix.konwrhythm.R;

public final class BoderHeadViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CircleImageView secondAvatarImage;

  public BoderHeadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImage, @NonNull CircleImageView secondAvatarImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.secondAvatarImage = secondAvatarImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoderHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoderHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, taking layout params from a non-null parent. When
    // attachToParent is true it is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.boder_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoderHeadViewBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    // avatarImage is checked first, so if both images are missing, the error names only
    // avatarImage.
    missingId: {
      id = R.id.avatarImage;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.secondAvatarImage;
      CircleImageView secondAvatarImage = ViewBindings.findChildViewById(rootView, id);
      if (secondAvatarImage == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the layout's root is not a ConstraintLayout. It
      // runs only after both lookups have passed.
      return new BoderHeadViewBinding((ConstraintLayout) rootView, avatarImage, secondAvatarImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
