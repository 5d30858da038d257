/*
 * Binds a ConstraintLayout root containing a divider view and an AppCompatTextView label, either
 * by inflating the layout or by wrapping an existing root. bind checks divider first and then
 * text_label, and throws a NullPointerException naming the first absent id.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class ViewBottomDrawBinding implements ViewBinding {
    /**
     * Typed as View, so any widget under id divider is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView textLabel;

    public ViewBottomDrawBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull AppCompatTextView textLabel) {
        this.rootView = rootView;
        this.divider = divider;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBottomDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBottomDrawBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root afterwards only if asked, so bind
        // always gets the layout's own root; a true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.view_bottom_draw, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBottomDrawBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.text_label;
                AppCompatTextView textLabel = ViewBindings.findChildViewById(rootView, id);
                if (textLabel != null) {
                    // The root is cast only after both children are found, so a missing child is
                    // reported before a wrong root type.
                    return new ViewBottomDrawBinding((ConstraintLayout) rootView, divider, textLabel);
                }
            }
            break missingId;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

}
