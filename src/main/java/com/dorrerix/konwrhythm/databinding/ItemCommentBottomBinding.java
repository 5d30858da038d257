/*
 * Binds the item_comment_bottom layout, whose root FrameLayout is the only view exposed. root and
 * contentLayout are the same object, both taken from the view given to bind, so inflate and bind
 * never search for children.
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

public final class ItemCommentBottomBinding implements ViewBinding {
   @NonNull
   public final FrameLayout root;
   @NonNull
   public final FrameLayout contentLayout;

   public ItemCommentBottomBinding(@NonNull FrameLayout root, @NonNull FrameLayout contentLayout) {
      this.root = root;
      this.contentLayout = contentLayout;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCommentBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
      // Inflating without attaching keeps the returned view as the layout root; addView attaches
      // it afterwards when asked.
      View root = inflater.inflate(R.layout.item_comment_bottom, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemCommentBottomBinding bind(@NonNull View rootView) {
      // The explicit null check gives a NullPointerException naming rootView before the cast. A
      // non-null root that is not a FrameLayout throws ClassCastException at the cast below.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      FrameLayout contentLayout = (FrameLayout) rootView;

      return new ItemCommentBottomBinding((FrameLayout) rootView, contentLayout);
   }
}
