/*
 * Binds the home library layout, whose root is a ConstraintLayout holding an AppBarLayout, a
 * TabLayout, a ViewPager2, a NestedScrollableHost, an InstrumentLayout, an ErrorView, a
 * CoordinatorLayout and header views. inflate loads the layout and calls bind. bind requires all
 * thirteen children, and each lookup is nested under the previous null check. Binding either
 * returns a fully populated object or throws, naming the first missing view. The root is held in a
 * field named rootLayout, which getRoot returns.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.utils.NestedScrollableHost;
import com.dorrerix.konwrhythm.view.ErrorView;
import com.dorrerix.konwrhythm.view.InstrumentLayout;

/**
 * Fields map to differently named ids. backgroundImage comes from library_background and
 * headerLayout from library_header. coordinatorLayout comes from library_layout and bottomLayout
 * from library_layout_bottom. space comes from bottom_space, titleText from title_text,
 * subtitleText from title_text_2 and pager from view_pager.
 */
public final class FragmentHomeLibraryBinding implements ViewBinding {
    public final ImageView backgroundImage;
    public final ConstraintLayout headerLayout;
    public final NestedScrollableHost nestedScrollableHost;
    public final ViewPager2 pager;
    public final Space space;
    public final AppBarLayout appBarLayout;
    public final TabLayout tabLayout;
    public final LinearLayout bottomLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView subtitleText;
    /**
     * Cast to AppCompatTextView, so the view under title_text must be that class or a subclass;
     * subtitleText only needs to be a TextView.
     */
    public final AppCompatTextView titleText;
    public final ConstraintLayout rootLayout;
    public final InstrumentLayout instrumentLayout;
    public final ErrorView errorView;

    /**
     * Parameter order differs from field order, and several parameters share a type. A swapped
     * argument would compile, so bind's call must keep this order.
     */
    public FragmentHomeLibraryBinding(ConstraintLayout rootLayout, AppBarLayout appBarLayout, Space space, ErrorView errorView, InstrumentLayout instrumentLayout, ImageView backgroundImage, ConstraintLayout headerLayout, CoordinatorLayout coordinatorLayout, LinearLayout bottomLayout, NestedScrollableHost nestedScrollableHost, TabLayout tabLayout, AppCompatTextView titleText, TextView subtitleText, ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.space = space;
        this.errorView = errorView;
        this.instrumentLayout = instrumentLayout;
        this.backgroundImage = backgroundImage;
        this.headerLayout = headerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.bottomLayout = bottomLayout;
        this.nestedScrollableHost = nestedScrollableHost;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.pager = pager;
    }

    public static FragmentHomeLibraryBinding bind(View view) {
        // id tracks the lookup in progress. For example, if every lookup through tab_layout
        // succeeds but title_text is missing, id holds title_text and the exception names it. The
        // lookups for title_text_2 and view_pager never run.
        int id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            id = R.id.bottom_space;
            Space space = (Space) ViewBindings.findChildViewById(view, R.id.bottom_space);
            if (space != null) {
                id = R.id.error_view;
                ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, R.id.error_view);
                if (errorView != null) {
                    id = R.id.instrument_layout;
                    InstrumentLayout instrumentLayout = (InstrumentLayout) ViewBindings.findChildViewById(view, R.id.instrument_layout);
                    if (instrumentLayout != null) {
                        id = R.id.library_background;
                        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.library_background);
                        if (backgroundImage != null) {
                            id = R.id.library_header;
                            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.library_header);
                            if (headerLayout != null) {
                                id = R.id.library_layout;
                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.library_layout);
                                if (coordinatorLayout != null) {
                                    id = R.id.library_layout_bottom;
                                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.library_layout_bottom);
                                    if (bottomLayout != null) {
                                        id = R.id.nested_scrollable_host;
                                        NestedScrollableHost nestedScrollableHost = (NestedScrollableHost) ViewBindings.findChildViewById(view, R.id.nested_scrollable_host);
                                        if (nestedScrollableHost != null) {
                                            id = R.id.tab_layout;
                                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                                            if (tabLayout != null) {
                                                id = R.id.title_text;
                                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title_text);
                                                if (titleText != null) {
                                                    id = R.id.title_text_2;
                                                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_2);
                                                    if (subtitleText != null) {
                                                        id = R.id.view_pager;
                                                        // Last required lookup; only when it succeeds is the
                                                        // root cast and the binding built.
                                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                                                        if (pager != null) {
                                                            // A root that is not a ConstraintLayout throws
                                                            // ClassCastException here, after all thirteen
                                                            // children were found.
                                                            return new FragmentHomeLibraryBinding((ConstraintLayout) view, appBarLayout, space, errorView, instrumentLayout, backgroundImage, headerLayout, coordinatorLayout, bottomLayout, nestedScrollableHost, tabLayout, titleText, subtitleText, pager);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName expands the tracked id into
        // its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentHomeLibraryBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHomeLibraryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the layout root itself comes back for bind.
        View view = layoutInflater.inflate(R.layout.fragment_home_library, viewGroup, false);
        if (attachToParent) {
            // attachToParent with a null parent throws a NullPointerException here.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns rootLayout, the view passed to bind.
        return this.rootLayout;
    }
}
