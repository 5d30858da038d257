/*
 * Gives typed access to a layout rooted at a ConstraintLayout that holds an avatar, action
 * buttons, two Lottie animation views, a MediaContainerView and several text views. inflate
 * produces the tree and hands it to bind, while bind alone can wrap a tree inflated elsewhere. In
 * both cases bind looks up all sixteen children by id and throws on the first one missing, naming
 * it. The object only holds the references it found and keeps no state of its own.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrerix.base.utils.widget.CircleImageView;
import com.dorrerix.konwrhythm.business.video.widget.MediaContainerView;
import com.dorrerix.konwrhythm.view.ExpendableTextView;

public final class FragmentVideoDetailBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout; rlVideo is a separate
   * ConstraintLayout found inside it.
   */
  public final ConstraintLayout rootView;

  public final CircleImageView avatar;

  public final LinearLayout btnCollect;

  public final LinearLayout btnShare;

  /**
   * Unlike the ImageView icons beside it, this and iconShare are Lottie views that keep their own
   * animation progress.
   */
  public final LottieAnimationView iconCollect;

  public final ImageView iconComment;

  public final ImageView iconFavor;

  public final ImageView iconForward;

  public final LottieAnimationView iconShare;

  public final ImageView iconVideoLike;

  public final MediaContainerView mediaContainer;

  public final ConstraintLayout rlVideo;

  public final TextView tvAuthor;

  public final TextView tvAvatarName;

  /**
   * Typed as the project's ExpendableTextView, so its own methods are reachable without a cast.
   */
  public final ExpendableTextView tvDes;

  public final TextView tvTag;

  public final TextView tvVideoDuration;

  /**
   * Stores the arguments without checks; only bind guarantees that none of them is null.
   */
  public FragmentVideoDetailBinding(ConstraintLayout rootView, CircleImageView avatar,
      LinearLayout btnCollect, LinearLayout btnShare, LottieAnimationView iconCollect,
      ImageView iconComment, ImageView iconFavor, ImageView iconForward,
      LottieAnimationView iconShare, ImageView iconVideoLike,
      MediaContainerView mediaContainer, ConstraintLayout rlVideo,
      TextView tvAuthor, TextView tvAvatarName, ExpendableTextView tvDes,
      TextView tvTag, TextView tvVideoDuration) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnCollect = btnCollect;
    this.btnShare = btnShare;
    this.iconCollect = iconCollect;
    this.iconComment = iconComment;
    this.iconFavor = iconFavor;
    this.iconForward = iconForward;
    this.iconShare = iconShare;
    this.iconVideoLike = iconVideoLike;
    this.mediaContainer = mediaContainer;
    this.rlVideo = rlVideo;
    this.tvAuthor = tvAuthor;
    this.tvAvatarName = tvAvatarName;
    this.tvDes = tvDes;
    this.tvTag = tvTag;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVideoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVideoDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts; parent,
    // if given, only supplies LayoutParams until addView.
    View root = inflater.inflate(2131558535, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoDetailBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order written, and id is reassigned before each one, so after a break
      // it holds the first id that was not found.
      id = 2131361905;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362257;
      LinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = 2131362260;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = 2131362352;
      LottieAnimationView iconCollect = ViewBindings.findChildViewById(rootView, id);
      if (iconCollect == null) {
        break missingId;
      }

      id = 2131362414;
      ImageView iconComment = ViewBindings.findChildViewById(rootView, id);
      if (iconComment == null) {
        break missingId;
      }

      id = 2131362380;
      ImageView iconFavor = ViewBindings.findChildViewById(rootView, id);
      if (iconFavor == null) {
        break missingId;
      }

      id = 2131362393;
      ImageView iconForward = ViewBindings.findChildViewById(rootView, id);
      if (iconForward == null) {
        break missingId;
      }

      id = 2131362468;
      LottieAnimationView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = 2131362500;
      ImageView iconVideoLike = ViewBindings.findChildViewById(rootView, id);
      if (iconVideoLike == null) {
        break missingId;
      }

      id = 2131362501;
      MediaContainerView mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = 2131362502;
      ConstraintLayout rlVideo = ViewBindings.findChildViewById(rootView, id);
      if (rlVideo == null) {
        break missingId;
      }

      id = 2131362968;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = 2131362976;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = 2131362985;
      ExpendableTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = 2131362995;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = 2131363009;
      TextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // The root cast happens only after all sixteen children are found.
      return new FragmentVideoDetailBinding((ConstraintLayout) rootView, avatar, btnCollect,
          btnShare, iconCollect, iconComment, iconFavor, iconForward, iconShare, iconVideoLike,
          mediaContainer, rlVideo, tvAuthor, tvAvatarName, tvDes, tvTag, tvVideoDuration);
    }
    // getResourceName turns the id into a readable package:type/entry name for the message, so a
    // missing view is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
