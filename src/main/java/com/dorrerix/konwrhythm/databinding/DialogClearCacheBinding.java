/*
 * Binds the cache-size label, icon and progress bar of R.layout.dialog_clear_cache. inflate builds
 * the tree, and bind looks up the three children by id. The container field is the root itself,
 * which must be a ConstraintLayout.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DialogClearCacheBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cacheSizeText;

  @NonNull
  public final ImageView cacheIcon;

  @NonNull
  public final ProgressBar cacheProgress;

  /**
   * cacheContainer and rootView hold the same object; bind sets both from a cast of the root.
   */
  @NonNull
  public final ConstraintLayout cacheContainer;

  public DialogClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cacheSizeText, @NonNull ImageView cacheIcon,
      @NonNull ProgressBar cacheProgress, @NonNull ConstraintLayout cacheContainer) {
    this.rootView = rootView;
    this.cacheSizeText = cacheSizeText;
    this.cacheIcon = cacheIcon;
    this.cacheProgress = cacheProgress;
    this.cacheContainer = cacheContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so its own root is returned and later
    // attached by addView only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.dialog_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCacheBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.cacheSizeText;
      TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
      if (cacheSizeText == null) {
        break missingId;
      }

      id = R.id.cacheIcon;
      ImageView cacheIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacheIcon == null) {
        break missingId;
      }

      // findChildViewById is generic, so the result is cast on assignment. A view with this id
      // that is not a ProgressBar throws ClassCastException instead of reaching the null check.
      id = R.id.cacheProgress;
      ProgressBar cacheProgress = ViewBindings.findChildViewById(rootView, id);
      if (cacheProgress == null) {
        break missingId;
      }

      // The cast runs only after all three lookups pass, and a root that is not a ConstraintLayout
      // throws ClassCastException.
      ConstraintLayout cacheContainer = (ConstraintLayout) rootView;

      return new DialogClearCacheBinding((ConstraintLayout) rootView, cacheSizeText, cacheIcon,
          cacheProgress, cacheContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
