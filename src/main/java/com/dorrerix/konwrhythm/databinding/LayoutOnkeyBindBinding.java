/*
 * Binds the logo image and the button container of the layout_onkey_bind layout. The inflate
 * overloads pass the root to bind, which looks up both children and either returns a binding or
 * throws a NullPointerException naming the first missing one. The ids and the view types match the
 * ones bound for layout_one_key_login.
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

/** layout_onkey_bind.xml 对应的 ViewBinding，负责绑定一键绑定面板控件。 */
public final class LayoutOnkeyBindBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found by R.id.logoImage under the root view.
     */
    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * LinearLayout found by R.id.buttonsLayout; only the container is bound, not its children.
     */
    @NonNull
    public final LinearLayout buttonsLayout;

    public LayoutOnkeyBindBinding(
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

    /** 解析 layout_onkey_bind 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static LayoutOnkeyBindBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    /** 解析 layout_onkey_bind 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static LayoutOnkeyBindBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attach is false so the return value is the layout root that bind needs; attachToParent
        // set to true then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_onkey_bind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static LayoutOnkeyBindBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        missingId: {
            // Checked before buttonsLayout, so it is the one reported if both are absent.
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

            return new LayoutOnkeyBindBinding((ConstraintLayout) rootView, logoImage,
                    buttonsLayout);
        }
        // id holds the failed lookup, and its full resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
