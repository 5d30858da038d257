/*
 * Wraps the activity_community layout: inflate builds the tree, and bind checks that the
 * forum_fragment container exists under the root. bind then returns it together with the root, or
 * throws a NullPointerException naming the missing id.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommunityBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final FragmentContainerView forumFragment;

   public ActivityCommunityBinding(ConstraintLayout rootView,
       FragmentContainerView forumFragment) {
     this.rootView = rootView;
     this.forumFragment = forumFragment;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static ActivityCommunityBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * attachToParent true needs a non-null parent, because the root is added with parent.addView
    * after inflation.
    */
   public static ActivityCommunityBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_community, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static ActivityCommunityBinding bind(View rootView) {
     // Each lookup records its id so a missing view can be named in the exception.
     int id;
     missingId: {
       id = R.id.forum_fragment;
       FragmentContainerView forumFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
       if (forumFragment == null) {
         break missingId;
       }

       // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
       // ClassCastException.
       return new ActivityCommunityBinding((ConstraintLayout) rootView, forumFragment);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
