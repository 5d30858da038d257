/*
 * Binds the item_media_search layout: a RoundConstraintLayout root, exposed as both root and
 * roundLayout, holding an inner layout, a lead icon and a title. It also holds a content layout
 * with an action icon, avatar and cover; name, time, count and description texts; and a close
 * icon. bind resolves the twelve child views one by one in a fixed order and stops at the first
 * absent one, throwing with its resource name; otherwise every field of the returned binding is
 * set. Several ids carry a search_ prefix that the field names drop, so a layout change must keep
 * both in step.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.BolderHeadView;
import com.dorrerix.konwrhythm.view.RoundConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMediaSearchBinding implements ViewBinding {
   @NonNull
   public final AppCompatImageView actionIcon;
   @NonNull
   public final BolderHeadView avatar;
   @NonNull
   public final ImageView cover;
   @NonNull
   public final AppCompatTextView titleText;
   @NonNull
   public final ConstraintLayout contentLayout;
   @NonNull
   public final TextView countText;
   @NonNull
   public final TextView descText;
   @NonNull
   public final AppCompatImageView leadIcon;
   @NonNull
   public final ConstraintLayout layout;
   @NonNull
   public final TextView nameText;
   @NonNull
   public final RoundConstraintLayout roundLayout;
   @NonNull
   public final TextView timeText;
   @NonNull
   public final AppCompatImageView closeIcon;
   @NonNull
   public final RoundConstraintLayout root;

   /**
    * The constructor takes fourteen views in bind's lookup order, root first and closeIcon last,
    * with roundLayout ninth. The four TextView parameters, or the three AppCompatImageView ones,
    * can be swapped without a compile error, so their order must be kept by hand.
    */
   public ItemMediaSearchBinding(@NonNull RoundConstraintLayout root, @NonNull ConstraintLayout layout,
                                 @NonNull AppCompatImageView leadIcon, @NonNull AppCompatTextView titleText,
                                 @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView actionIcon,
                                 @NonNull BolderHeadView avatar, @NonNull ImageView cover,
                                 @NonNull RoundConstraintLayout roundLayout, @NonNull TextView nameText,
                                 @NonNull TextView timeText, @NonNull TextView countText, @NonNull TextView descText,
                                 @NonNull AppCompatImageView closeIcon) {
      this.root = root;
      this.layout = layout;
      this.leadIcon = leadIcon;
      this.titleText = titleText;
      this.contentLayout = contentLayout;
      this.actionIcon = actionIcon;
      this.avatar = avatar;
      this.cover = cover;
      this.roundLayout = roundLayout;
      this.nameText = nameText;
      this.timeText = timeText;
      this.countText = countText;
      this.descText = descText;
      this.closeIcon = closeIcon;
   }

   @Override
   @NonNull
   public RoundConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemMediaSearchBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMediaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
      // Passing false to the inflater keeps the returned view as the item root. The parent only
      // supplies layout params, and addView attaches the view afterwards when requested.
      View root = inflater.inflate(R.layout.item_media_search, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemMediaSearchBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so a missing view can be named in the exception.
      int id;
      // Every failed lookup exits with id on the view that was missing. If layout and lead_icon
      // exist but search_title_text does not, the exception names search_title_text and nothing
      // after it is searched.
      missingId: {
         id = R.id.layout;
         ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (layout == null) {
            break missingId;
         }

         id = R.id.lead_icon;
         AppCompatImageView leadIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (leadIcon == null) {
            break missingId;
         }

         id = R.id.search_title_text;
         AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         // contentLayout is looked up as a child here, so it is a different view from root.
         id = R.id.content_layout;
         ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
         if (contentLayout == null) {
            break missingId;
         }

         id = R.id.search_action_icon;
         AppCompatImageView actionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (actionIcon == null) {
            break missingId;
         }

         id = R.id.search_avatar;
         BolderHeadView avatar = (BolderHeadView) ViewBindings.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         id = R.id.search_cover;
         ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (cover == null) {
            break missingId;
         }

         // The root is cast mid-sequence without a lookup; a root that is not a
         // RoundConstraintLayout throws ClassCastException after the first seven lookups succeed.
         RoundConstraintLayout roundLayout = (RoundConstraintLayout) rootView;

         id = R.id.search_name_text;
         TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (nameText == null) {
            break missingId;
         }

         id = R.id.search_time_text;
         TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (timeText == null) {
            break missingId;
         }

         id = R.id.search_count_text;
         TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (countText == null) {
            break missingId;
         }

         id = R.id.desc_text;
         TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (descText == null) {
            break missingId;
         }

         id = R.id.close_icon;
         AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
         if (closeIcon == null) {
            break missingId;
         }

         // roundLayout is passed for both root and roundLayout, so those two fields refer to one
         // view.
         return new ItemMediaSearchBinding(roundLayout, layout, leadIcon, titleText,
            contentLayout, actionIcon, avatar, cover, roundLayout, nameText, timeText, countText, descText,
            closeIcon);
      }
      // Reached only by a break; getResourceName turns the int id into its package:type/entry name
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
