/*
 * Ties the views of the popup_comment_operation layout to typed final fields so callers can reach
 * them without repeated lookups. Either inflate overload reads the layout and hands its root to
 * bind. bind looks up the five required children in turn and builds the object only when all of
 * them exist; otherwise it throws with the ID of the first one missing. getRoot returns the
 * ConstraintLayout root that the whole popup is shown from.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCommentOperationBinding implements ViewBinding {
    public final LinearLayout actionContainer;
    public final View divider;
    public final TextView firstText;
    public final TextView replyText;
    public final TextView reportText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopupCommentOperationBinding(androidx.constraintlayout.widget.ConstraintLayout root, TextView firstText,
                                        LinearLayout actionContainer, View divider, TextView replyText, TextView reportText) {
        this.rootLayout = root;
        this.firstText = firstText;
        this.actionContainer = actionContainer;
        this.divider = divider;
        this.replyText = replyText;
        this.reportText = reportText;
    }

    public static PopupCommentOperationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and parent only supplies layout params for the
     * root. The root is then added by hand when attachToParent is true, so a true flag with a null
     * parent throws NullPointerException at addView.
     */
    public static PopupCommentOperationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_comment_operation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopupCommentOperationBinding bind(View rootView) {
        // id always holds the ID being searched, so when a lookup fails the exception names
        // exactly that view. For example, if firstText is found but container is not, id is left
        // at container and the message ends with its resource name.
        int id = R.id.firstText;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.container;
            LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (actionContainer != null) {
                id = R.id.top_divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // replyText is read from label_two, reportText from label_four,
                    // actionContainer from container and divider from top_divider, so renaming any
                    // of these IDs in the layout has to be matched here.
                    id = R.id.label_two;
                    TextView replyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (replyText != null) {
                        id = R.id.label_four;
                        TextView reportText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (reportText != null) {
                            return new PopupCommentOperationBinding((ConstraintLayout) rootView, firstText,
                                    actionContainer, divider, replyText, reportText);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
