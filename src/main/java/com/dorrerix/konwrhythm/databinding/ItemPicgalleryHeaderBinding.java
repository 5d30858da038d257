/*
 * Binds a row layout with one required image view and one required divider view to a typed holder.
 * inflate creates the row and routes it through bind. bind throws a NullPointerException naming
 * whichever of the two children is missing first.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPicgalleryHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView headerImage;
    public final View divider;

    public ItemPicgalleryHeaderBinding(ConstraintLayout rootView, ImageView headerImage, View divider) {
        this.rootView = rootView;
        this.headerImage = headerImage;
        this.divider = divider;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with false so bind gets the row rather than the parent, then attaches it manually;
     * attachToParent true needs a non-null parent.
     */
    public static ItemPicgalleryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558568, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPicgalleryHeaderBinding bind(View rootView) {
        // Starts at headerImage's ID and switches to divider's, so a failure names the right view.
        int id = 2131362306;
        ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362306);
        if (headerImage != null) {
            id = 2131363187;
            // The divider is fetched as a plain View, so any view type under this ID is accepted.
            View divider = ViewBindings.findChildViewById(rootView, 2131363187);
            if (divider != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here, after both
                // lookups have succeeded.
                return new ItemPicgalleryHeaderBinding((ConstraintLayout) rootView, headerImage, divider);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, leaving the row detached.
     */
    public static ItemPicgalleryHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
