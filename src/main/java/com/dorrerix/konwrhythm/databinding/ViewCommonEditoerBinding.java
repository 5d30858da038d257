/*
 * Binds a ConstraintLayout root containing one CommentEditor under id editor, either by inflating
 * the layout or by wrapping a given root. With only one required child, bind uses a plain null
 * check instead of a labeled block, and it casts the root only after the editor is found.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.comment.CommentEditor;

public final class ViewCommonEditoerBinding implements ViewBinding {
    @NonNull
    public final CommentEditor editor;

    @NonNull
    public final ConstraintLayout rootView;

    public ViewCommonEditoerBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommentEditor editor) {
        this.rootView = rootView;
        this.editor = editor;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommonEditoerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommonEditoerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so layout params come from parent without attaching;
        // addView then attaches when requested, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_common_editoer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommonEditoerBinding bind(@NonNull View rootView) {
        int id = R.id.editor;
        CommentEditor editor = ViewBindings.findChildViewById(rootView, id);
        if (editor == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
            );
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after the editor
        // check has passed.
        return new ViewCommonEditoerBinding((ConstraintLayout) rootView, editor);
    }

}
