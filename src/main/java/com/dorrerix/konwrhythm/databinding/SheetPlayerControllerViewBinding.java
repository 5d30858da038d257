/*
 * Binds a ConstraintLayout root holding a MediaLoadingView and a DefaultTimeBar from ExoPlayer's
 * UI library, either by inflating the layout or by wrapping a given root. Both inflate overloads
 * end in bind, so both paths require the two children to exist and the root to be a
 * ConstraintLayout.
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

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.video.widget.MediaLoadingView;

public final class SheetPlayerControllerViewBinding implements ViewBinding {
    /**
     * Not looked up by id: bind sets it to the root itself, so contentLayout and rootView are the
     * same object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MediaLoadingView loadingView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DefaultTimeBar timeBar;

    public SheetPlayerControllerViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MediaLoadingView loadingView, @NonNull ConstraintLayout contentLayout,
            @NonNull DefaultTimeBar timeBar) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.timeBar = timeBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SheetPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SheetPlayerControllerViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // without adding the view. Attaching is done separately so bind always receives the
        // inflated root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sheet_player_controller_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SheetPlayerControllerViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_view;
            MediaLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here, after
                // loading_view has been found but before time_bar is searched.
                ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                id = R.id.time_bar;
                DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
                if (timeBar != null) {
                    return new SheetPlayerControllerViewBinding((ConstraintLayout) rootView, loadingView, contentLayout, timeBar);
                }
            }
            break missingId;
        }
        // The message names loading_view or time_bar, whichever lookup returned null first.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

}
