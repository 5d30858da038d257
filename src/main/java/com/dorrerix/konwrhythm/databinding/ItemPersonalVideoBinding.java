/*
 * Binds a row layout to a typed holder for its root and eight required child views. The root is
 * also exposed a second time as infoLayout. inflate creates the row and passes it to bind. bind
 * looks the children up in a fixed order, casts the root partway through, and builds the holder
 * only when all lookups succeed. Any missing child ends in a NullPointerException that names that
 * child.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPersonalVideoBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Found by ID below the root, unlike infoLayout, which is the root itself.
     */
    public final ConstraintLayout coverLayout;
    public final AppCompatImageView playIcon;
    public final AppCompatTextView durationText;
    /**
     * Same object as rootView; bind passes the cast root for both parameters.
     */
    public final ConstraintLayout infoLayout;
    public final AppCompatImageView moreIcon;
    public final ShapeableImageView cover;
    public final ImageView badge;
    public final TextView titleText;
    public final TextView authorText;

    public ItemPersonalVideoBinding(ConstraintLayout rootView, ConstraintLayout coverLayout, AppCompatImageView playIcon, AppCompatTextView durationText, ConstraintLayout infoLayout, AppCompatImageView moreIcon, ShapeableImageView cover, ImageView badge, TextView titleText, TextView authorText) {
        this.rootView = rootView;
        this.coverLayout = coverLayout;
        this.playIcon = playIcon;
        this.durationText = durationText;
        this.infoLayout = infoLayout;
        this.moreIcon = moreIcon;
        this.cover = cover;
        this.badge = badge;
        this.titleText = titleText;
        this.authorText = authorText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with false so the returned view is the row and not the parent, then attaches
     * manually; attachToParent true needs a non-null parent.
     */
    public static ItemPersonalVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558566, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each child below rootView; a null anywhere skips the remaining lookups.
     */
    public static ItemPersonalVideoBinding bind(View rootView) {
        // Set before each lookup so the exception names the child that failed. For example, with
        // coverLayout and playIcon found but durationText missing, id holds durationText's ID.
        int id = 2131361902;
        ConstraintLayout coverLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131361902);
        if (coverLayout != null) {
            id = 2131361903;
            // AppCompatImageView is required here; a plain ImageView under this ID would throw
            // ClassCastException.
            AppCompatImageView playIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131361903);
            if (playIcon != null) {
                id = 2131361904;
                AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131361904);
                if (durationText != null) {
                    // The root's type is checked only at this point, after the first three
                    // lookups. A root that is not a ConstraintLayout throws ClassCastException
                    // here, and later lookups still use the same rootView reference.
                    rootView = (ConstraintLayout) rootView;
                    id = 2131362300;
                    AppCompatImageView moreIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362300);
                    if (moreIcon != null) {
                        id = 2131362434;
                        ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131362434);
                        if (cover != null) {
                            id = 2131362447;
                            ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, 2131362447);
                            if (badge != null) {
                                id = 2131363105;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363105);
                                if (titleText != null) {
                                    id = 2131363147;
                                    TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, 2131363147);
                                    if (authorText != null) {
                                        // The cast root is passed as both rootView and infoLayout,
                                        // which makes the two fields identical.
                                        return new ItemPersonalVideoBinding((ConstraintLayout) rootView, coverLayout, playIcon, durationText, (ConstraintLayout) rootView, moreIcon, cover, badge, titleText, authorText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; getResourceName gives the readable name of the last
        // ID tried.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the row stays detached.
     */
    public static ItemPersonalVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
