/*
 * Builds typed access to the six required child views of the item_score_recommend layout. The
 * inflate overloads produce a root and hand it to bind; bind checks each id in turn and either
 * returns a fully filled binding or throws on the first missing view. Callers can also call bind
 * alone on a root they inflated themselves.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.dorrerix.base.utils.widget.CircleImageView;
import com.dorrerix.konwrhythm.R;

/** item_score_recommend.xml 对应的 ViewBinding，负责绑定推荐项控件。 */
public final class ItemScoreRecommendBinding implements ViewBinding {
    /**
     * Layout root; the cast in bind requires a ConstraintLayout root.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Space spacer;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView subtitleText;

    /**
     * A Material ShapeableImageView, which clips its image to the shape set on it.
     */
    @NonNull
    public final ShapeableImageView coverImage;

    /**
     * Takes the views as they are; the non-null guarantee comes from the checks in bind, not from
     * here.
     */
    public ItemScoreRecommendBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull Space spacer,
            @NonNull CircleImageView avatarView,
            @NonNull TextView scoreText,
            @NonNull TextView subtitleText,
            @NonNull ShapeableImageView coverImage
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.spacer = spacer;
        this.avatarView = avatarView;
        this.scoreText = scoreText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 解析 item_score_recommend 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemScoreRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root gets no layout params
        // derived from a parent.
        return inflate(inflater, null, false);
    }

    /** 解析 item_score_recommend 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemScoreRecommendBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating against the parent with attach set to false returns the layout root, as bind
        // requires; adding it to the parent is a separate step, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_score_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static ItemScoreRecommendBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // Field names drop the score prefix of their ids: titleText, spacer and subtitleText
            // come from scoreTitleText, scoreSpacer and scoreSubtitleText.
            id = R.id.scoreTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.scoreSpacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.avatarView;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.scoreSubtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            return new ItemScoreRecommendBinding((ConstraintLayout) rootView, titleText, spacer,
                    avatarView, scoreText, subtitleText, coverImage);
        }
        // Reached only through a break, with id set to the first view in lookup order that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
