/*
 * Wraps an existing view containing a selector_icon ImageView and a selector_label TextView, in
 * the same shape as the button binding but with its own ids. bind is the only factory, so callers
 * supply the root.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class ViewSelectorBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView label;

    public ViewSelectorBinding(@NonNull View rootView, @NonNull ImageView icon,
            @NonNull TextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // icon is checked before label, so when both are absent the message names
            // selector_icon.
            id = R.id.selector_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.selector_label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // rootView is stored uncast, so any View class is accepted as the root.
                    return new ViewSelectorBinding(rootView, icon, label);
                }
            }
            break missingId;
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

}
