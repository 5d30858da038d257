/*
 * Gives typed access to the logo image and the button container of the layout_one_key_login
 * layout. Both inflate overloads produce the root and pass it to bind, which requires both
 * children. If either is missing, bind throws a NullPointerException naming the first one not
 * found.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

/** layout_one_key_login.xml 对应的 ViewBinding，负责绑定一键登录面板控件。 */
public final class LayoutOneKeyLoginBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Looked up by R.id.logoImage under the root.
     */
    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * A LinearLayout found by R.id.buttonsLayout; its children are not bound here.
     */
    @NonNull
    public final LinearLayout buttonsLayout;

    public LayoutOneKeyLoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView logoImage,
            @NonNull LinearLayout buttonsLayout
    ) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.buttonsLayout = buttonsLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** 解析 layout_one_key_login 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static LayoutOneKeyLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    /** 解析 layout_one_key_login 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static LayoutOneKeyLoginBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach false returns the layout root for bind instead of the parent; adding it
        // afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_one_key_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static LayoutOneKeyLoginBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // logoImage is tried first, so when both views are missing the message names
            // logoImage.
            id = R.id.logoImage;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            return new LayoutOneKeyLoginBinding((ConstraintLayout) rootView, logoImage,
                    buttonsLayout);
        }
        // Reached only by a break, with id set to the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
