/*
 * Binds a row layout with twelve required child views, including an AvatarLayout from the app's
 * own view package and a Material ShapeableImageView, to a typed holder. inflate builds the view
 * and hands it to bind. bind finds the children in a fixed order and calls the constructor only
 * when every one is present. Any absent child ends binding with a NullPointerException naming that
 * child, so users of the holder can read each field without null checks.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorrerix.konwrhythm.view.AvatarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageScoreBinding implements ViewBinding {
    /**
     * The inflated row that getRoot returns; it is cast to ConstraintLayout only when all twelve
     * lookups have succeeded.
     */
    public final ConstraintLayout rootView;
    /**
     * Typed as the app's AvatarLayout; the view found for this ID must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    public final AvatarLayout avatar;
    public final ImageView icon;
    public final ImageView badge;
    /**
     * Material ShapeableImageView; bind requires the view under this ID to have that type.
     */
    public final ShapeableImageView cover;
    public final ConstraintLayout scoreLayout;
    public final ConstraintLayout detailLayout;
    public final ConstraintLayout actionLayout;
    public final View divider;
    public final TextView titleText;
    public final TextView scoreText;
    public final TextView rankText;
    public final TextView timeText;

    public ItemMessageScoreBinding(ConstraintLayout rootView, AvatarLayout avatar, ImageView icon, ImageView badge, ShapeableImageView cover, ConstraintLayout scoreLayout, ConstraintLayout detailLayout, ConstraintLayout actionLayout, View divider, TextView titleText, TextView scoreText, TextView rankText, TextView timeText) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.icon = icon;
        this.badge = badge;
        this.cover = cover;
        this.scoreLayout = scoreLayout;
        this.detailLayout = detailLayout;
        this.actionLayout = actionLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflation uses false so the returned view is the row, not the parent. This keeps bind
     * working on the row while the parent still provides layout params. Attaching afterwards with
     * attachToParent true needs a non-null parent.
     */
    public static ItemMessageScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558562, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Walks twelve lookups in a fixed order below rootView; a null at any depth skips all later
     * lookups and falls through to the throw.
     */
    public static ItemMessageScoreBinding bind(View rootView) {
        // Assigned before every lookup so that, at the throw, it names the first child that was
        // missing. For example, with avatar, icon and badge found but cover absent, id holds
        // cover's ID.
        int id = 2131361912;
        // A view of another type under this ID throws ClassCastException here rather than the
        // missing-view NullPointerException.
        AvatarLayout avatar = (AvatarLayout) ViewBindings.findChildViewById(rootView, 2131361912);
        if (avatar != null) {
            id = 2131362346;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362346);
            if (icon != null) {
                id = 2131362348;
                ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, 2131362348);
                if (badge != null) {
                    id = 2131362377;
                    ShapeableImageView cover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131362377);
                    if (cover != null) {
                        id = 2131362765;
                        // The three constraint layouts are found by separate IDs and are all
                        // required, even if some are empty in a given row.
                        ConstraintLayout scoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362765);
                        if (scoreLayout != null) {
                            id = 2131362766;
                            ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362766);
                            if (detailLayout != null) {
                                id = 2131362767;
                                ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362767);
                                if (actionLayout != null) {
                                    id = 2131362830;
                                    View divider = ViewBindings.findChildViewById(rootView, 2131362830);
                                    if (divider != null) {
                                        id = 2131362984;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362984);
                                        if (titleText != null) {
                                            id = 2131362987;
                                            TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, 2131362987);
                                            if (scoreText != null) {
                                                id = 2131363124;
                                                TextView rankText = (TextView) ViewBindings.findChildViewById(rootView, 2131363124);
                                                if (rankText != null) {
                                                    id = 2131363125;
                                                    TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363125);
                                                    if (timeText != null) {
                                                        // The root cast happens here, so a root that is not
                                                        // a ConstraintLayout fails only after every child
                                                        // lookup has passed.
                                                        return new ItemMessageScoreBinding((ConstraintLayout) rootView, avatar, icon, badge, cover, scoreLayout, detailLayout, actionLayout, divider, titleText, scoreText, rankText, timeText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup reaches this line; getResourceName converts the last ID tried into
        // the name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Uses no parent, so the row is left detached and its root layout attributes are not resolved
     * against a parent.
     */
    public static ItemMessageScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
