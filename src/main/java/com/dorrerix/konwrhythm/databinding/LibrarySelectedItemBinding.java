/*
 * Binds a selected-items layout: a ConstraintLayout root with an ImageView, a RecyclerView, a
 * LinearLayout and a TextView. inflate creates the tree and defers to bind, which fetches the four
 * children in that order and throws on the first missing one, so the returned binding never holds
 * a null child.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibrarySelectedItemBinding implements ViewBinding {
    public final LinearLayout containerLayout;
    public final ImageView imageView;
    /**
     * Only the view is bound here; bind sets no adapter or layout manager on it.
     */
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TextView textView;

    /**
     * Parameter order differs from field declaration order: root, image, recycler, the
     * LinearLayout stored as containerLayout, then the text.
     */
    public LibrarySelectedItemBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, LinearLayout linearLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.containerLayout = linearLayout;
        this.textView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LibrarySelectedItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LibrarySelectedItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the item itself is returned; attachment to viewGroup happens
        // below only when z is true.
        View inflate = layoutInflater.inflate(2131558586, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LibrarySelectedItemBinding bind(View view) {
        // i records the id being looked up so the final exception names the first missing child.
        int i = 2131362336;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362336);
        if (imageView != null) {
            i = 2131362453;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362453);
            if (recyclerView != null) {
                i = 2131362534;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131362534);
                if (linearLayout != null) {
                    i = 2131363048;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363048);
                    if (textView != null) {
                        return new LibrarySelectedItemBinding((ConstraintLayout) view, imageView, recyclerView, linearLayout, textView);
                    }
                }
            }
        }
        // For example, with the image and recycler present but the LinearLayout absent, i holds
        // the LinearLayout's id when control falls through to this throw.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
