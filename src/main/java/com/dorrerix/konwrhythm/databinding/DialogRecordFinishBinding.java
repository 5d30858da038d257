/*
 * Gives typed access to the dialog_record_finish layout. inflate builds the view tree, and bind
 * collects two divider views and three text views under the root, throwing a NullPointerException
 * that names the first missing one. The root ConstraintLayout is exposed both through rootView and
 * through contentLayout, because bind fills both with the same object.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DialogRecordFinishBinding implements ViewBinding {
    public final TextView btnGoToPlayback;
    /**
     * Refers to the same ConstraintLayout as rootView. bind does no separate lookup for it.
     */
    public final ConstraintLayout contentLayout;
    public final View dividerHorizontal1;
    public final View dividerHorizontal2;
    public final TextView hintSavedToAlbum;
    public final TextView hintSourcePath;
    public final ConstraintLayout rootView;

    public DialogRecordFinishBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view, View view2, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.dividerHorizontal1 = view;
        this.dividerHorizontal2 = view2;
        this.hintSavedToAlbum = textView;
        this.hintSourcePath = textView2;
        this.btnGoToPlayback = textView3;
    }

    public static DialogRecordFinishBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, since addView is called on it. The layout is
     * inflated without attaching and added afterwards.
     */
    public static DialogRecordFinishBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_record_finish, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogRecordFinishBinding bind(View view) {
        // The root is cast before any child lookup. A layout whose root is not a ConstraintLayout
        // therefore fails with a ClassCastException before any missing-view check.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i holds the ID currently being looked up, so the final throw names the first view that
        // was not found.
        int i = 2131362847;
        View divider1 = ViewBindings.findChildViewById(view, 2131362847);
        if (divider1 != null) {
            i = 2131362848;
            View divider2 = ViewBindings.findChildViewById(view, 2131362848);
            if (divider2 != null) {
                i = 2131363102;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363102);
                if (textView != null) {
                    i = 2131363122;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363122);
                    if (textView2 != null) {
                        i = 2131363143;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363143);
                        if (textView3 != null) {
                            // constraintLayout fills both the root and contentLayout parameters.
                            // The three text views follow the constructor's order: saved-to-album
                            // hint, source-path hint, then the playback button.
                            return new DialogRecordFinishBinding(constraintLayout, constraintLayout, divider1, divider2, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only if a lookup returned null. i still holds that view's ID, which
        // getResourceName resolves for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
