/*
 * Binds the follow layout: inflate loads it and bind requires four children, an ErrorView, a
 * RecyclerView, a SwipeRefreshLayout and a title TextView. It throws with the first missing
 * child's resource name; on success every field is non-null.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.ErrorView;

public final class FragmentFollowBinding implements ViewBinding {
    public final ErrorView errorView;
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bound from title_text_1, while swipeRefreshLayout comes from refresh_layout.
     */
    public final TextView titleText;

    public FragmentFollowBinding(ConstraintLayout rootView, ErrorView errorView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView titleText) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleText = titleText;
    }

    public static FragmentFollowBinding bind(View view) {
        // id follows each lookup. For example, with error_view and recycler_view present but
        // refresh_layout missing, id is left at refresh_layout and the message names it.
        int id = R.id.error_view;
        ErrorView errorView = (ErrorView) ViewBindings.findChildViewById(view, R.id.error_view);
        if (errorView != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.refresh_layout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                if (swipeRefreshLayout != null) {
                    id = R.id.title_text_1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.title_text_1);
                    if (textView != null) {
                        // The root is cast only after all four children are found; a
                        // non-ConstraintLayout root throws ClassCastException here.
                        return new FragmentFollowBinding((ConstraintLayout) view, errorView, recyclerView, swipeRefreshLayout, textView);
                    }
                }
            }
        }
        // Only a null lookup reaches this; the message is built from the id assigned just before
        // that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentFollowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentFollowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the root view is returned; when attachToParent is true the parent
        // must be non-null for addView.
        View view = layoutInflater.inflate(R.layout.fragment_follow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that bind received.
        return this.rootView;
    }
}
