/*
 * Binds an ad item layout: a ConstraintLayout root holding a background view, an inner
 * ConstraintLayout and an ImageView. bind resolves the three children in order and throws on the
 * first one missing. The root is stored twice, as rootView and rootContainer.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraryAdItemBinding implements ViewBinding {
    public final ImageView adImageView;
    public final ConstraintLayout adLayout;
    public final View backgroundView;
    public final ConstraintLayout rootView;
    /**
     * Same object as rootView; bind casts the root view for both.
     */
    public final ConstraintLayout rootContainer;

    public LibraryAdItemBinding(ConstraintLayout constraintLayout, View view, ConstraintLayout constraintLayout2, ImageView imageView, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.backgroundView = view;
        this.adLayout = constraintLayout2;
        this.adImageView = imageView;
        this.rootContainer = constraintLayout3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LibraryAdItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the inflater build layout params from the
     * parent while still returning the item itself. Attaching it is left to the z flag.
     */
    public static LibraryAdItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558584, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LibraryAdItemBinding bind(View view) {
        // Tracks the id under lookup (backgroundView, then adLayout, then adImageView), so the
        // exception names whichever is missing first.
        int i = 2131361922;
        View backgroundView = ViewBindings.findChildViewById(view, 2131361922);
        if (backgroundView != null) {
            i = 2131362000;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362000);
            if (constraintLayout != null) {
                i = 2131362344;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362344);
                if (imageView != null) {
                    // The container needs no lookup because it is the root itself and cannot be
                    // missing.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                    return new LibraryAdItemBinding((ConstraintLayout) view, backgroundView, constraintLayout, imageView, constraintLayout2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
