/*
 * Turns one inflated row layout into typed references to its six required child views: the image,
 * the divider, the inner container and three text views. Callers either use an inflate overload,
 * which creates the view and passes it to bind, or call bind directly on a view they already hold.
 * Both paths reach the constructor only after every lookup has returned a view. A missing child
 * stops binding with a NullPointerException that names that child's resource, so no half-filled
 * binding is handed out.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageDetailTextBinding implements ViewBinding {
    /**
     * The top-level inflated view, which getRoot returns; bind casts it to ConstraintLayout only
     * after all six children are found.
     */
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final View divider;
    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView contentText;

    public ItemMessageDetailTextBinding(ConstraintLayout rootView, ImageView image, View divider, ConstraintLayout container, TextView titleText, TextView timeText, TextView contentText) {
        this.rootView = rootView;
        this.image = image;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.timeText = timeText;
        this.contentText = contentText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToParent false, so the parent still supplies layout params but the
     * returned view is the row rather than the parent. The row is then added by hand, which means
     * a true flag needs a non-null parent or addView fails.
     */
    public static ItemMessageDetailTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558560, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks the children up in a fixed order, below rootView, and gives up at the first one that
     * is absent.
     */
    public static ItemMessageDetailTextBinding bind(View rootView) {
        // id is updated before each lookup, so when a lookup fails it still holds that child's ID.
        // For example, if image is found but divider is not, the message names the divider.
        int id = 2131362348;
        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, 2131362348);
        if (image != null) {
            id = 2131362830;
            View divider = ViewBindings.findChildViewById(rootView, 2131362830);
            if (divider != null) {
                id = 2131362923;
                ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362923);
                if (container != null) {
                    id = 2131362987;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362987);
                    if (titleText != null) {
                        id = 2131363136;
                        TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363136);
                        if (timeText != null) {
                            id = 2131363137;
                            TextView contentText = (TextView) ViewBindings.findChildViewById(rootView, 2131363137);
                            if (contentText != null) {
                                return new ItemMessageDetailTextBinding((ConstraintLayout) rootView, image, divider, container, titleText, timeText, contentText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName turns the remembered ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Has no parent, so the root's layout attributes are not resolved against one, and the row
     * stays detached.
     */
    public static ItemMessageDetailTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
