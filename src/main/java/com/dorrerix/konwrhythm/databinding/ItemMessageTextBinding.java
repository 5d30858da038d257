/*
 * Binds a small row layout with two required text views to a typed holder. inflate creates the row
 * and passes it to bind. bind checks both children and throws a NullPointerException naming
 * whichever one is missing first.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView messageText;
    public final TextView timeText;

    public ItemMessageTextBinding(ConstraintLayout rootView, TextView messageText, TextView timeText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses false in the inflate call so bind receives the row rather than the parent, then
     * attaches by hand; a true flag requires a non-null parent.
     */
    public static ItemMessageTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558563, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemMessageTextBinding bind(View rootView) {
        // id starts at messageText's ID and moves to timeText's before the second lookup, so the
        // exception always names the view that was not found.
        int id = 2131363135;
        TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, 2131363135);
        if (messageText != null) {
            id = 2131363138;
            TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363138);
            if (timeText != null) {
                // The root is cast only after both children are found, so a root of the wrong type
                // throws ClassCastException here.
                return new ItemMessageTextBinding((ConstraintLayout) rootView, messageText, timeText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached and with no parent for its layout params.
     */
    public static ItemMessageTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
