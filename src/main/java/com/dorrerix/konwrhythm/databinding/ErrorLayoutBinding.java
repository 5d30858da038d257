/*
 * Inflates the error layout straight into a given parent and binds its icon, message text and
 * retry button. The parent itself becomes the binding's root, so bind finds the three views among
 * its descendants.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

/**
 * Binding of res/layout/error_layout.xml, a merge layout: its icon, message and button go straight
 * into the parent (record/view/ErrorView).
 */
public final class ErrorLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivTop;
    public final TextView errorText;
    public final TextView tvRetry;

    private ErrorLayoutBinding(View rootView, ImageView ivTop, TextView errorText, TextView tvRetry) {
        this.rootView = rootView;
        this.ivTop = ivTop;
        this.errorText = errorText;
        this.tvRetry = tvRetry;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ErrorLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        if (parent == null) {
            // A layout merged into its parent cannot be inflated without one.
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to the parent, which a merge layout needs.
        layoutInflater.inflate(R.layout.error_layout, parent);
        return bind(parent);
    }

    public static ErrorLayoutBinding bind(View view) {
        // id tracks the lookup in progress; each failed step falls out of the nested ifs with it
        // unchanged, so the message names the first missing view.
        int id = R.id.iv_top;
        ImageView ivTop = ViewBindings.findChildViewById(view, id);
        if (ivTop != null) {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(view, id);
            if (errorText != null) {
                id = R.id.tv_retry;
                TextView tvRetry = ViewBindings.findChildViewById(view, id);
                if (tvRetry != null) {
                    // view is the parent passed in, not a layout root of its own.
                    return new ErrorLayoutBinding(view, ivTop, errorText, tvRetry);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
