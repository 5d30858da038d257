/*
 * Binds the dialog_select_mode layout to typed fields: three text views, three plain views and a
 * NumberPickerView, all found under a ConstraintLayout root. inflate builds the tree from the
 * layout resource, and bind resolves each child in a fixed order, throwing a NullPointerException
 * that names the first one missing. The root is cast only after every child is found, and getRoot
 * hands it back for display.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.dorrerix.konwrhythm.R;

public final class DialogSelectModeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View separator;
    public final TextView textSubtitle;
    public final TextView textTitle;
    public final TextView textTitleMode;
    /**
     * view, view2 and separator are all plain View fields, so nothing about their type tells them
     * apart. Only the constructor's argument order keeps them straight.
     */
    public final View view;
    public final View view2;
    public final NumberPickerView viewModeSelect;

    /**
     * Argument order is root, title, subtitle, the two plain views, separator, mode title, then
     * picker. It differs from the field declaration order, and bind must match it. Swapping two
     * same-typed arguments still compiles but binds the wrong view.
     */
    public DialogSelectModeBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, View view, View view2, View view3, TextView textView3, NumberPickerView numberPickerView) {
        this.rootView = constraintLayout;
        this.textTitle = textView;
        this.textSubtitle = textView2;
        this.view = view;
        this.view2 = view2;
        this.separator = view3;
        this.textTitleMode = textView3;
        this.viewModeSelect = numberPickerView;
    }

    public static DialogSelectModeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated without attaching, then added to viewGroup only when z is true. A
     * null viewGroup is only acceptable when z is false.
     */
    public static DialogSelectModeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_select_mode, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run one after another, and each is reached only when the previous one succeeded. i
     * is updated before each lookup, so after a failure it holds the ID that returned null.
     */
    public static DialogSelectModeBinding bind(View view) {
        int i = 2131361973;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361973);
        if (textView != null) {
            i = 2131362056;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362056);
            if (textView2 != null) {
                i = 2131362790;
                View firstView = ViewBindings.findChildViewById(view, 2131362790);
                if (firstView != null) {
                    i = 2131362791;
                    View secondView = ViewBindings.findChildViewById(view, 2131362791);
                    if (secondView != null) {
                        i = 2131362840;
                        View separatorView = ViewBindings.findChildViewById(view, 2131362840);
                        if (separatorView != null) {
                            i = 2131363065;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363065);
                            if (textView3 != null) {
                                i = 2131363210;
                                // The picker type comes from the numberpickerview library. A child
                                // with this ID that is some other view type fails here with a
                                // ClassCastException.
                                NumberPickerView numberPickerView = (NumberPickerView) ViewBindings.findChildViewById(view, 2131363210);
                                if (numberPickerView != null) {
                                    // The root cast to ConstraintLayout happens only here, after
                                    // all seven children have been found.
                                    return new DialogSelectModeBinding((ConstraintLayout) view, textView, textView2, firstView, secondView, separatorView, textView3, numberPickerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID in i into a readable name for the exception
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
