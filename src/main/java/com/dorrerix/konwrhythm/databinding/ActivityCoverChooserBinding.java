/*
 * Binds the activity_cover_chooser layout to typed fields for a cover gallery, a TextureView and a
 * top bar. inflate creates the view tree and delegates to bind. bind looks up the three children
 * in order and either returns a new binding holding them with the root, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.upload.widget.VideoCoverGallery;
import com.dorrerix.konwrhythm.record.view.TopBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCoverChooserBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final VideoCoverGallery coverGallery;

    /**
     * Declared as TextureView, so the view under R.id.surface_view must be a TextureView or a
     * subclass of it; otherwise the cast in bind fails.
     */
    public final TextureView surfaceView;

    public final TopBar topBar;

    public ActivityCoverChooserBinding(ConstraintLayout rootView,
                                       VideoCoverGallery coverGallery, TextureView surfaceView,
                                       TopBar topBar) {
        this.rootView = rootView;
        this.coverGallery = coverGallery;
        this.surfaceView = surfaceView;
        this.topBar = topBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCoverChooserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches afterwards only when asked, so the binding's root is always
     * the inflated layout, never the parent; parent must be non-null when attachToParent is true.
     */
    public static ActivityCoverChooserBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cover_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCoverChooserBinding bind(View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Lookup order is cover_gallery, surface_view, top_bar; when several are missing, the
        // exception names the earliest in this order.
        missingId:
        {
            id = R.id.cover_gallery;
            VideoCoverGallery coverGallery = (VideoCoverGallery) ViewBindings.findChildViewById(rootView, id);
            if (coverGallery == null) {
                break missingId;
            }

            id = R.id.surface_view;
            TextureView surfaceView = (TextureView) ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBar topBar = (TopBar) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new ActivityCoverChooserBinding((ConstraintLayout) rootView, coverGallery,
                    surfaceView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
