/*
 * Binds a layout whose root is itself an ExoPlayer PlayerView, so rootView and videoPlayer hold
 * the same object. inflate builds the view tree and hands it to bind, which only checks and casts
 * the root.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import java.util.Objects;

public final class LayoutPlayerViewBinding implements ViewBinding {
    public final PlayerView rootView;
    /**
     * This is the root again: bind passes the one view for both fields.
     */
    public final PlayerView videoPlayer;

    public LayoutPlayerViewBinding(PlayerView view, PlayerView videoPlayer) {
        this.rootView = view;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public PlayerView getRoot() {
        return this.rootView;
    }

    public static LayoutPlayerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutPlayerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflate returns the new view rather than the parent. It is
        // added by hand only when z is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(2131558581, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutPlayerViewBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // A root of any other type fails here with ClassCastException.
        PlayerView playerView = (PlayerView) view;
        return new LayoutPlayerViewBinding((PlayerView) view, playerView);
    }
}
