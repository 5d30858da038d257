/*
 * Binds the activity_media_list layout, mixing required and optional views. bind checks
 * main_layout, icon, show_public and vp_user strictly and throws a NullPointerException naming the
 * first one missing. It reads media_fragment and vp_card without checks, so forumFragment and
 * vpCard may be null. The root serves as both rootView and vpLayout, so the layout's root must be
 * a ConstraintLayout.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMediaListBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   // May be null: not present in every variant of the layout.
   public final FragmentContainerView forumFragment;

   public final ConstraintLayout mainLayout;

   public final ImageView showMine;

   public final ImageView showPublic;

   // May be null: not present in every variant of the layout.
   public final CardView vpCard;

   /**
    * When built through bind, this is the same object as rootView.
    */
   public final ConstraintLayout vpLayout;

   public final ViewPager2 vpUser;

   public ActivityMediaListBinding(ConstraintLayout rootView,
       FragmentContainerView forumFragment,
       ConstraintLayout mainLayout, ImageView showMine,
       ImageView showPublic, CardView vpCard,
       ConstraintLayout vpLayout, ViewPager2 vpUser) {
     this.rootView = rootView;
     this.forumFragment = forumFragment;
     this.mainLayout = mainLayout;
     this.showMine = showMine;
     this.showPublic = showPublic;
     this.vpCard = vpCard;
     this.vpLayout = vpLayout;
     this.vpUser = vpUser;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static ActivityMediaListBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   public static ActivityMediaListBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_media_list, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static ActivityMediaListBinding bind(View rootView) {
     // Each lookup records its id so a missing view can be named in the exception.
     int id;
     missingId: {
       // Read from R.id.media_fragment with no null check and without setting id, so its absence
       // never triggers the exception; a null result goes straight into the forumFragment field.
       FragmentContainerView forumFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.media_fragment);

       id = R.id.main_layout;
       ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
       if (mainLayout == null) {
         break missingId;
       }

       // showMine comes from R.id.icon rather than from an id named after the field; a view of
       // another class under that id throws ClassCastException.
       id = R.id.icon;
       ImageView showMine = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (showMine == null) {
         break missingId;
       }

       id = R.id.show_public;
       ImageView showPublic = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (showPublic == null) {
         break missingId;
       }

       // Optional like forumFragment: a missing vp_card gives null instead of a failure, so
       // callers must check vpCard before using it.
       CardView vpCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.vp_card);

       // The root itself serves as the pager layout.
       ConstraintLayout vpLayout = (ConstraintLayout) rootView;

       id = R.id.vp_user;
       ViewPager2 vpUser = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
       if (vpUser == null) {
         break missingId;
       }

       // rootView and vpLayout receive the same cast root reference, so getRoot() and vpLayout act
       // on one view.
       return new ActivityMediaListBinding(vpLayout, forumFragment, mainLayout, showMine,
           showPublic, vpCard, vpLayout, vpUser);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
