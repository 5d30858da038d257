/*
 * Binds a layout holding a pull-to-refresh container, a list, title and bottom bars, two image
 * views, two text views and a top bar to typed fields. inflate creates the tree from a fixed
 * layout resource. bind resolves nine children by ID and returns a binding, or throws a
 * NullPointerException naming the first absent child. Every field is final and set only in the
 * constructor, so a binding is tied to one view tree; binding a fresh tree means calling bind or
 * inflate again.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.record.view.TopBar;

public final class ActivityPracticeBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout bottomBar;

  public final ImageView firstBackImg;

  public final ImageView firstOtherImg;

  public final RecyclerView practiceList;

  /**
   * This is the AndroidX container that shows the pull-down refresh indicator; no refresh listener
   * is attached in this class.
   */
  public final SwipeRefreshLayout practiceRefreshLayout;

  public final TextView subTitle;

  public final ConstraintLayout titleBar;

  public final TextView titleText;

  public final TopBar topBar;

  /**
   * Argument order follows bind: two ConstraintLayouts, two ImageViews, the list, the refresh
   * layout, the top bar and two TextViews. The same-typed pairs (bottomBar and titleBar,
   * firstBackImg and firstOtherImg, titleText and subTitle) can be swapped without a compile
   * error.
   */
  public ActivityPracticeBinding(
      ConstraintLayout rootView,
      ConstraintLayout bottomBar,
      ConstraintLayout titleBar,
      ImageView firstBackImg,
      ImageView firstOtherImg,
      RecyclerView practiceList,
      SwipeRefreshLayout practiceRefreshLayout,
      TopBar topBar,
      TextView titleText,
      TextView subTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.firstBackImg = firstBackImg;
    this.firstOtherImg = firstOtherImg;
    this.practiceList = practiceList;
    this.practiceRefreshLayout = practiceRefreshLayout;
    this.subTitle = subTitle;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPracticeBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  public static ActivityPracticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout root itself, which bind needs;
    // attaching is done afterwards only on request.
    View root = inflater.inflate(2131558449, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPracticeBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131362002;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131362003;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131362428;
      ImageView firstBackImg = ViewBindings.findChildViewById(rootView, id);
      if (firstBackImg == null) {
        break missingId;
      }

      id = 2131362429;
      ImageView firstOtherImg = ViewBindings.findChildViewById(rootView, id);
      if (firstOtherImg == null) {
        break missingId;
      }

      id = 2131362698;
      RecyclerView practiceList = ViewBindings.findChildViewById(rootView, id);
      if (practiceList == null) {
        break missingId;
      }

      id = 2131362705;
      // The generic lookup casts by assignment, so a view of another type under this ID throws
      // ClassCastException instead of being reported as missing.
      SwipeRefreshLayout practiceRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (practiceRefreshLayout == null) {
        break missingId;
      }

      id = 2131362951;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = 2131363129;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363130;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after all lookups have succeeded.
      return new ActivityPracticeBinding((ConstraintLayout) rootView, bottomBar, titleBar,
          firstBackImg, firstOtherImg, practiceList, practiceRefreshLayout, topBar, titleText,
          subTitle);
    }
    // Only reachable by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
