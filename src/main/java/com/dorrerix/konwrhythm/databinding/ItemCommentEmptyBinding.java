/*
 * Binds the item_comment_empty layout, exposing its root LinearLayout twice, as rootView and
 * contentLayout, along with the empty_text TextView. Both inflate overloads end in bind, which
 * casts the root and then looks up the single text child, throwing with that id's name if it is
 * absent.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommentEmptyBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;

   @NonNull
   public final LinearLayout contentLayout;

   @NonNull
   public final TextView emptyText;

   public ItemCommentEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
                                  @NonNull TextView emptyText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.emptyText = emptyText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemCommentEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
      // Inflating without attaching keeps the returned view as the layout root, so bind sees the
      // LinearLayout rather than the parent; addView attaches it when asked.
      View root = inflater.inflate(R.layout.item_comment_empty, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemCommentEmptyBinding bind(@NonNull View rootView) {
      // The cast runs before the lookup, so a root of another type throws ClassCastException even
      // when empty_text is present.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The id is stored first so a missing view can be named in the exception.
      int id;
      missingId: {
         id = R.id.empty_text;
         TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (emptyText == null) {
            break missingId;
         }

         // rootView and contentLayout are set from the same object.
         return new ItemCommentEmptyBinding((LinearLayout) rootView, contentLayout, emptyText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
