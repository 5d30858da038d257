/*
 * Binds a plain tab item made of a ConstraintLayout root and one title TextView; it looks up its
 * title with the same id as the tab item with an indicator, but has no indicator view.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibraryTabItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView titleView;

    public LibraryTabItemBinding(ConstraintLayout constraintLayout, TextView textView) {
        this.rootView = constraintLayout;
        this.titleView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LibraryTabItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LibraryTabItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // As in the other bindings, attachToRoot false returns the item itself and z decides
        // whether it is added to viewGroup.
        View inflate = layoutInflater.inflate(2131558587, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LibraryTabItemBinding bind(View view) {
        // With a single required child there is no running id variable: the one id is used
        // directly for both the lookup and the error message.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363134);
        if (textView != null) {
            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new LibraryTabItemBinding((ConstraintLayout) view, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131363134)));
    }
}
