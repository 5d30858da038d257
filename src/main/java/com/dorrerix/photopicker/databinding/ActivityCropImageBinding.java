/*
 * Binds the activity_crop_image layout to typed fields: cancel, ok and rollback text views, a
 * ClipImageLayout and a LinearLayout, under a RelativeLayout root. Both inflate overloads inflate
 * the layout and pass its root to bind. bind finds each child by id and builds the binding, or
 * throws naming the first id it cannot find. All fields are final, so one binding stays tied to
 * one inflated tree.
 */
package com.dorrerix.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quadevio.couple.photo.clipImage.ClipImageLayout;
import com.dorrerix.photopicker.R;

public final class ActivityCropImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ClipImageLayout clipImageLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView rollback;

  public ActivityCropImageBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull ClipImageLayout clipImageLayout, @NonNull LinearLayout layout,
      @NonNull TextView okBtn, @NonNull TextView rollback) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clipImageLayout = clipImageLayout;
    this.layout = layout;
    this.okBtn = okBtn;
    this.rollback = rollback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout parameters without adding the view. It is added
    // by hand below only when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. The return inside
    // it runs only when all five children are found.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clipImageLayout;
      ClipImageLayout clipImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (clipImageLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.okBtn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rollback;
      TextView rollback = ViewBindings.findChildViewById(rootView, id);
      if (rollback == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout. Any other root type
      // fails here with a ClassCastException, even when every child id was found.
      return new ActivityCropImageBinding((RelativeLayout) rootView, cancelBtn, clipImageLayout,
          layout, okBtn, rollback);
    }
    // id still holds the last id tried, which is the missing one, because lookups stop at the
    // first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
