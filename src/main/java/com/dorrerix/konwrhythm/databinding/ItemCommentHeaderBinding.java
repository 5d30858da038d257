/*
 * Binds the item_comment_header layout, whose root FrameLayout is exposed as both rootView and
 * headerLayout. No child is looked up, so bind fails only on a null root or a root that is not a
 * FrameLayout.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;

public final class ItemCommentHeaderBinding implements ViewBinding {
   @NonNull
   public final FrameLayout headerLayout;
   @NonNull
   public final FrameLayout rootView;

   /**
    * Arguments take the root first and headerLayout second, the reverse of the field order; bind
    * passes the same view for both.
    */
   public ItemCommentHeaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout headerLayout) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCommentHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
      // Not attaching in the inflater keeps the returned view as the item root; addView attaches
      // it afterwards when asked.
      View root = inflater.inflate(R.layout.item_comment_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemCommentHeaderBinding bind(@NonNull View rootView) {
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      FrameLayout headerLayout = (FrameLayout) rootView;

      return new ItemCommentHeaderBinding((FrameLayout) rootView, headerLayout);
   }
}
