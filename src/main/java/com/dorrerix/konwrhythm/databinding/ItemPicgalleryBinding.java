/*
 * Binds a row layout holding three required image views to a typed holder. inflate creates the row
 * and hands it to bind. bind finds the three images in order and throws a NullPointerException
 * naming the first one that is missing.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPicgalleryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;

    public ItemPicgalleryBinding(ConstraintLayout rootView, ImageView imageFirst, ImageView imageSecond, ImageView imageThird) {
        this.rootView = rootView;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses false so the returned view is the row, not the parent, and attaches it by hand when
     * asked; with a true flag, parent must not be null.
     */
    public static ItemPicgalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558567, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPicgalleryBinding bind(View rootView) {
        // Tracks the ID being looked up. If imageFirst is found but imageSecond is not, id already
        // holds imageSecond's ID when the throw runs.
        int id = 2131362309;
        ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, 2131362309);
        if (imageFirst != null) {
            id = 2131362310;
            ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, 2131362310);
            if (imageSecond != null) {
                id = 2131362311;
                ImageView imageThird = (ImageView) ViewBindings.findChildViewById(rootView, 2131362311);
                if (imageThird != null) {
                    // The root is cast only after all three images are found.
                    return new ItemPicgalleryBinding((ConstraintLayout) rootView, imageFirst, imageSecond, imageThird);
                }
            }
        }
        // Only a failed lookup gets here; the message uses the resource name of the ID that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * No parent, so the row stays detached.
     */
    public static ItemPicgalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
