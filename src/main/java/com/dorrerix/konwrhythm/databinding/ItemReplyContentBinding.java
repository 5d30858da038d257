/*
 * Binds the views of the item_reply_content layout into one object, reached through the two
 * inflate overloads or directly through bind. bind checks seven children in a fixed order and
 * throws on the first one it cannot find. The root plays two roles: it is stored both as rootView
 * and as contentLayout, so the two fields always refer to the same view.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.BolderHeadView;

/** item_reply_content.xml 对应的 ViewBinding，负责绑定回复内容项控件。 */
public final class ItemReplyContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind passes the cast root for both arguments.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Filled from the view whose id is R.id.replyAvatarImage, not R.id.avatarImage.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final BolderHeadView headView;

    @NonNull
    public final TextView nameText;

    /**
     * Typed as a plain View, so any widget that carries the divider id passes the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView replyText;

    @NonNull
    public final TextView likeText;

    /**
     * Parameter order differs from field order: avatarImage and headView come before
     * contentLayout, which matches the order bind passes them in.
     */
    public ItemReplyContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView avatarImage,
            @NonNull BolderHeadView headView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView nameText,
            @NonNull View divider,
            @NonNull TextView timeText,
            @NonNull TextView replyText,
            @NonNull TextView likeText
    ) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.headView = headView;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.divider = divider;
        this.timeText = timeText;
        this.replyText = replyText;
        this.likeText = likeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 解析 item_reply_content 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemReplyContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params are built from the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    /** 解析 item_reply_content 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemReplyContentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach is false so that the returned view is the layout root that bind expects; when
        // asked, the root is added to the parent afterwards, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.item_reply_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static ItemReplyContentBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // When several views are missing, this order decides which one is reported: the first
            // in the sequence wins.
            id = R.id.replyAvatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.headView;
            BolderHeadView headView = ViewBindings.findChildViewById(rootView, id);
            if (headView == null) {
                break missingId;
            }

            // No lookup is done here, so this step never triggers the missing-view path. The cast,
            // however, throws a ClassCastException if the root is not a ConstraintLayout, and that
            // only happens after the first two lookups have succeeded.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.replyText;
            TextView replyText = ViewBindings.findChildViewById(rootView, id);
            if (replyText == null) {
                break missingId;
            }

            id = R.id.likeText;
            TextView likeText = ViewBindings.findChildViewById(rootView, id);
            if (likeText == null) {
                break missingId;
            }

            return new ItemReplyContentBinding((ConstraintLayout) rootView, avatarImage, headView,
                    contentLayout, nameText, divider, timeText, replyText, likeText);
        }
        // id holds the last lookup attempted, which is the one that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
