/*
 * Holds typed references to the practice_header_view_item layout: two nested ConstraintLayout
 * containers, an icon, and title, subtitle, value and unit texts. inflate builds the view tree and
 * passes its root to bind. bind finds the seven required children in a fixed order and constructs
 * the binding, or throws a NullPointerException naming the first ID it could not find. getRoot
 * returns the outer ConstraintLayout, which is separate from the two containers found by ID.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PracticeHeaderViewItemBinding implements ViewBinding {
    /**
     * headerContainer and contentContainer share the ConstraintLayout type with rootLayout, but
     * they are distinct children found by their own IDs, not the root itself.
     */
    public final ConstraintLayout contentContainer;
    public final ConstraintLayout headerContainer;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView unitText;
    public final TextView valueText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The constructor takes the root first and the children in the same order bind looks them up,
     * and stores them as given.
     */
    public PracticeHeaderViewItemBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                                         ConstraintLayout headerContainer,
                                         ConstraintLayout contentContainer,
                                         ImageView iconImage,
                                         TextView titleText,
                                         TextView subtitleText,
                                         TextView valueText,
                                         TextView unitText) {
        this.rootLayout = root;
        this.headerContainer = headerContainer;
        this.contentContainer = contentContainer;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    public static PracticeHeaderViewItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; parent only shapes the root's LayoutParams. When
     * attachToParent is true, the root is added through addView, which throws NullPointerException
     * if parent is null.
     */
    public static PracticeHeaderViewItemBinding inflate(LayoutInflater inflater,
                                                        ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.practice_header_view_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven lookups run, each only if the previous one found its view, and id holds the current
     * target. For example, with iconImage present but titleText absent, the fourth branch fails,
     * the subtitle, value and unit lookups are skipped, and the exception names titleText.
     */
    public static PracticeHeaderViewItemBinding bind(View rootView) {
        int id = R.id.headerContainer;
        ConstraintLayout headerContainer =
                (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (headerContainer != null) {
            id = R.id.contentContainer;
            ConstraintLayout contentContainer =
                    (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer != null) {
                id = R.id.iconImage;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.titleText;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = R.id.subtitleText;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = R.id.valueText;
                            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (valueText != null) {
                                id = R.id.unitText;
                                TextView unitText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (unitText != null) {
                                    // rootView is cast to ConstraintLayout here, after all seven
                                    // children exist. A root of another type therefore fails with
                                    // ClassCastException rather than the missing-view message.
                                    return new PracticeHeaderViewItemBinding(
                                            (ConstraintLayout) rootView,
                                            headerContainer,
                                            contentContainer,
                                            iconImage,
                                            titleText,
                                            subtitleText,
                                            valueText,
                                            unitText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:id/entry form of the saved id, and that string becomes
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
