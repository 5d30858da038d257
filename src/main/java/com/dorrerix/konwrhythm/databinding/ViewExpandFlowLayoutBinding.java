/*
 * Binds a ConstraintLayout root that contains a FlowLayout under id flow_layout, either by
 * inflating the layout or by wrapping a given root. The root is exposed twice, as rootView and as
 * containerLayout, so both fields point to one object.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.FlowLayout;

public final class ViewExpandFlowLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final ConstraintLayout rootView;

    public ViewExpandFlowLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FlowLayout flowLayout, @NonNull ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.flowLayout = flowLayout;
        this.containerLayout = containerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewExpandFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewExpandFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches afterwards only when asked; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.view_expand_flow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewExpandFlowLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.flow_layout;
        FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
        // Only the flow layout is looked up, and a missing one throws before the root is cast, so
        // absence is reported ahead of a wrong root type.
        if (flowLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        // containerLayout is the root itself, not a separate child view.
        ConstraintLayout containerLayout = (ConstraintLayout) rootView;
        return new ViewExpandFlowLayoutBinding((ConstraintLayout) rootView, flowLayout, containerLayout);
    }

}
