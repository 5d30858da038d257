/*
 * Binds the comment dialog layout: inflate loads it, and bind requires one child, a
 * FragmentContainerView with id frag_change_container, throwing with that id's name when it is
 * absent.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class FragmentCommentDialogBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootView;
    public final FragmentContainerView fragmentContainer;

    public FragmentCommentDialogBinding(ConstraintLayout rootView, ConstraintLayout contentLayout, FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentCommentDialogBinding bind(View view) {
        // The root is cast before the lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when the container exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.frag_change_container);
        if (fragmentContainerView != null) {
            return new FragmentCommentDialogBinding(constraintLayout, constraintLayout, fragmentContainerView);
        }
        // With only one required view, the message names frag_change_container directly rather
        // than tracking an id variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.frag_change_container)));
    }

    public static FragmentCommentDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCommentDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here; the attach step below needs a non-null
        // parent when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.fragment_comment_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
