/*
 * Binds a ConstraintLayout root with one AppCompatTextView under id tab_text, either through
 * inflate or by wrapping a given root. contentLayout is the root itself, so contentLayout and
 * rootView refer to the same view.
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

public final class ViewSubTabLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tabText;

    public ViewSubTabLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView tabText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.tabText = tabText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSubTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches afterwards only when asked, which requires
        // a non-null parent in that case.
        View root = inflater.inflate(R.layout.view_sub_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSubTabLayoutBinding bind(@NonNull View rootView) {
        // The cast comes first here, so a root that is not a ConstraintLayout throws
        // ClassCastException before tab_text is searched; the other bindings cast after their
        // lookups.
        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        int id = R.id.tab_text;
        AppCompatTextView tabText = ViewBindings.findChildViewById(rootView, id);
        // A missing tab_text gives a NullPointerException whose message is built from the resource
        // name of that id.
        if (tabText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        return new ViewSubTabLayoutBinding((ConstraintLayout) rootView, contentLayout, tabText);
    }

}
