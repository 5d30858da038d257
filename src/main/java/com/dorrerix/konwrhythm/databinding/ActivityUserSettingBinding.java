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
 * Holds the views of the user settings screen, looked up once by id so callers never repeat
 * findViewById.
 */
public final class ActivityUserSettingBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MineMenuItemView menuItemOne;

  @NonNull
  public final MineMenuItemView menuItemTwo;

  @NonNull
  public final MineMenuItemView menuItemThree;

  @NonNull
  public final MineMenuItemView menuItemFour;

  @NonNull
  public final MineMenuItemView menuItemFive;

  @NonNull
  public final MineMenuItemView menuItemSix;

  @NonNull
  public final MineMenuItemView menuItemSeven;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MineMenuItemView menuItemEight;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MineMenuItemView menuItemNine;

  @NonNull
  public final MineMenuItemView menuItemTen;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final MineMenuItemView menuItemEleven;

  /**
   * Stores the views as given and checks nothing; bind is the path that checks each one exists.
   */
  public ActivityUserSettingBinding(@NonNull NestedScrollView rootView,
      @NonNull MineMenuItemView menuItemOne, @NonNull MineMenuItemView menuItemTwo,
      @NonNull MineMenuItemView menuItemThree, @NonNull MineMenuItemView menuItemFour,
      @NonNull MineMenuItemView menuItemFive, @NonNull MineMenuItemView menuItemSix,
      @NonNull MineMenuItemView menuItemSeven, @NonNull LinearLayout contentLayout,
      @NonNull MineMenuItemView menuItemEight, @NonNull ConstraintLayout constraintContainer,
      @NonNull NestedScrollView scrollView, @NonNull MineMenuItemView menuItemNine,
      @NonNull MineMenuItemView menuItemTen, @NonNull TopBar topBar,
      @NonNull MineMenuItemView menuItemEleven) {
    this.rootView = rootView;
    this.menuItemOne = menuItemOne;
    this.menuItemTwo = menuItemTwo;
    this.menuItemThree = menuItemThree;
    this.menuItemFour = menuItemFour;
    this.menuItemFive = menuItemFive;
    this.menuItemSix = menuItemSix;
    this.menuItemSeven = menuItemSeven;
    this.contentLayout = contentLayout;
    this.menuItemEight = menuItemEight;
    this.constraintContainer = constraintContainer;
    this.scrollView = scrollView;
    this.menuItemNine = menuItemNine;
    this.menuItemTen = menuItemTen;
    this.topBar = topBar;
    this.menuItemEleven = menuItemEleven;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the root element are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent resolves the root's layout params, while attaching is left to addView
   * below.
   */
  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child under rootView. Throws if rootView is not a NestedScrollView, or
   * if any required id is absent.
   */
  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    // The labelled block lets each lookup jump to one shared error path that names the missing id.
    missingId: {
      id = R.id.menuItemOne;
      MineMenuItemView menuItemOne = ViewBindings.findChildViewById(rootView, id);
      if (menuItemOne == null) {
        break missingId;
      }

      id = R.id.menuItemTwo;
      MineMenuItemView menuItemTwo = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTwo == null) {
        break missingId;
      }

      id = R.id.menuItemThree;
      MineMenuItemView menuItemThree = ViewBindings.findChildViewById(rootView, id);
      if (menuItemThree == null) {
        break missingId;
      }

      id = R.id.menuItemFour;
      MineMenuItemView menuItemFour = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFour == null) {
        break missingId;
      }

      id = R.id.menuItemFive;
      MineMenuItemView menuItemFive = ViewBindings.findChildViewById(rootView, id);
      if (menuItemFive == null) {
        break missingId;
      }

      id = R.id.menuItemSix;
      MineMenuItemView menuItemSix = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSix == null) {
        break missingId;
      }

      id = R.id.menuItemSeven;
      MineMenuItemView menuItemSeven = ViewBindings.findChildViewById(rootView, id);
      if (menuItemSeven == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.menuItemEight;
      MineMenuItemView menuItemEight = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEight == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // The scroll view is the root itself, so no lookup is made and it can never be reported
      // missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.menuItemNine;
      MineMenuItemView menuItemNine = ViewBindings.findChildViewById(rootView, id);
      if (menuItemNine == null) {
        break missingId;
      }

      id = R.id.menuItemTen;
      MineMenuItemView menuItemTen = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTen == null) {
        break missingId;
      }

      id = R.id.topBar;
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.menuItemEleven;
      MineMenuItemView menuItemEleven = ViewBindings.findChildViewById(rootView, id);
      if (menuItemEleven == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as scrollView, so both fields refer to
      // one object.
      return new ActivityUserSettingBinding((NestedScrollView) rootView, menuItemOne, menuItemTwo,
          menuItemThree, menuItemFour, menuItemFive, menuItemSix, menuItemSeven, contentLayout,
          menuItemEight, constraintContainer, scrollView, menuItemNine, menuItemTen, topBar,
          menuItemEleven);
    }
    // id still holds the last id tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
