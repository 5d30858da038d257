/*
 * Gives typed references to the views of the activity_collection_detail layout so callers avoid
 * repeated id lookups. Either inflate overload builds the view tree and hands its root to bind.
 * bind resolves eleven child views by id in a fixed order and stores them, with the root, in final
 * fields. If any of them is absent, bind stops at the first missing one and throws a
 * NullPointerException naming its resource id, so a layout edit that drops or renames an id fails
 * at bind time rather than at first use.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.SelectableView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCollectionDetailBinding implements ViewBinding {
   /**
    * The layout's root; bind casts the passed view to ConstraintLayout, so a root of another type
    * fails there with ClassCastException.
    */
   public final ConstraintLayout rootView;

   public final AppBarLayout appBarLayout;

   public final SelectableView bgBlack;

   public final CollapsingToolbarLayout collapsingToolbar;

   public final ConstraintLayout collectionLayout;

   public final ImageView icon;

   public final ImageView icon1;

   public final ImageView icon2;

   public final RecyclerView mediaRecycler;

   public final Toolbar toolbar;

   public final TextView tvTitle;

   public final TextView tvUserName;

   /**
    * Stores the references as given, without checks; going through bind is what ensures every
    * child argument is non-null.
    */
   public ActivityCollectionDetailBinding(ConstraintLayout rootView,
       AppBarLayout appBarLayout, SelectableView bgBlack,
       CollapsingToolbarLayout collapsingToolbar,
       ConstraintLayout collectionLayout, ImageView icon,
       ImageView icon1, ImageView icon2, RecyclerView mediaRecycler,
       Toolbar toolbar, TextView tvTitle, TextView tvUserName) {
     this.rootView = rootView;
     this.appBarLayout = appBarLayout;
     this.bgBlack = bgBlack;
     this.collapsingToolbar = collapsingToolbar;
     this.collectionLayout = collectionLayout;
     this.icon = icon;
     this.icon1 = icon1;
     this.icon2 = icon2;
     this.mediaRecycler = mediaRecycler;
     this.toolbar = toolbar;
     this.tvTitle = tvTitle;
     this.tvUserName = tvUserName;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Inflates without a parent, so the root gets no layout params from a container and is not
    * attached anywhere; the caller is responsible for placing getRoot().
    */
   public static ActivityCollectionDetailBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false even when attachToParent is true, then adds the root by
    * hand, so bind always receives the layout's own root rather than the parent. A non-null parent
    * still lets the inflater build layout params for the root; attachToParent true with a null
    * parent throws at addView.
    */
   public static ActivityCollectionDetailBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_collection_detail, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   /**
    * Resolves each child in declaration order and reports only the first missing id, so restoring
    * one missing view may surface the next one on the following run.
    */
   public static ActivityCollectionDetailBinding bind(View rootView) {
     // Each lookup records its id so a missing view can be named in the exception.
     int id;
     // Every null check breaks out of this labelled block, so the return at its end runs only when
     // all eleven lookups succeed; after a break, id still holds the id of the lookup that failed.
     missingId: {
       id = R.id.app_bar_layout;
       // A view found under this id but of another class throws ClassCastException here instead of
       // the missing-view exception.
       AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
       if (appBarLayout == null) {
         break missingId;
       }

       id = R.id.bg_black;
       SelectableView bgBlack = (SelectableView) ViewBindings.findChildViewById(rootView, id);
       if (bgBlack == null) {
         break missingId;
       }

       id = R.id.collapsing_toolbar;
       CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
       if (collapsingToolbar == null) {
         break missingId;
       }

       id = R.id.collection_layout;
       ConstraintLayout collectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (collectionLayout == null) {
         break missingId;
       }

       id = R.id.icon;
       ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (icon == null) {
         break missingId;
       }

       id = R.id.icon1;
       ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (icon1 == null) {
         break missingId;
       }

       id = R.id.icon2;
       ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (icon2 == null) {
         break missingId;
       }

       id = R.id.media_recycler;
       RecyclerView mediaRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (mediaRecycler == null) {
         break missingId;
       }

       id = R.id.toolbar;
       Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.tv_title;
       TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTitle == null) {
         break missingId;
       }

       id = R.id.tv_user_name;
       TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvUserName == null) {
         break missingId;
       }

       return new ActivityCollectionDetailBinding((ConstraintLayout) rootView, appBarLayout,
           bgBlack, collapsingToolbar, collectionLayout, icon, icon1, icon2, mediaRecycler, toolbar,
           tvTitle, tvUserName);
     }
     // Turns the numeric id back into its package:type/entry resource name so the message is
     // readable.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
