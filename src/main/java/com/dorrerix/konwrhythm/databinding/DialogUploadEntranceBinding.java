/*
 * Binds the dialog_upload_entrance layout, exposing an icon, a TabLayout, a NestedScrollView and a
 * ViewPager2 found under its ConstraintLayout root. inflate builds the tree, and bind looks the
 * four children up in order, throwing a NullPointerException that names the first missing one.
 * Fields are final, and getRoot returns the root for display.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dorrerix.konwrhythm.R;

public final class DialogUploadEntranceBinding implements ViewBinding {
    public final ImageView ivIcon;
    public final NestedScrollView nestedScrollView;
    public final ConstraintLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public DialogUploadEntranceBinding(ConstraintLayout constraintLayout, ImageView imageView, TabLayout tabLayout, NestedScrollView nestedScrollView, ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.ivIcon = imageView;
        this.tabLayout = tabLayout;
        this.nestedScrollView = nestedScrollView;
        this.viewPager = viewPager2;
    }

    public static DialogUploadEntranceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to LayoutInflater only for layout params. Attaching happens through
     * addView when z is true, which needs a non-null viewGroup.
     */
    public static DialogUploadEntranceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_upload_entrance, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup runs only if the previous one returned a view, and i records the ID being tried
     * so the throw can name it. The cast of the root to ConstraintLayout comes last, after all
     * four children are found.
     */
    public static DialogUploadEntranceBinding bind(View view) {
        int i = 2131362319;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362319);
        if (imageView != null) {
            i = 2131362320;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131362320);
            if (tabLayout != null) {
                i = 2131362720;
                NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, 2131362720);
                if (nestedScrollView != null) {
                    i = 2131363169;
                    ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, 2131363169);
                    if (viewPager2 != null) {
                        // Argument order is root, icon, tab layout, scroll view, then pager,
                        // matching the constructor.
                        return new DialogUploadEntranceBinding((ConstraintLayout) view, imageView, tabLayout, nestedScrollView, viewPager2);
                    }
                }
            }
        }
        // Reached when any lookup returned null. The message carries the resource name of the ID
        // held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
