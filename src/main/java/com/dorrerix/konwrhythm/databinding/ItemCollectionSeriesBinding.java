/*
 * Binds the item_collection_series layout to typed references for its root ConstraintLayout,
 * RecyclerView, NestedScrollableHost and TextView. Both inflate overloads end in bind, which
 * resolves each child by id and either returns a binding with every field set or throws, so a
 * caller never holds a partly filled binding.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.utils.NestedScrollableHost;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCollectionSeriesBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout root;
   @NonNull
   public final RecyclerView recyclerView;
   @NonNull
   public final NestedScrollableHost scrollableHost;
   @NonNull
   public final TextView textView;

   public ItemCollectionSeriesBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
                                      @NonNull NestedScrollableHost scrollableHost, @NonNull TextView textView) {
      this.root = root;
      this.recyclerView = recyclerView;
      this.scrollableHost = scrollableHost;
      this.textView = textView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }

   @NonNull
   public static ItemCollectionSeriesBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The inflater is always told not to attach, because attaching would make it return the parent
    * instead of the item root. The parent is still passed so the root's layout params fit that
    * container, and addView attaches the view afterwards when asked.
    */
   @NonNull
   public static ItemCollectionSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_collection_series, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ItemCollectionSeriesBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so a missing view can be named in the exception.
      int id;
      // Any null lookup breaks out of this block with id still naming the view that was missing;
      // for example, id equals R.id.scrollable_host when that one is absent.
      missingId: {
         id = R.id.recycler_view;
         RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
         if (recyclerView == null) {
            break missingId;
         }

         id = R.id.scrollable_host;
         NestedScrollableHost scrollableHost = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
         if (scrollableHost == null) {
            break missingId;
         }

         id = R.id.series_text;
         TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textView == null) {
            break missingId;
         }

         // The root is cast, not looked up, so a root of another type fails with
         // ClassCastException.
         return new ItemCollectionSeriesBinding((ConstraintLayout) rootView, recyclerView, scrollableHost, textView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
