/*
 * Holds typed references to the views of the R.layout.activity_user_setting screen, so callers
 * avoid repeated lookups by id. inflate builds the view tree and hands its root to bind. bind
 * finds each required child by id and passes them all to the constructor, and it can also be
 * called directly on a tree built elsewhere. The root must be a NestedScrollView and every listed
 * id must be present, or bind throws. The fields are final and set once, so a binding reflects the
 * tree as it was when bind ran.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.mine.view.MineMenuItemView;
import com.dorrerix.konwrhythm.record.view.TopBar;

/**
 * Fourteen of the sixteen fields are children found by id; rootView and scrollView both refer to
 * the root view.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MineMenuItemView preferencesMenuView;

  @NonNull
  public final MineMenuItemView walletMenuView;

  @NonNull
  public final MineMenuItemView menuItemThree;

  @NonNull
  public final MineMenuItemView clearCacheMenuView;

  @NonNull
  public final MineMenuItemView accountMenuView;

  @NonNull
  public final MineMenuItemView menuItemSix;

  @NonNull
  public final MineMenuItemView feedbackMenuView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MineMenuItemView aboutMenuView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * scrollView is the same object as rootView, because bind fills it by casting the root instead
   * of looking it up.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MineMenuItemView moreApp;

  @NonNull
  public final MineMenuItemView updateAppMenuView;

  @NonNull
  public final TopBar userSettingTop;

  @NonNull
  public final MineMenuItemView connectCustomerServer;

  /**
   * The constructor stores the references exactly as given and checks nothing. Calling bind is the
   * path that guarantees every argument is a non-null view from one tree.
   */
  public ActivityUserSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull MineMenuItemView preferencesMenuView, @NonNull MineMenuItemView walletMenuView,
      @NonNull MineMenuItemView menuItemThree, @NonNull MineMenuItemView clearCacheMenuView,
      @NonNull MineMenuItemView accountMenuView, @NonNull MineMenuItemView menuItemSix,
      @NonNull MineMenuItemView feedbackMenuView, @NonNull LinearLayout contentLayout,
      @NonNull MineMenuItemView aboutMenuView, @NonNull ConstraintLayout constraintContainer,
      @NonNull NestedScrollView scrollView, @NonNull MineMenuItemView moreApp,
      @NonNull MineMenuItemView updateAppMenuView, @NonNull TopBar userSettingTop,
      @NonNull MineMenuItemView connectCustomerServer) {
    this.rootView = rootView;
    this.preferencesMenuView = preferencesMenuView;
    this.walletMenuView = walletMenuView;
    this.menuItemThree = menuItemThree;
    this.clearCacheMenuView = clearCacheMenuView;
    this.accountMenuView = accountMenuView;
    this.menuItemSix = menuItemSix;
    this.feedbackMenuView = feedbackMenuView;
    this.contentLayout = contentLayout;
    this.aboutMenuView = aboutMenuView;
    this.constraintContainer = constraintContainer;
    this.scrollView = scrollView;
    this.moreApp = moreApp;
    this.updateAppMenuView = updateAppMenuView;
    this.userSettingTop = userSettingTop;
    this.connectCustomerServer = connectCustomerServer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the top of the tree, which is also scrollView; this is the view to hand to
    // setContentView or to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached, so the
    // caller must attach it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the call returns the layout's own root
    // rather than the parent. A non-null parent is still used to build the root's layout params.
    // Attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id of the view that
    // was not found. Lookups run in the order below and stop at the first miss: with both
    // walletMenuView and moreApp absent, only walletMenuView is reported.
    missingId: {
      id = R.id.preferencesMenuView;
      MineMenuItemView preferencesMenuView = ViewBindings.findChildViewById(rootView, id);
      if (preferencesMenuView == null) {
        break missingId;
      }

      id = R.id.walletMenuView;
      MineMenuItemView walletMenuView = ViewBindings.findChildViewById(rootView, id);
      if (walletMenuView == null) {
        break missingId;
      }

      id = R.id.menuItemThree;
      MineMenuItemView menuItemThree = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThree == null) {
        break missingId;
      }

      id = R.id.clearCacheMenuView;
      MineMenuItemView clearCacheMenuView = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheMenuView == null) {
        break missingId;
      }

      id = R.id.accountMenuView;
      MineMenuItemView accountMenuView = ViewBindings.findChildViewById(rootView, id);
      if (accountMenuView == null) {
        break missingId;
      }

      id = R.id.menuItemSix;
      MineMenuItemView menuItemSix = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSix == null) {
        break missingId;
      }

      id = R.id.feedbackMenuView;
      MineMenuItemView feedbackMenuView = ViewBindings.findChildViewById(rootView, id);
      if (feedbackMenuView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.aboutMenuView;
      MineMenuItemView aboutMenuView = ViewBindings.findChildViewById(rootView, id);
      if (aboutMenuView == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup. If the root is not a NestedScrollView,
      // this throws ClassCastException before the remaining ids are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.moreApp;
      MineMenuItemView moreApp = ViewBindings.findChildViewById(rootView, id);
      if (moreApp == null) {
        break missingId;
      }

      id = R.id.updateAppMenuView;
      MineMenuItemView updateAppMenuView = ViewBindings.findChildViewById(rootView, id);
      if (updateAppMenuView == null) {
        break missingId;
      }

      id = R.id.userSettingTop;
      TopBar userSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (userSettingTop == null) {
        break missingId;
      }

      id = R.id.connectCustomerServer;
      MineMenuItemView connectCustomerServer = ViewBindings.findChildViewById(rootView, id);
      if (connectCustomerServer == null) {
        break missingId;
      }

      // This is reached only when all fourteen lookups succeeded. The same root is passed twice,
      // as rootView and as scrollView.
      return new ActivityUserSettingBinding((NestedScrollView) rootView, preferencesMenuView, walletMenuView,
          menuItemThree, clearCacheMenuView, accountMenuView, menuItemSix, feedbackMenuView, contentLayout,
          aboutMenuView, constraintContainer, scrollView, moreApp, updateAppMenuView, userSettingTop,
          connectCustomerServer);
    }
    // getResourceName turns the int id into its full name of the form package:id/name, so the
    // message shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // catch it. It signals that the layout does not match this class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
