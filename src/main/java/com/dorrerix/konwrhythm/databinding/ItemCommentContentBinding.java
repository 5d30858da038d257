/*
 * Binds the item_comment_content layout: a ConstraintLayout root holding an avatar, body, name and
 * time texts, a divider, a Lottie like animation, an icon and a count text. bind looks the
 * children up by id in a fixed order and stops at the first absent one, throwing with its resource
 * name; otherwise it returns a binding with every field set. root and contentLayout name the same
 * root view, so either reaches the whole item.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.BolderHeadView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommentContentBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final BolderHeadView avatar;
   @NonNull
   public final TextView bodyText;
   @NonNull
   public final TextView countText;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final View divider;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final LottieAnimationView likeAnimation;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final TextView timeText;

   /**
    * The parameter order differs from the field order: likeAnimation comes before icon and
    * countText, matching the order bind looks them up. A call that swaps the same-typed TextView
    * arguments compiles but binds the wrong views.
    */
   public ItemCommentContentBinding(@NonNull ConstraintLayout root, @NonNull BolderHeadView avatar,
                                    @NonNull TextView bodyText, @NonNull ConstraintLayout contentLayout,
                                    @NonNull View divider, @NonNull LottieAnimationView likeAnimation,
                                    @NonNull ImageView icon, @NonNull TextView countText,
                                    @NonNull TextView nameText, @NonNull TextView timeText) {
      this.root = root;
      this.avatar = avatar;
      this.bodyText = bodyText;
      this.countText = countText;
      this.contentLayout = contentLayout;
      this.divider = divider;
      this.icon = icon;
      this.likeAnimation = likeAnimation;
      this.nameText = nameText;
      this.timeText = timeText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCommentContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
      // Not attaching here keeps the returned view as the item root even when a parent is given;
      // addView then attaches it if asked.
      View root = inflater.inflate(R.layout.item_comment_content, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemCommentContentBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so a missing view can be named in the exception.
      int id;
      // Each failed lookup exits the block with id left on the view that was missing. With avatar
      // and body_text present but divider absent, id is R.id.divider at the throw.
      missingId: {
         id = R.id.avatar;
         BolderHeadView avatar = (BolderHeadView) ViewBindings.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         id = R.id.body_text;
         TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (bodyText == null) {
            break missingId;
         }

         // The root is reused here rather than looked up, so it is never reported as missing; a
         // root that is not a ConstraintLayout throws ClassCastException instead.
         ConstraintLayout contentLayout = (ConstraintLayout) rootView;

         id = R.id.divider;
         View divider = ViewBindings.findChildViewById(rootView, id);
         if (divider == null) {
            break missingId;
         }

         id = R.id.like_animation;
         LottieAnimationView likeAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
         if (likeAnimation == null) {
            break missingId;
         }

         id = R.id.icon;
         ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (icon == null) {
            break missingId;
         }

         id = R.id.count_text;
         TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (countText == null) {
            break missingId;
         }

         id = R.id.name_text;
         TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = R.id.time_text;
         TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (timeText == null) {
            break missingId;
         }

         // contentLayout is passed twice, once as root and once as contentLayout, so both fields
         // refer to the same view.
         return new ItemCommentContentBinding(contentLayout, avatar, bodyText, contentLayout, divider,
            likeAnimation, icon, countText, nameText, timeText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
