/*
 * Maps the three required children of the item_search_suggestion layout onto final fields. inflate
 * produces the view tree and delegates to bind, which looks the children up in order and stops
 * with a NullPointerException naming the first one that is missing.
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

/** item_search_suggestion.xml 对应的 ViewBinding，负责绑定搜索建议项控件。 */
public final class ItemSearchSuggestionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    /**
     * Plain View type, so the lookup accepts whatever widget the layout uses for this id.
     */
    @NonNull
    public final View dividerView;

    public ItemSearchSuggestionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImage,
            @NonNull TextView labelText,
            @NonNull View dividerView
    ) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 解析 item_search_suggestion 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without parent-derived layout params and detached.
        return inflate(inflater, null, false);
    }

    /** 解析 item_search_suggestion 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemSearchSuggestionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach false keeps the return value as the layout root for bind; attachToParent set to
        // true then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_suggestion, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static ItemSearchSuggestionBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // If both iconImage and labelText are missing, only iconImage is reported, because the
            // break happens before labelText is tried.
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            return new ItemSearchSuggestionBinding((ConstraintLayout) rootView, iconImage,
                    labelText, dividerView);
        }
        // id still holds the id of the lookup that failed, so its full resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
