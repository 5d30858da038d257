/*
 * Binds the views of one layout to typed fields. inflate builds the view tree from a fixed layout
 * resource and hands its root to bind. bind finds six required children by ID and either builds
 * the binding or throws. A caller keeps the returned object and reads its public final fields,
 * such as the two count text views, the view pager and the top bar, instead of looking views up
 * itself. The layout's root must be a ConstraintLayout, because bind casts it.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrerix.konwrhythm.record.view.TopBar;

public final class ActivityMyFollowerBinding implements ViewBinding {

  /**
   * getRoot returns this same object; like every field here it is set once in the constructor and
   * never reassigned.
   */
  public final ConstraintLayout rootView;

  public final TextView followerCount;

  public final TextView followingCount;

  public final View statusBar;

  public final View titleBottom;

  public final TopBar topBar;

  public final ViewPager2 viewPager;

  /**
   * Stores the given views as they are. Parameters come in bind's lookup order rather than field
   * order, so followerCount and followingCount, both TextViews, could be swapped by mistake
   * without a compile error.
   */
  public ActivityMyFollowerBinding(
      ConstraintLayout rootView,
      View statusBar,
      View titleBottom,
      ViewPager2 viewPager,
      TopBar topBar,
      TextView followerCount,
      TextView followingCount) {
    this.rootView = rootView;
    this.followerCount = followerCount;
    this.followingCount = followingCount;
    this.statusBar = statusBar;
    this.titleBottom = titleBottom;
    this.topBar = topBar;
    this.viewPager = viewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityMyFollowerBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout parameters from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityMyFollowerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, so the returned view is
    // the layout root rather than the parent; the root is then added by hand. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyFollowerBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131362211;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = 2131362239;
      View titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = 2131362241;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131362951;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = 2131363110;
      TextView followerCount = ViewBindings.findChildViewById(rootView, id);
      if (followerCount == null) {
        break missingId;
      }

      id = 2131363111;
      TextView followingCount = ViewBindings.findChildViewById(rootView, id);
      if (followingCount == null) {
        break missingId;
      }

      return new ActivityMyFollowerBinding((ConstraintLayout) rootView, statusBar, titleBottom,
          viewPager, topBar, followerCount, followingCount);
    }
    // Reached only through a break, so id holds the ID of the lookup that failed. getResourceName
    // turns it into a package:type/name string for the message, and itself throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
