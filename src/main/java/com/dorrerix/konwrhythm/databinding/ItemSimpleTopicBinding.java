/*
 * Gives typed access to the two text views of the item_simple_topic layout. Inflation goes through
 * bind, which finds both views or throws on the first one it cannot find.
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

/** item_simple_topic.xml 对应的 ViewBinding，负责绑定简单话题项控件。 */
public final class ItemSimpleTopicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up by R.id.topicTitleText.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Looked up by R.id.topicCountText.
     */
    @NonNull
    public final TextView countText;

    public ItemSimpleTopicBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull TextView countText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 解析 item_simple_topic 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemSimpleTopicBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes do not become layout params.
        return inflate(inflater, null, false);
    }

    /** 解析 item_simple_topic 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemSimpleTopicBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach is false so the layout root, not the parent, is what bind receives; attaching
        // afterwards needs a non-null parent.
        View root = inflater.inflate(R.layout.item_simple_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static ItemSimpleTopicBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // A missing topicTitleText ends the block here, before topicCountText is checked.
            id = R.id.topicTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.topicCountText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            return new ItemSimpleTopicBinding((ConstraintLayout) rootView, titleText, countText);
        }
        // Names the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
