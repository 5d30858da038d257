/*
 * Gives typed access to the popup_community_more layout: a top divider, a LinearLayout container,
 * four item views and five text labels. The inflate overloads inflate the layout and pass its root
 * to bind. bind looks up all eleven required children in a fixed order and either builds the
 * binding from them or throws, naming the first one it could not find. getRoot returns the
 * ConstraintLayout root, which the caller displays as the popup.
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

public final class PopupCommunityMoreBinding implements ViewBinding {
    public final LinearLayout container;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    /**
     * There are four item views but five labels, so labelFive has no matching item field. The
     * items are typed only as View and carry no subtype.
     */
    public final View itemOne;
    public final View itemTwo;
    public final View itemThree;
    public final View itemFour;
    public final View topDivider;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopupCommunityMoreBinding(androidx.constraintlayout.widget.ConstraintLayout root, View topDivider,
                                     LinearLayout container, View itemOne, View itemTwo, View itemThree, View itemFour,
                                     TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        this.rootLayout = root;
        this.topDivider = topDivider;
        this.container = container;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    public static PopupCommunityMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater with attach set to false, so the root gets LayoutParams
     * built from parent but is not added to it. Attaching is done separately by addView, which
     * needs a non-null parent when attachToParent is true.
     */
    public static PopupCommunityMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_community_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only after the previous one succeeded, so at most eleven searches run and
     * the first absent view stops the chain. For example, if item_three is missing, item_four and
     * all five labels are never searched, and id is left at item_three.
     */
    public static PopupCommunityMoreBinding bind(View rootView) {
        // topDivider is looked up under R.id.top_line, not top_divider, so search the layout by
        // this ID rather than by the field name.
        int id = R.id.top_line;
        View topDivider = ViewBindings.findChildViewById(rootView, id);
        if (topDivider != null) {
            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.item_one;
                View itemOne = ViewBindings.findChildViewById(rootView, id);
                if (itemOne != null) {
                    id = R.id.item_two;
                    View itemTwo = ViewBindings.findChildViewById(rootView, id);
                    if (itemTwo != null) {
                        id = R.id.item_three;
                        View itemThree = ViewBindings.findChildViewById(rootView, id);
                        if (itemThree != null) {
                            id = R.id.item_four;
                            View itemFour = ViewBindings.findChildViewById(rootView, id);
                            if (itemFour != null) {
                                id = R.id.label_one;
                                TextView labelOne = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (labelOne != null) {
                                    id = R.id.label_two;
                                    TextView labelTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (labelTwo != null) {
                                        id = R.id.label_three;
                                        TextView labelThree = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (labelThree != null) {
                                            id = R.id.label_four;
                                            TextView labelFour = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (labelFour != null) {
                                                id = R.id.label_five;
                                                TextView labelFive = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (labelFive != null) {
                                                    // rootView is cast to ConstraintLayout only here,
                                                    // after every child was found. A root of another
                                                    // type therefore throws ClassCastException instead
                                                    // of the missing-view error.
                                                    return new PopupCommunityMoreBinding((ConstraintLayout) rootView,
                                                            topDivider, container, itemOne, itemTwo, itemThree, itemFour,
                                                            labelOne, labelTwo, labelThree, labelFour, labelFive);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the saved id
        // into a name of the form package:id/entry, which is appended to the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
