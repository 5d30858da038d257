/*
 * Binds the edit_text_layout layout to typed fields: three ImageFilterView icons, five plain mask
 * views, an input field and two image views, all under a ConstraintLayout root. inflate builds the
 * tree, and bind looks the eleven children up in a fixed order, throwing a NullPointerException
 * that names the first one missing. The root is cast only after every child is found, and getRoot
 * returns it for display.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class EditTextLayoutBinding implements ViewBinding {
    public final EditText etInput;
    public final ImageFilterView ivBottomBarDashboard;
    public final ImageFilterView ivBottomBarMusic;
    public final ImageFilterView ivBottomBarPractice;
    public final ImageView ivIcon;
    public final ImageView ivIconArrow;
    /**
     * All five mask fields are plain Views, so their type cannot catch a mix-up. Which found view
     * goes into which mask depends only on argument position in bind.
     */
    public final View mask1;
    public final View mask2;
    public final View mask3;
    public final View mask4;
    public final View mask5;
    public final ConstraintLayout rootView;

    /**
     * The constructor interleaves types: dashboard icon, mask1, music icon, mask2, practice icon,
     * then mask3 to mask5, the input and the two image views. bind follows this exact sequence.
     * Reordering the masks, or the two ImageViews, would still compile but bind views to the wrong
     * fields.
     */
    public EditTextLayoutBinding(ConstraintLayout constraintLayout, ImageFilterView imageFilterView, View view, ImageFilterView imageFilterView2, View view2, ImageFilterView imageFilterView3, View view3, View view4, View view5, EditText editText, ImageView imageView, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.ivBottomBarDashboard = imageFilterView;
        this.mask1 = view;
        this.ivBottomBarMusic = imageFilterView2;
        this.mask2 = view2;
        this.ivBottomBarPractice = imageFilterView3;
        this.mask3 = view3;
        this.mask4 = view4;
        this.mask5 = view5;
        this.etInput = editText;
        this.ivIcon = imageView;
        this.ivIconArrow = imageView2;
    }

    public static EditTextLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated without attaching. It is added to viewGroup only when z is true,
     * which requires viewGroup to be non-null.
     */
    public static EditTextLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.edit_text_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each step runs only if the previous lookup returned non-null. i is updated before each
     * lookup, so when the chain falls through it holds the ID that was missing.
     */
    public static EditTextLayoutBinding bind(View view) {
        int i = 2131362021;
        ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(view, 2131362021);
        if (imageFilterView != null) {
            i = 2131362022;
            // Masks are fetched as plain Views, so any view type with the matching ID is accepted
            // without a cast.
            View maskView1 = ViewBindings.findChildViewById(view, 2131362022);
            if (maskView1 != null) {
                i = 2131362023;
                ImageFilterView imageFilterView2 = (ImageFilterView) ViewBindings.findChildViewById(view, 2131362023);
                if (imageFilterView2 != null) {
                    i = 2131362024;
                    View maskView2 = ViewBindings.findChildViewById(view, 2131362024);
                    if (maskView2 != null) {
                        i = 2131362025;
                        ImageFilterView imageFilterView3 = (ImageFilterView) ViewBindings.findChildViewById(view, 2131362025);
                        if (imageFilterView3 != null) {
                            i = 2131362026;
                            View maskView3 = ViewBindings.findChildViewById(view, 2131362026);
                            if (maskView3 != null) {
                                i = 2131362127;
                                View maskView4 = ViewBindings.findChildViewById(view, 2131362127);
                                if (maskView4 != null) {
                                    i = 2131362128;
                                    View maskView5 = ViewBindings.findChildViewById(view, 2131362128);
                                    if (maskView5 != null) {
                                        i = 2131362151;
                                        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362151);
                                        if (editText != null) {
                                            i = 2131362152;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362152);
                                            if (imageView != null) {
                                                i = 2131362218;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362218);
                                                if (imageView2 != null) {
                                                    // The root is cast to ConstraintLayout only here,
                                                    // after all eleven children are found. The arguments
                                                    // follow the constructor's interleaved order.
                                                    return new EditTextLayoutBinding((ConstraintLayout) view, imageFilterView, maskView1, imageFilterView2, maskView2, imageFilterView3, maskView3, maskView4, maskView5, editText, imageView, imageView2);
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
        // getResourceName resolves the failing ID in i, so the message names the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
