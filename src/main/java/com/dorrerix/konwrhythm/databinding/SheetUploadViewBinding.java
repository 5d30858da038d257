/*
 * Binds the upload sheet's cover image and progress view under a ConstraintLayout root. inflate
 * builds the layout under an optional parent and hands it to bind, which throws
 * NullPointerException naming the first id not found.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.upload.view.UploadProgressView;

/**
 * The floating upload card: its cover and the progress drawn over it.
 */
public final class SheetUploadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uploadCover;

  @NonNull
  public final UploadProgressView uploadProgress;

  private SheetUploadViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView uploadCover,
      @NonNull UploadProgressView uploadProgress) {
    this.rootView = rootView;
    this.uploadCover = uploadCover;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetUploadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists; the parent lends layout params, and attachToParent
    // true needs it non-null.
    View root = inflater.inflate(R.layout.sheet_upload_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetUploadViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below reports the id that failed.
    int id;
    // A break skips the return and falls through to the throw.
    missingId: {
      id = R.id.uploadCover;
      ImageView uploadCover = ViewBindings.findChildViewById(rootView, id);
      if (uploadCover == null) {
        break missingId;
      }
      id = R.id.uploadProgress;
      // Assigned as UploadProgressView, so the view under this id must be one, or the assignment
      // throws ClassCastException.
      UploadProgressView uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }
      // Reached only with both views found; the root must be a ConstraintLayout or the cast
      // throws.
      return new SheetUploadViewBinding((ConstraintLayout) rootView, uploadCover, uploadProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
