/*
 * Binds the item_comment_more layout, whose root ConstraintLayout is exposed as both rootView and
 * moreLayout. bind looks up no children; it checks the root for null, casts it and wraps it, so
 * any root that is a ConstraintLayout is accepted.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCommentMoreBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout moreLayout;
   @NonNull
   public final ConstraintLayout rootView;

   public ItemCommentMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout moreLayout) {
      this.rootView = rootView;
      this.moreLayout = moreLayout;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCommentMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
      // Passing false to the inflater keeps the item root as the returned view, so bind gets the
      // ConstraintLayout and not the parent; addView attaches it when requested.
      View root = inflater.inflate(R.layout.item_comment_more, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemCommentMoreBinding bind(@NonNull View rootView) {
      // The null check throws a NullPointerException naming rootView before the cast is reached.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      ConstraintLayout moreLayout = (ConstraintLayout) rootView;

      return new ItemCommentMoreBinding((ConstraintLayout) rootView, moreLayout);
   }
}
