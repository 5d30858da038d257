/*
 * Binds the popup_pdf_more layout to typed final fields: eleven ImageTextButton actions, two Space
 * spacers, a title, a switch row made of a nested ConstraintLayout and a SwitchCompat, a summary
 * and a hint text, and two dividers. Both inflate overloads build the view tree and send its root
 * to bind. bind searches for twenty required children in a fixed nested order and constructs the
 * binding only when every one was found. If any is missing, control falls out of the nesting to a
 * single throw that names the first missing ID. getRoot hands back the outer ConstraintLayout,
 * which callers show as the popup content.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.ImageTextButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupPdfMoreBinding implements ViewBinding {
    /**
     * The eleven action buttons are declared in string order (1, 10, 11, 2 and so on) but are
     * filled by number in the constructor and in bind. Go by the number in the name, not by the
     * position in this list.
     */
    public final ImageTextButton actionButton1;
    public final ImageTextButton actionButton10;
    public final ImageTextButton actionButton11;
    public final ImageTextButton actionButton2;
    public final ImageTextButton actionButton3;
    public final ImageTextButton actionButton4;
    public final ImageTextButton actionButton5;
    public final ImageTextButton actionButton6;
    public final ImageTextButton actionButton7;
    public final ImageTextButton actionButton8;
    public final ImageTextButton actionButton9;
    /**
     * topSpace and bottomSpace are Space views, which take up room but draw nothing. They are
     * still required, so removing either from the layout makes bind throw.
     */
    public final Space bottomSpace;
    public final View bottomDivider;
    public final TextView hintText;
    /**
     * switchContainer is a ConstraintLayout below the root, found by its own ID and separate from
     * rootLayout. switchToggle is found by searching the root's whole subtree, so it is matched
     * whether or not it sits inside switchContainer.
     */
    public final ConstraintLayout switchContainer;
    public final SwitchCompat switchToggle;
    public final TextView summaryText;
    public final Space topSpace;
    public final TextView titleText;
    public final View topDivider;
    /**
     * rootLayout is the view passed to bind, cast to ConstraintLayout, and is the value getRoot
     * returns.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The constructor only stores its arguments. The guarantee that every field is non-null comes
     * from bind, which calls it only after all twenty lookups have succeeded.
     */
    public PopupPdfMoreBinding(androidx.constraintlayout.widget.ConstraintLayout root, ImageTextButton actionButton1,
                               ImageTextButton actionButton2, ImageTextButton actionButton3, ImageTextButton actionButton4,
                               ImageTextButton actionButton5, ImageTextButton actionButton6, ImageTextButton actionButton7,
                               ImageTextButton actionButton8, ImageTextButton actionButton9, ImageTextButton actionButton10,
                               ImageTextButton actionButton11, Space topSpace, Space bottomSpace, TextView titleText,
                               ConstraintLayout switchContainer, SwitchCompat switchToggle, TextView summaryText,
                               TextView hintText, View topDivider, View bottomDivider) {
        this.rootLayout = root;
        this.actionButton1 = actionButton1;
        this.actionButton2 = actionButton2;
        this.actionButton3 = actionButton3;
        this.actionButton4 = actionButton4;
        this.actionButton5 = actionButton5;
        this.actionButton6 = actionButton6;
        this.actionButton7 = actionButton7;
        this.actionButton8 = actionButton8;
        this.actionButton9 = actionButton9;
        this.actionButton10 = actionButton10;
        this.actionButton11 = actionButton11;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
        this.titleText = titleText;
        this.switchContainer = switchContainer;
        this.switchToggle = switchToggle;
        this.summaryText = summaryText;
        this.hintText = hintText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * This form inflates with no parent, so no parent-specific LayoutParams are created for the
     * root. Use the three-argument form when a parent is known.
     */
    public static PopupPdfMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches here; parent, when given, only supplies LayoutParams for the root.
     * When attachToParent is true the root is added with addView, which needs parent to be
     * non-null.
     */
    public static PopupPdfMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.popup_pdf_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty lookups run strictly in the written order, each nested in the success of the one
     * before. id is reassigned just before each lookup, so it always names the view being
     * searched. For example, with buttons 1 to 11 present but top_space absent, id is set to
     * top_space and that lookup returns null. Every later branch is then skipped, and control
     * falls through to the throw with top_space in the message.
     */
    public static PopupPdfMoreBinding bind(View rootView) {
        int id = R.id.action_button_1;
        // The result is cast to ImageTextButton before the null check. A view with this ID but of
        // another type throws ClassCastException here rather than the missing-view error.
        ImageTextButton actionButton1 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
        if (actionButton1 != null) {
            id = R.id.action_button_2;
            ImageTextButton actionButton2 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton2 != null) {
                id = R.id.action_button_3;
                ImageTextButton actionButton3 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                if (actionButton3 != null) {
                    id = R.id.action_button_4;
                    ImageTextButton actionButton4 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                    if (actionButton4 != null) {
                        id = R.id.action_button_5;
                        ImageTextButton actionButton5 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                        if (actionButton5 != null) {
                            id = R.id.action_button_6;
                            ImageTextButton actionButton6 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                            if (actionButton6 != null) {
                                id = R.id.action_button_7;
                                ImageTextButton actionButton7 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                                if (actionButton7 != null) {
                                    id = R.id.action_button_8;
                                    ImageTextButton actionButton8 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                                    if (actionButton8 != null) {
                                        id = R.id.action_button_9;
                                        ImageTextButton actionButton9 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                                        if (actionButton9 != null) {
                                            id = R.id.action_button_10;
                                            ImageTextButton actionButton10 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                                            if (actionButton10 != null) {
                                                id = R.id.action_button_11;
                                                ImageTextButton actionButton11 = (ImageTextButton) ViewBindings.findChildViewById(rootView, id);
                                                if (actionButton11 != null) {
                                                    // After the eleven buttons come the two spaces and
                                                    // the title, then the switch row, the texts and the
                                                    // dividers. Adding a required view means adding a
                                                    // branch at the chosen depth and a matching
                                                    // constructor argument.
                                                    id = R.id.top_space;
                                                    Space topSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                                    if (topSpace != null) {
                                                        id = R.id.bottom_space;
                                                        Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
                                                        if (bottomSpace != null) {
                                                            id = R.id.title_text;
                                                            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (titleText != null) {
                                                                id = R.id.switch_container;
                                                                // The cast is made to ConstraintLayout, so the
                                                                // switch row must stay that type in the layout; any
                                                                // other view type under this ID fails with
                                                                // ClassCastException.
                                                                ConstraintLayout switchContainer =
                                                                        (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (switchContainer != null) {
                                                                    id = R.id.switch_toggle;
                                                                    // SwitchCompat is the AppCompat switch. bind only
                                                                    // finds it and does not read or set its checked
                                                                    // state.
                                                                    SwitchCompat switchToggle =
                                                                            (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                    if (switchToggle != null) {
                                                                        id = R.id.summary_text;
                                                                        TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (summaryText != null) {
                                                                            id = R.id.hint_text;
                                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (hintText != null) {
                                                                                id = R.id.top_divider;
                                                                                // The two dividers are typed as plain View, so no
                                                                                // cast is made and any view with these IDs is
                                                                                // accepted.
                                                                                View topDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                if (topDivider != null) {
                                                                                    id = R.id.bottom_divider;
                                                                                    View bottomDivider =
                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                    if (bottomDivider != null) {
                                                                                        // Only here, with all twenty children found, is
                                                                                        // rootView cast to ConstraintLayout. The arguments
                                                                                        // follow the constructor's parameter order, which
                                                                                        // differs from the field order above, so match them
                                                                                        // by position when editing.
                                                                                        return new PopupPdfMoreBinding(
                                                                                                (ConstraintLayout) rootView,
                                                                                                actionButton1,
                                                                                                actionButton2,
                                                                                                actionButton3,
                                                                                                actionButton4,
                                                                                                actionButton5,
                                                                                                actionButton6,
                                                                                                actionButton7,
                                                                                                actionButton8,
                                                                                                actionButton9,
                                                                                                actionButton10,
                                                                                                actionButton11,
                                                                                                topSpace,
                                                                                                bottomSpace,
                                                                                                titleText,
                                                                                                switchContainer,
                                                                                                switchToggle,
                                                                                                summaryText,
                                                                                                hintText,
                                                                                                topDivider,
                                                                                                bottomDivider);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached whenever any branch failed. getResourceName gives the saved id in
        // package:id/entry form for the message. The exception type is NullPointerException, so a
        // caller catching a different type will not see it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * This returns the same ConstraintLayout that bind received, narrowing the View return type of
     * ViewBinding.getRoot.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
