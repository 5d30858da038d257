/*
 * Binds a large layout to typed fields. The layout holds an app bar, a search edit field, two view
 * pagers, a tab layout, two recycler lists, a constraint group, filter and title containers, and
 * several image and text views. inflate creates the tree from a fixed layout resource and passes
 * its root to bind. bind resolves nineteen children by ID and reuses the root itself as
 * titleLayout. It then builds the binding, or throws a NullPointerException naming the first child
 * it could not find. All twenty-one fields are public and final.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrerix.konwrhythm.view.InstrumentLayout;

public final class ActivitySearchBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final AppBarLayout appBar;

  public final ImageView backImg;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting its visibility applies to every view it
   * references, so this one field toggles a set of views together.
   */
  public final Group content;

  public final EditText edt;

  public final ImageView filterImg;

  public final ConstraintLayout filterLayout;

  public final TextView hintTitle;

  public final ImageView icon;

  public final InstrumentLayout instrumentLayout;

  public final ImageView menuImg;

  public final RecyclerView recommendList;

  public final View recommendedTitle;

  public final RecyclerView resultList;

  public final LinearLayout searchDataLayout;

  public final ConstraintLayout titleBar;

  /**
   * Same object as rootView: bind assigns the root here instead of looking up a child.
   */
  public final ConstraintLayout titleLayout;

  public final TextView titleText;

  /**
   * The tab layout and the view pagers are held independently; nothing in this class links tab
   * selection to paging, so any such link is made outside it.
   */
  public final TabLayout tl1;

  public final ViewPager2 vp;

  public final ViewPager2 vp1;

  /**
   * Takes twenty-one parameters in bind's order. They include four ImageViews, four
   * ConstraintLayouts counting the root, two RecyclerViews, two TextViews and two ViewPager2s. Any
   * two of one kind can be swapped without a compile error, so a change here must be matched
   * exactly in bind's call.
   */
  public ActivitySearchBinding(
      ConstraintLayout rootView,
      AppBarLayout appBar,
      ConstraintLayout titleLayout,
      EditText edt,
      ViewPager2 vp,
      InstrumentLayout instrumentLayout,
      ImageView backImg,
      ImageView filterImg,
      ImageView icon,
      ImageView menuImg,
      ConstraintLayout filterLayout,
      LinearLayout searchDataLayout,
      RecyclerView recommendList,
      Group content,
      ConstraintLayout titleBar,
      RecyclerView resultList,
      View recommendedTitle,
      TabLayout tl1,
      TextView hintTitle,
      TextView titleText,
      ViewPager2 vp1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backImg = backImg;
    this.content = content;
    this.edt = edt;
    this.filterImg = filterImg;
    this.filterLayout = filterLayout;
    this.hintTitle = hintTitle;
    this.icon = icon;
    this.instrumentLayout = instrumentLayout;
    this.menuImg = menuImg;
    this.recommendList = recommendList;
    this.recommendedTitle = recommendedTitle;
    this.resultList = resultList;
    this.searchDataLayout = searchDataLayout;
    this.titleBar = titleBar;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.tl1 = tl1;
    this.vp = vp;
    this.vp1 = vp1;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs; attaching is done by
    // hand afterwards and needs a non-null parent.
    View root = inflater.inflate(2131558455, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySearchBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131361896;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so it cannot trigger the missing-view path. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout titleLayout = (ConstraintLayout) rootView;

      id = 2131362131;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = 2131362282;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      id = 2131362324;
      InstrumentLayout instrumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (instrumentLayout == null) {
        break missingId;
      }

      // Lookups follow the constructor's argument order, not ascending ID order; when several
      // children are missing, the message names whichever comes first in this sequence.
      id = 2131362398;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = 2131362339;
      ImageView filterImg = ViewBindings.findChildViewById(rootView, id);
      if (filterImg == null) {
        break missingId;
      }

      id = 2131362406;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362347;
      ImageView menuImg = ViewBindings.findChildViewById(rootView, id);
      if (menuImg == null) {
        break missingId;
      }

      id = 2131362432;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = 2131362461;
      LinearLayout searchDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDataLayout == null) {
        break missingId;
      }

      id = 2131362733;
      RecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = 2131362775;
      // A Group is a View subclass, so findChildViewById returns it like any other child, and it
      // too must be present.
      Group content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362776;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131362777;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131362877;
      View recommendedTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendedTitle == null) {
        break missingId;
      }

      id = 2131362884;
      // The generic lookup casts by assignment, so a view of a different class under this ID
      // throws ClassCastException rather than being reported as missing.
      TabLayout tl1 = ViewBindings.findChildViewById(rootView, id);
      if (tl1 == null) {
        break missingId;
      }

      id = 2131363001;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = 2131363101;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363198;
      ViewPager2 vp1 = ViewBindings.findChildViewById(rootView, id);
      if (vp1 == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's order; titleLayout and rootView are the same
      // object here.
      return new ActivitySearchBinding((ConstraintLayout) rootView, appBar, titleLayout, edt, vp,
          instrumentLayout, backImg, filterImg, icon, menuImg, filterLayout, searchDataLayout,
          recommendList, content, titleBar, resultList, recommendedTitle, tl1, hintTitle,
          titleText, vp1);
    }
    // id holds the ID whose lookup failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
