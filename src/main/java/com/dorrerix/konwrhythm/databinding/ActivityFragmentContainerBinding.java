/*
 * Binds the activity_fragment_container layout, whose root is the only view it exposes. bind does
 * no child lookups; it casts the root and stores that same object as both rootView and
 * fragmentLayout.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ActivityFragmentContainerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ConstraintLayout fragmentLayout;

    public ActivityFragmentContainerBinding(ConstraintLayout rootView,
                                            ConstraintLayout fragmentLayout) {
        this.rootView = rootView;
        this.fragmentLayout = fragmentLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFragmentContainerBinding inflate(LayoutInflater inflater,
                                                           ViewGroup parent,
                                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFragmentContainerBinding bind(View rootView) {
        // A null root fails here, before the cast is attempted, with a NullPointerException whose
        // message is rootView.
        Objects.requireNonNull(rootView, "rootView");

        // The root itself is the fragment layout.
        ConstraintLayout fragmentLayout = (ConstraintLayout) rootView;

        // Both fields refer to one object, so changes made through fragmentLayout act on getRoot()
        // as well; a root that is not a ConstraintLayout throws ClassCastException at the cast
        // above.
        return new ActivityFragmentContainerBinding(fragmentLayout, fragmentLayout);
    }
}
