/*
 * Gives typed access to the seven required child views of the item_upload_practise layout,
 * including a RangeSeekBar and the text views around it inside a nested slider layout. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child in a fixed
 * order, builds the binding only if all are found, and otherwise throws a NullPointerException
 * naming the first missing id.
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

import com.jaygoo.widget.RangeSeekBar;
import com.dorrerix.konwrhythm.R;

/** item_upload_practise.xml 对应的 ViewBinding，负责绑定上传练习项控件。 */
public final class ItemUploadPractiseBinding implements ViewBinding {
    /**
     * Outer root; the cast in bind fails with a ClassCastException if the root is not a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * A ConstraintLayout found by its own id under the root, so it is a separate view from
     * rootView.
     */
    @NonNull
    public final ConstraintLayout sliderLayout;

    /**
     * RangeSeekBar comes from the com.jaygoo.widget library; here only its type and id are fixed.
     */
    @NonNull
    public final RangeSeekBar rangeSeekBar;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final TextView valueText;

    /**
     * Assigns the views as given, with no checks; bind is where each one is proven non-null.
     */
    public ItemUploadPractiseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull ImageView thumbnailImage,
            @NonNull ConstraintLayout sliderLayout,
            @NonNull RangeSeekBar rangeSeekBar,
            @NonNull TextView startText,
            @NonNull TextView endText,
            @NonNull TextView valueText
    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.thumbnailImage = thumbnailImage;
        this.sliderLayout = sliderLayout;
        this.rangeSeekBar = rangeSeekBar;
        this.startText = startText;
        this.endText = endText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 解析 item_upload_practise 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemUploadPractiseBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    /** 解析 item_upload_practise 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemUploadPractiseBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach false makes the inflater return the layout root for bind while still sizing its
        // layout params for the parent; attachToParent set to true then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_upload_practise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static ItemUploadPractiseBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // The title field comes from R.id.practiseTitleText.
            id = R.id.practiseTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.thumbnailImage;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            // This lookup is checked before the views that follow it, so a missing sliderLayout is
            // reported even if rangeSeekBar and the text views are also absent.
            id = R.id.sliderLayout;
            ConstraintLayout sliderLayout = ViewBindings.findChildViewById(rootView, id);
            if (sliderLayout == null) {
                break missingId;
            }

            id = R.id.rangeSeekBar;
            RangeSeekBar rangeSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (rangeSeekBar == null) {
                break missingId;
            }

            id = R.id.startText;
            TextView startText = ViewBindings.findChildViewById(rootView, id);
            if (startText == null) {
                break missingId;
            }

            id = R.id.endText;
            TextView endText = ViewBindings.findChildViewById(rootView, id);
            if (endText == null) {
                break missingId;
            }

            id = R.id.valueText;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            return new ItemUploadPractiseBinding((ConstraintLayout) rootView, titleText,
                    thumbnailImage, sliderLayout, rangeSeekBar, startText, endText, valueText);
        }
        // id is the last value assigned before the break, which is the id of the view that could
        // not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
