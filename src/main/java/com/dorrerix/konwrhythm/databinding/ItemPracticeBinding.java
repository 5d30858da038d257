/*
 * Binds a row layout with two required image views and two required text views to a typed holder.
 * inflate creates the row and hands it to bind. bind looks the four children up in a fixed order
 * and builds the holder only if all are present, otherwise throwing a NullPointerException that
 * names the missing one.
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

public final class ItemPracticeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final ImageView arrowIcon;
    public final TextView titleText;
    public final TextView descText;

    public ItemPracticeBinding(ConstraintLayout rootView, ImageView icon, ImageView arrowIcon, TextView titleText, TextView descText) {
        this.rootView = rootView;
        this.icon = icon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.descText = descText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses false so the returned view is the row itself, then adds it to parent only on request; a
     * null parent with a true flag fails in addView.
     */
    public static ItemPracticeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558569, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPracticeBinding bind(View rootView) {
        // id follows the lookups. For example, with icon and arrowIcon found but titleText absent,
        // the exception names titleText.
        int id = 2131362407;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362407);
        if (icon != null) {
            id = 2131362430;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362430);
            if (arrowIcon != null) {
                id = 2131363112;
                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363112);
                if (titleText != null) {
                    id = 2131363120;
                    TextView descText = (TextView) ViewBindings.findChildViewById(rootView, 2131363120);
                    if (descText != null) {
                        // The root cast runs last, so a root of another type fails only after all
                        // four children are found.
                        return new ItemPracticeBinding((ConstraintLayout) rootView, icon, arrowIcon, titleText, descText);
                    }
                }
            }
        }
        // Only a null lookup reaches this line; the message shows the resource name of the failed
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * No parent is given, so the root's layout params are not resolved and the row is not
     * attached.
     */
    public static ItemPracticeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
