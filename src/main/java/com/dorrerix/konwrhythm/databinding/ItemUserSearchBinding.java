/*
 * Binds the views of the item_user_search layout: an avatar, two text views and a follow button,
 * plus the root stored a second time as contentLayout. inflate hands the root to bind, which first
 * casts the root and then looks up four children in order. The first one missing ends the lookups
 * with a NullPointerException that names it.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.BolderHeadView;
import com.dorrerix.konwrhythm.view.FollowTextViewBtn;

/**
 * Holds the root both as rootView and as contentLayout, so those two fields are always the same
 * view.
 */
public final class ItemUserSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final BolderHeadView avatarView;

    @NonNull
    public final TextView nameText;

    /**
     * Filled from the view with id R.id.countText.
     */
    @NonNull
    public final TextView descText;

    @NonNull
    public final FollowTextViewBtn followButton;

    public ItemUserSearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull BolderHeadView avatarView,
            @NonNull TextView nameText,
            @NonNull TextView descText,
            @NonNull FollowTextViewBtn followButton
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.descText = descText;
        this.followButton = followButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent leaves the root without parent-derived layout params.
     */
    @NonNull
    public static ItemUserSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach false makes the inflater return the layout root for bind; attachToParent set to true
     * requires a non-null parent.
     */
    @NonNull
    public static ItemUserSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_user_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Turns an inflated item_user_search root into a binding, or throws if one of the four
     * looked-up children is missing.
     */
    @NonNull
    public static ItemUserSearchBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws a
            // ClassCastException before any missing-view check.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.searchAvatarView;
            BolderHeadView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // The name and avatar fields come from R.id.searchNameText and R.id.searchAvatarView.
            id = R.id.searchNameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // descText is filled from the countText id.
            id = R.id.countText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.followButton;
            FollowTextViewBtn followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            return new ItemUserSearchBinding((ConstraintLayout) rootView, contentLayout, avatarView,
                    nameText, descText, followButton);
        }
        // id holds whichever lookup came back null first; its package:type/entry name goes into
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
