/*
 * Holds the views of a tab item with an indicator: a ConstraintLayout root, an indicator view and
 * a title TextView. inflate creates the layout and delegates to bind, which looks up each required
 * child by id and throws as soon as one is absent, so a returned binding has no null fields.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibarayTabItemWithIndicatorBinding implements ViewBinding {
    public final View indicatorView;
    public final ConstraintLayout rootView;
    public final TextView titleView;

    public LibarayTabItemWithIndicatorBinding(ConstraintLayout constraintLayout, View view, TextView textView) {
        this.rootView = constraintLayout;
        this.indicatorView = view;
        this.titleView = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LibarayTabItemWithIndicatorBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LibarayTabItemWithIndicatorBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558583, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LibarayTabItemWithIndicatorBinding bind(View view) {
        // i always holds the id currently being looked up, so the exception below names the first
        // child not found; indicatorView is checked before titleView.
        int i = 2131362239;
        View indicatorView = ViewBindings.findChildViewById(view, 2131362239);
        if (indicatorView != null) {
            i = 2131363134;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363134);
            if (textView != null) {
                return new LibarayTabItemWithIndicatorBinding((ConstraintLayout) view, indicatorView, textView);
            }
        }
        // getResourceName turns the stored id into its resource name for the message. For example,
        // with the indicator found but the title absent, i holds the title's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
