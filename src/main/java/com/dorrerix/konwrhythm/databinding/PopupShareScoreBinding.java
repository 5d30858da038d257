/*
 * Binds the popup_share_score layout's two images, divider and two text views to final fields.
 * inflate reads the layout and defers to bind. bind finds the five required children one after
 * another and either builds the binding or throws, naming the first one missing. getRoot hands
 * back the ConstraintLayout root for display.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupShareScoreBinding implements ViewBinding {
    public final View divider;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView scoreText;
    public final TextView shareText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopupShareScoreBinding(androidx.constraintlayout.widget.ConstraintLayout root, ImageView leftImage,
                                  ImageView rightImage, View divider, TextView scoreText, TextView shareText) {
        this.rootLayout = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.divider = divider;
        this.scoreText = scoreText;
        this.shareText = shareText;
    }

    public static PopupShareScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent.addView is called, so a true flag must come with a
     * non-null parent. The inflater call itself never attaches.
     */
    public static PopupShareScoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_share_score, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go left_image, right_image, divider, score_text, then share_text, and id is updated
     * before each. If score_text is missing, the message names score_text and share_text is never
     * searched.
     */
    public static PopupShareScoreBinding bind(View rootView) {
        int id = R.id.left_image;
        ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (leftImage != null) {
            id = R.id.right_image;
            ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.score_text;
                    TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (scoreText != null) {
                        id = R.id.share_text;
                        TextView shareText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (shareText != null) {
                            // The root is cast to ConstraintLayout only after all five children
                            // are found. divider stays a plain View, so no cast is made for it.
                            return new PopupShareScoreBinding((ConstraintLayout) rootView, leftImage, rightImage,
                                    divider, scoreText, shareText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
