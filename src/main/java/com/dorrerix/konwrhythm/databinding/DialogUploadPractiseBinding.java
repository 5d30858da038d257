/*
 * Binds the dialog_upload_practise layout to typed fields: a RecyclerView, two text views and a
 * footer ConstraintLayout found under the root ConstraintLayout. inflate builds the tree, and bind
 * fills the fields, throwing a NullPointerException that names the first child it cannot find. The
 * root is stored twice, as rootView and as li, because bind passes the same object for both.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DialogUploadPractiseBinding implements ViewBinding {
    public final ConstraintLayout footerLayout;
    /**
     * Always the same object as rootView. bind does no lookup of its own for it.
     */
    public final ConstraintLayout li;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;
    public final TextView tvHint;
    public final TextView tvTitle;

    public DialogUploadPractiseBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, RecyclerView recyclerView, TextView textView, TextView textView2, ConstraintLayout constraintLayout3) {
        this.rootView = constraintLayout;
        this.li = constraintLayout2;
        this.recyclerView = recyclerView;
        this.tvTitle = textView;
        this.tvHint = textView2;
        this.footerLayout = constraintLayout3;
    }

    public static DialogUploadPractiseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated without attaching, and the root is added to viewGroup only when z is
     * true. A non-null viewGroup is needed in that case.
     */
    public static DialogUploadPractiseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_upload_practise, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogUploadPractiseBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // a ClassCastException ahead of any missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = 2131362737;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131362737);
        if (recyclerView != null) {
            i = 2131363160;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363160);
            if (textView != null) {
                i = 2131363164;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363164);
                if (textView2 != null) {
                    i = 2131363165;
                    // The footer is itself a ConstraintLayout looked up by ID, distinct from the
                    // root, and is cast here.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363165);
                    if (constraintLayout2 != null) {
                        // The root is passed twice, for rootView and for li. Then come the list,
                        // title, hint and footer, in the constructor's order.
                        return new DialogUploadPractiseBinding(constraintLayout, constraintLayout, recyclerView, textView, textView2, constraintLayout2);
                    }
                }
            }
        }
        // i holds the ID of the lookup that returned null, and getResourceName gives its name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
