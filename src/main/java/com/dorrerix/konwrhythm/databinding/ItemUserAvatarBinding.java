/*
 * Binds the single avatar view of the item_user_avatar layout. inflate passes the new root to
 * bind, which returns a binding or throws if the avatar view is missing.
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

import com.dorrerix.base.utils.widget.CircleImageView;
import com.dorrerix.konwrhythm.R;

/**
 * Pairs the ConstraintLayout root with its one required child, a CircleImageView looked up by
 * R.id.userAvatarView.
 */
public final class ItemUserAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatarView;

    public ItemUserAvatarBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CircleImageView avatarView
    ) {
        this.rootView = rootView;
        this.avatarView = avatarView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no parent-derived layout params.
     */
    @NonNull
    public static ItemUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against the parent with attach false, so the returned view is the layout root that
     * bind expects; it is then added to the parent only when asked, which needs a non-null parent.
     */
    @NonNull
    public static ItemUserAvatarBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_user_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to ConstraintLayout and finds the avatar by R.id.userAvatarView. If it is
     * absent, the exception message carries that id's full resource name.
     */
    @NonNull
    public static ItemUserAvatarBinding bind(@NonNull View rootView) {
        // 查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            id = R.id.userAvatarView;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            return new ItemUserAvatarBinding((ConstraintLayout) rootView, avatarView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
