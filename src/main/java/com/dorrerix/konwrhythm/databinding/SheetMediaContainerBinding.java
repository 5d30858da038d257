/*
 * Adds the sheet_media_container layout into a caller-supplied parent and exposes that parent as
 * root, with typed references to its cover images, ExoPlayer control view and player buttons.
 * inflate attaches to the parent straight away and then binds the parent itself. bind looks up six
 * children in order and returns a full binding, or throws naming the first missing id.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class SheetMediaContainerBinding implements ViewBinding {
  /**
   * Set to the parent passed to inflate, so getRoot returns the caller's own container, not a
   * newly created view.
   */
  public final View rootView;

  public final ImageView blurCoverImage;

  public final PlayerControlView playerControl;

  public final ImageView playerCube;

  public final ImageView playerFlipLens;

  public final ImageView audioBackground;

  public final ImageView videoCover;

  public SheetMediaContainerBinding(View rootView, ImageView blurCoverImage,
      PlayerControlView playerControl, ImageView playerCube,
      ImageView playerFlipLens, ImageView audioBackground, ImageView videoCover) {
    this.rootView = rootView;
    this.blurCoverImage = blurCoverImage;
    this.playerControl = playerControl;
    this.playerCube = playerCube;
    this.playerFlipLens = playerFlipLens;
    this.audioBackground = audioBackground;
    this.videoCover = videoCover;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload; a parent is required because the layout is added directly into it.
   */
  public static SheetMediaContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails fast with a NullPointerException whose message is "parent", before any inflation
    // happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, because a non-null root
    // means attachToRoot defaults to true.
    inflater.inflate(R.layout.sheet_media_container, parent);
    // Binds the parent rather than the inflated result, so every lookup searches within the parent
    // the views were just added to.
    return bind(parent);
  }

  public static SheetMediaContainerBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw; for example, a missing playerCube is reported
    // even if audioBackground and videoCover are also absent.
    missingId: {
      id = R.id.blurCoverImage;
      ImageView blurCoverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blurCoverImage == null) {
        break missingId;
      }

      id = R.id.playerControl;
      // Casts to ExoPlayer's PlayerControlView, so the layout must declare that class at this id.
      PlayerControlView playerControl = (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
      if (playerControl == null) {
        break missingId;
      }

      id = R.id.playerCube;
      ImageView playerCube = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerCube == null) {
        break missingId;
      }

      id = R.id.playerFlipLens;
      ImageView playerFlipLens = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerFlipLens == null) {
        break missingId;
      }

      id = R.id.audioBackground;
      ImageView audioBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (audioBackground == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // The root is stored uncast, so any View type is accepted as the container.
      return new SheetMediaContainerBinding(rootView, blurCoverImage, playerControl, playerCube,
          playerFlipLens, audioBackground, videoCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
