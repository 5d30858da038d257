/*
 * Binds the dialog_take_photo layout to its three text views (take photo, pick photo and cancel)
 * under a LinearLayout root. inflate creates the layout and passes its root to bind. bind resolves
 * each view by id and throws naming the first one it cannot find. The binding keeps these
 * references final, so it is only valid for the tree it was built from.
 */
package com.dorrerix.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.photopicker.R;

public final class DialogTakePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView pickPhotoBtn;

  @NonNull
  public final TextView takePhotoBtn;

  /**
   * Assigns the four views directly; bind performs the existence checks before this is called.
   */
  public DialogTakePhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView pickPhotoBtn, @NonNull TextView takePhotoBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.pickPhotoBtn = pickPhotoBtn;
    this.takePhotoBtn = takePhotoBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView by hand means attachToParent true fails
    // on a null parent.
    View root = inflater.inflate(R.layout.dialog_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cancel, pick, take. If several are missing, only the first in this order is
    // reported.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.pickPhotoBtn;
      TextView pickPhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (pickPhotoBtn == null) {
        break missingId;
      }

      id = R.id.takePhotoBtn;
      TextView takePhotoBtn = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogTakePhotoBinding((LinearLayout) rootView, cancelBtn, pickPhotoBtn,
          takePhotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
