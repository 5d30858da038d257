/*
 * Binds the image and caption views of the item_upload_media layout to final fields. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up both children and throws
 * a NullPointerException naming the first one that is absent.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

/** item_upload_media.xml 对应的 ViewBinding，负责绑定上传媒体项控件。 */
public final class ItemUploadMediaBinding implements ViewBinding {
    /**
     * Root view; bind requires it to be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView mediaImage;

    @NonNull
    public final TextView captionText;

    public ItemUploadMediaBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView mediaImage,
            @NonNull TextView captionText
    ) {
        this.rootView = rootView;
        this.mediaImage = mediaImage;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 解析 item_upload_media 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemUploadMediaBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    /** 解析 item_upload_media 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemUploadMediaBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false returns the layout root that bind needs; when attachToParent
        // is true the root is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_upload_media, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static ItemUploadMediaBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // mediaImage is checked first, so if both views are missing the message names
            // mediaImage.
            id = R.id.mediaImage;
            AppCompatImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
            if (mediaImage == null) {
                break missingId;
            }

            id = R.id.captionText;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            return new ItemUploadMediaBinding((ConstraintLayout) rootView, mediaImage, captionText);
        }
        // id holds the failed lookup, turned into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
