/*
 * Binds the item_media_info layout: a cover image, a CircleImageView avatar, a type icon, a name
 * text, a badge icon and a count text inside a root ConstraintLayout exposed as both root and
 * infoLayout. bind looks the children up by id in a fixed order and throws with the resource name
 * of the first one missing; the root cast sits between the avatar and type icon lookups. The
 * avatar and text ids carry an info_ prefix, so they differ from the field names.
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

import com.dorrerix.base.utils.widget.CircleImageView;
import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMediaInfoBinding implements ViewBinding {
   @NonNull
   public final CircleImageView avatar;
   @NonNull
   public final ImageView badgeIcon;
   @NonNull
   public final ImageView cover;
   @NonNull
   public final TextView countText;
   @NonNull
   public final ConstraintLayout infoLayout;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final ImageView typeIcon;
   @NonNull
   public final ConstraintLayout root;

   /**
    * Parameters follow bind's lookup order, cover through countText, which differs from the field
    * order above. The three ImageView parameters are interchangeable to the compiler, so their
    * order must be kept by hand.
    */
   public ItemMediaInfoBinding(@NonNull ConstraintLayout root, @NonNull ImageView cover,
                               @NonNull CircleImageView avatar, @NonNull ConstraintLayout infoLayout,
                               @NonNull ImageView typeIcon, @NonNull TextView nameText,
                               @NonNull ImageView badgeIcon, @NonNull TextView countText) {
      this.root = root;
      this.cover = cover;
      this.avatar = avatar;
      this.infoLayout = infoLayout;
      this.typeIcon = typeIcon;
      this.nameText = nameText;
      this.badgeIcon = badgeIcon;
      this.countText = countText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemMediaInfoBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMediaInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
      // The inflater is told not to attach, so the returned view is the item root, not the parent;
      // addView attaches it when asked.
      View root = inflater.inflate(R.layout.item_media_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemMediaInfoBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so a missing view can be named in the exception.
      int id;
      // Each failed lookup breaks out with id left on the view that is missing. With cover and
      // info_avatar found but type_icon absent, the exception names type_icon and the later views
      // are never searched.
      missingId: {
         id = R.id.cover;
         ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (cover == null) {
            break missingId;
         }

         id = R.id.info_avatar;
         CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         ConstraintLayout infoLayout = (ConstraintLayout) rootView;

         id = R.id.type_icon;
         ImageView typeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (typeIcon == null) {
            break missingId;
         }

         id = R.id.info_name_text;
         TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = R.id.badge_icon;
         ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (badgeIcon == null) {
            break missingId;
         }

         id = R.id.info_count_text;
         TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (countText == null) {
            break missingId;
         }

         // infoLayout is passed for both root and infoLayout, so those fields refer to one view.
         return new ItemMediaInfoBinding(infoLayout, cover, avatar, infoLayout, typeIcon,
            nameText, badgeIcon, countText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
