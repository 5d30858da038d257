/*
 * Wraps an existing view containing an icon ImageView and a label TextView under ids button_icon
 * and button_label. bind is the only factory, so the caller supplies the root.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class ViewButtonBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView label;

    /**
     * The field names differ from the ids: icon comes from button_icon and label from
     * button_label.
     */
    public ViewButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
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
    public static ViewButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.button_label;
                TextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // The root stays an uncast View, so bind places no requirement on its class.
                    return new ViewButtonBinding(rootView, icon, label);
                }
            }
            break missingId;
        }
        // When both children are absent, the message names button_icon, because it is checked
        // first.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

}
