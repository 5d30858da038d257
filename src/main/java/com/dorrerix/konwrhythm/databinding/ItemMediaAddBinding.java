/*
 * Binds the item_media_add layout: an image, a title text and the root ConstraintLayout, which is
 * held both as root and as addLayout. bind looks up image, then title_text, and throws naming the
 * first one absent; only after both are found is the root cast and the binding built.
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

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMediaAddBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout addLayout;
   @NonNull
   public final ImageView image;
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final TextView titleText;

   /**
    * The constructor takes addLayout last, while the fields list it first; bind passes the root
    * view for both root and addLayout.
    */
   public ItemMediaAddBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
                              @NonNull TextView titleText, @NonNull ConstraintLayout addLayout) {
      this.root = root;
      this.image = image;
      this.titleText = titleText;
      this.addLayout = addLayout;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemMediaAddBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMediaAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
      // Not attaching in the inflater keeps the returned view as the item root; addView adds it to
      // the parent afterwards when asked.
      View root = inflater.inflate(R.layout.item_media_add, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemMediaAddBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so a missing view can be named in the exception.
      int id;
      missingId: {
         id = R.id.image;
         ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (image == null) {
            break missingId;
         }

         id = R.id.title_text;
         TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleText == null) {
            break missingId;
         }

         // The cast sits after the lookups, so a missing image or title is reported before a wrong
         // root type would throw ClassCastException.
         ConstraintLayout addLayout = (ConstraintLayout) rootView;

         return new ItemMediaAddBinding((ConstraintLayout) rootView, image, titleText, addLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
