/*
 * Binds the item_library_sub_tag layout: its root ConstraintLayout, exposed as both rootView and
 * tagLayout, and the AppCompatTextView with id tag_text. Both inflate overloads finish in bind,
 * which casts the root, looks up the text, and either returns a full binding or throws with the
 * id's resource name.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLibrarySubTagBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout tagLayout;

   @NonNull
   public final AppCompatTextView tagText;

   public ItemLibrarySubTagBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout tagLayout,
                                   @NonNull AppCompatTextView tagText) {
      this.rootView = rootView;
      this.tagLayout = tagLayout;
      this.tagText = tagText;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemLibrarySubTagBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemLibrarySubTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
      // The inflater never attaches, so the returned view is always the item root. The parent only
      // supplies layout params, and addView attaches the view when requested.
      View root = inflater.inflate(R.layout.item_library_sub_tag, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemLibrarySubTagBinding bind(@NonNull View rootView) {
      // Casting first means a root that is not a ConstraintLayout throws ClassCastException before
      // tag_text is searched.
      ConstraintLayout tagLayout = (ConstraintLayout) rootView;

      // The id is stored first so a missing view can be named in the exception.
      int id;
      missingId: {
         id = R.id.tag_text;
         // The found view must be an AppCompatTextView; a plain TextView under this id would throw
         // ClassCastException at this cast.
         AppCompatTextView tagText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
         if (tagText == null) {
            break missingId;
         }

         return new ItemLibrarySubTagBinding((ConstraintLayout) rootView, tagLayout, tagText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
