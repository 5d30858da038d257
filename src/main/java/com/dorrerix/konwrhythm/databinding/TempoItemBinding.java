/*
 * Binds a layout whose root is itself a TextView and exposes it both as the root and as tempoText.
 * No child lookup is needed, so bind fails only on a null root or a root that is not a TextView.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorrerix.konwrhythm.R;

import java.util.Objects;

public final class TempoItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView tempoText;

    public TempoItemBinding(@NonNull TextView rootView, @NonNull TextView tempoText) {
        this.rootView = rootView;
        this.tempoText = tempoText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TempoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and adds the root only on request, which requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tempo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempoItemBinding bind(@NonNull View rootView) {
        // A null root fails fast with a NullPointerException whose message is "rootView", before
        // the cast is attempted.
        Objects.requireNonNull(rootView, "rootView");
        // tempoText and rootView end up as the same TextView object.
        TextView tempoText = (TextView) rootView;
        return new TempoItemBinding((TextView) rootView, tempoText);
    }

}
