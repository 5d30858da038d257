/*
 * Gives the activity_main layout typed handles on twenty-four child views below a ConstraintLayout
 * root. They are a ViewPager2, bar background and border views, five ConstraintLayout tabs plus an
 * ImageView tab_center, three Space views, seven image views and five text views. inflate builds
 * the tree and calls bind, which resolves the children one by one and builds the binding only
 * after the last succeeds. The first id not found stops the sequence and is thrown as a
 * NullPointerException carrying its resource name.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Typed as plain View, so bind needs no cast for it and accepts any view class under bar_bg.
     */
    public final View barBg;

    public final View barBorder;

    /**
     * The seven ivCommunity fields map to iv_community and iv_community1 through iv_community6;
     * the numeric suffix is the only link between a field and its id, so renumbering ids in the
     * layout changes which view each field gets.
     */
    public final ImageView ivCommunity;

    public final ImageView ivCommunity1;

    public final ImageView ivCommunity2;

    public final ImageView ivCommunity3;

    public final ImageView ivCommunity4;

    public final ImageView ivCommunity5;

    public final ImageView ivCommunity6;

    /**
     * The Space views are required like any other child, so bind fails if one is removed from the
     * layout even though a Space draws nothing.
     */
    public final Space spaceLeft;

    public final Space spaceMiddle;

    public final Space spaceRight;

    /**
     * tab_center is an ImageView while the other five tabs are ConstraintLayouts; turning it into
     * a container in the layout would make the cast in bind throw ClassCastException.
     */
    public final ImageView tabCenter;

    public final ConstraintLayout tabFirst;

    public final ConstraintLayout tabFourth;

    public final ConstraintLayout tabSecond;

    public final ConstraintLayout tabThird;

    public final ConstraintLayout tabUser;

    /**
     * tvCommunity through tvCommunity4 follow the same suffix-to-id mapping as the image views,
     * with five entries instead of seven.
     */
    public final TextView tvCommunity;

    public final TextView tvCommunity1;

    public final TextView tvCommunity2;

    public final TextView tvCommunity3;

    public final TextView tvCommunity4;

    /**
     * Looked up last in bind, so a missing view_pager is reported only when every other child is
     * present.
     */
    public final ViewPager2 viewPager;

    /**
     * Parameters follow the field order, in which tabFourth comes between tabFirst and tabSecond;
     * many neighbouring parameters share a type, so a reordered argument still compiles but binds
     * the wrong view.
     */
    public ActivityMainBinding(ConstraintLayout rootView, View barBg,
                               View barBorder, ImageView ivCommunity, ImageView ivCommunity1,
                               ImageView ivCommunity2, ImageView ivCommunity3,
                               ImageView ivCommunity4, ImageView ivCommunity5,
                               ImageView ivCommunity6, Space spaceLeft,
                               Space spaceMiddle, Space spaceRight,
                               ImageView tabCenter, ConstraintLayout tabFirst,
                               ConstraintLayout tabFourth, ConstraintLayout tabSecond,
                               ConstraintLayout tabThird, ConstraintLayout tabUser,
                               TextView tvCommunity, TextView tvCommunity1,
                               TextView tvCommunity2, TextView tvCommunity3,
                               TextView tvCommunity4,
                               ViewPager2 viewPager) {
        this.rootView = rootView;
        this.barBg = barBg;
        this.barBorder = barBorder;
        this.ivCommunity = ivCommunity;
        this.ivCommunity1 = ivCommunity1;
        this.ivCommunity2 = ivCommunity2;
        this.ivCommunity3 = ivCommunity3;
        this.ivCommunity4 = ivCommunity4;
        this.ivCommunity5 = ivCommunity5;
        this.ivCommunity6 = ivCommunity6;
        this.spaceLeft = spaceLeft;
        this.spaceMiddle = spaceMiddle;
        this.spaceRight = spaceRight;
        this.tabCenter = tabCenter;
        this.tabFirst = tabFirst;
        this.tabFourth = tabFourth;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabUser = tabUser;
        this.tvCommunity = tvCommunity;
        this.tvCommunity1 = tvCommunity1;
        this.tvCommunity2 = tvCommunity2;
        this.tvCommunity3 = tvCommunity3;
        this.tvCommunity4 = tvCommunity4;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is inflated without container layout params and is left
     * unattached for the caller to place.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated with attachToRoot false and attached only when attachToParent is true,
     * which keeps the binding's root equal to the inflated layout; attachToParent true requires a
     * non-null parent.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater,
                                              ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A null lookup jumps past this block to the exception code, so reaching the return means
        // all twenty-four views were found; after a break, id still holds the failing lookup's id.
        missingId:
        {
            id = R.id.bar_bg;
            // No cast here, unlike the typed lookups below, because the field is a plain View.
            View barBg = ViewBindings.findChildViewById(rootView, id);
            if (barBg == null) {
                break missingId;
            }

            id = R.id.bar_border;
            View barBorder = ViewBindings.findChildViewById(rootView, id);
            if (barBorder == null) {
                break missingId;
            }

            id = R.id.iv_community;
            // A view found under iv_community that is not an ImageView throws ClassCastException
            // at this cast instead of the missing-view exception.
            ImageView ivCommunity = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity == null) {
                break missingId;
            }

            id = R.id.iv_community1;
            ImageView ivCommunity1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity1 == null) {
                break missingId;
            }

            id = R.id.iv_community2;
            ImageView ivCommunity2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity2 == null) {
                break missingId;
            }

            id = R.id.iv_community3;
            ImageView ivCommunity3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity3 == null) {
                break missingId;
            }

            id = R.id.iv_community4;
            ImageView ivCommunity4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity4 == null) {
                break missingId;
            }

            id = R.id.iv_community5;
            ImageView ivCommunity5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity5 == null) {
                break missingId;
            }

            id = R.id.iv_community6;
            ImageView ivCommunity6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCommunity6 == null) {
                break missingId;
            }

            id = R.id.space_left;
            Space spaceLeft = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceLeft == null) {
                break missingId;
            }

            id = R.id.space_middle;
            Space spaceMiddle = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceMiddle == null) {
                break missingId;
            }

            id = R.id.space_right;
            Space spaceRight = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceRight == null) {
                break missingId;
            }

            id = R.id.tab_center;
            ImageView tabCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tabCenter == null) {
                break missingId;
            }

            id = R.id.tab_first;
            // The tab lookups run first, fourth, second, third, then user; this order decides
            // which missing tab is reported when several are absent.
            ConstraintLayout tabFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabFirst == null) {
                break missingId;
            }

            id = R.id.tab_fourth;
            ConstraintLayout tabFourth = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabFourth == null) {
                break missingId;
            }

            id = R.id.tab_second;
            ConstraintLayout tabSecond = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabSecond == null) {
                break missingId;
            }

            id = R.id.tab_third;
            ConstraintLayout tabThird = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabThird == null) {
                break missingId;
            }

            id = R.id.tab_user;
            ConstraintLayout tabUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabUser == null) {
                break missingId;
            }

            id = R.id.tv_community;
            TextView tvCommunity = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommunity == null) {
                break missingId;
            }

            id = R.id.tv_community1;
            TextView tvCommunity1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommunity1 == null) {
                break missingId;
            }

            id = R.id.tv_community2;
            TextView tvCommunity2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommunity2 == null) {
                break missingId;
            }

            id = R.id.tv_community3;
            TextView tvCommunity3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommunity3 == null) {
                break missingId;
            }

            id = R.id.tv_community4;
            TextView tvCommunity4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCommunity4 == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Arguments go in the constructor's parameter order; the rootView cast assumes a
            // ConstraintLayout root.
            return new ActivityMainBinding((ConstraintLayout) rootView, barBg, barBorder, ivCommunity,
                    ivCommunity1, ivCommunity2, ivCommunity3, ivCommunity4, ivCommunity5, ivCommunity6,
                    spaceLeft, spaceMiddle, spaceRight, tabCenter, tabFirst, tabFourth, tabSecond,
                    tabThird, tabUser, tvCommunity, tvCommunity1, tvCommunity2, tvCommunity3, tvCommunity4,
                    viewPager);
        }
        // getResourceName turns the failing numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
