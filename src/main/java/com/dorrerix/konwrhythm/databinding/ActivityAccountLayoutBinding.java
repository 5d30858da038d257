/*
 * Binds a layout whose root is a FrameLayout that is itself the content container, so no child
 * lookup happens and both fields refer to the same view.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrerix.konwrhythm.R;

/** activity_account_layout.xml 对应的 ViewBinding：根视图即页面容器 contentLayout。 */
public final class ActivityAccountLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout contentLayout;

    private ActivityAccountLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentLayout) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout params only; attaching happens below when asked,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_account_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccountLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, so a null root is rejected here explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout contentLayout = (FrameLayout) rootView;
        // The cast throws ClassCastException when the root is not a FrameLayout; the same object
        // fills rootView and contentLayout.
        return new ActivityAccountLayoutBinding(contentLayout, contentLayout);
    }
}
