/*
 * Wraps an existing view that contains an ExoPlayer AspectRatioFrameLayout, exposing that view as
 * root and the frame as playerLayout. bind is the only way in; the class has no inflate methods,
 * and it never casts the root.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SheetExoPlayerViewBinding implements ViewBinding {
  /**
   * Kept as whatever View was passed to bind, so any view class works as the root.
   */
  public final View rootView;

  public final AspectRatioFrameLayout playerLayout;

  public SheetExoPlayerViewBinding(View rootView,
      AspectRatioFrameLayout playerLayout) {
    this.rootView = rootView;
    this.playerLayout = playerLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static SheetExoPlayerViewBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here to the throw, which names playerLayout's resource id.
    missingId: {
      id = R.id.playerLayout;
      AspectRatioFrameLayout playerLayout = (AspectRatioFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      return new SheetExoPlayerViewBinding(rootView, playerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
