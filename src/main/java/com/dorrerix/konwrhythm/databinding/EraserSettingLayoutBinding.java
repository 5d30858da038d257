/*
 * Builds a typed holder for the eraser settings layout, whose root is a ConstraintLayout. The
 * inflate overloads load that layout and pass the new root view to bind. bind can also be called
 * directly on a view that was already inflated. bind looks up every child the holder exposes by
 * resource id and hands them to the constructor. Binding either returns an object whose fields are
 * all non-null or throws, naming the first child it could not find.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

/**
 * Several fields are typed only as View, so whatever widget class sits under those ids is accepted
 * without a narrowing cast.
 */
public final class EraserSettingLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout eraserButtonContainer;
    public final View eraserFirstUpTextView;
    public final View eraserFirstUpView;
    public final Space eraserSecondRect;
    public final TextView eraserTextView;
    public final ImageFilterView eraserThirdSwitch1;
    public final View eraserThirdTextView;
    public final ImageFilterView eraserThirdUpView2;
    public final View eraserThirdView1;
    public final ImageFilterView eraserThirdView2;
    public final View switch3View;

    /**
     * Stores the views exactly as given, with no checks; only bind ensures that none is null and
     * that each was found under rootView.
     */
    public EraserSettingLayoutBinding(ConstraintLayout rootView, LinearLayout eraserButtonContainer, View eraserFirstUpTextView, View eraserFirstUpView, Space eraserSecondRect, TextView eraserTextView, ImageFilterView eraserThirdSwitch1, View eraserThirdTextView, ImageFilterView eraserThirdUpView2, View eraserThirdView1, ImageFilterView eraserThirdView2, View switch3View) {
        this.rootView = rootView;
        this.eraserButtonContainer = eraserButtonContainer;
        this.eraserFirstUpTextView = eraserFirstUpTextView;
        this.eraserFirstUpView = eraserFirstUpView;
        this.eraserSecondRect = eraserSecondRect;
        this.eraserTextView = eraserTextView;
        this.eraserThirdSwitch1 = eraserThirdSwitch1;
        this.eraserThirdTextView = eraserThirdTextView;
        this.eraserThirdUpView2 = eraserThirdUpView2;
        this.eraserThirdView1 = eraserThirdView1;
        this.eraserThirdView2 = eraserThirdView2;
        this.switch3View = switch3View;
    }

    /**
     * Looks up eleven children in a fixed order, each nested inside the previous null check, so
     * the constructor runs only when all of them are present. ViewBindings.findChildViewById
     * searches the view's descendants and returns null on a miss. A view of the wrong class under
     * an id fails at its cast with a ClassCastException instead.
     */
    public static EraserSettingLayoutBinding bind(View view) {
        // id always holds the id of the lookup being tried. For example, if
        // eraser_button_container is found but eraser_first_up_text_view is not, id was set to the
        // latter just before that lookup, and the exception names it.
        int id = R.id.eraser_button_container;
        LinearLayout eraserButtonContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.eraser_button_container);
        if (eraserButtonContainer != null) {
            id = R.id.eraser_first_up_text_view;
            View eraserFirstUpTextView = ViewBindings.findChildViewById(view, R.id.eraser_first_up_text_view);
            if (eraserFirstUpTextView != null) {
                id = R.id.eraser_first_up_view;
                View eraserFirstUpView = ViewBindings.findChildViewById(view, R.id.eraser_first_up_view);
                if (eraserFirstUpView != null) {
                    id = R.id.eraser_second_rect;
                    Space space = (Space) ViewBindings.findChildViewById(view, R.id.eraser_second_rect);
                    if (space != null) {
                        id = R.id.eraser_text_view;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.eraser_text_view);
                        if (textView != null) {
                            id = R.id.eraser_third_switch_1;
                            ImageFilterView eraserThirdSwitch1 = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.eraser_third_switch_1);
                            if (eraserThirdSwitch1 != null) {
                                id = R.id.eraser_third_text_view;
                                View eraserThirdTextView = ViewBindings.findChildViewById(view, R.id.eraser_third_text_view);
                                if (eraserThirdTextView != null) {
                                    id = R.id.eraser_third_up_view_2;
                                    ImageFilterView eraserThirdUpView2 = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.eraser_third_up_view_2);
                                    if (eraserThirdUpView2 != null) {
                                        id = R.id.eraser_third_view_1;
                                        View eraserThirdView1 = ViewBindings.findChildViewById(view, R.id.eraser_third_view_1);
                                        if (eraserThirdView1 != null) {
                                            id = R.id.eraser_third_view_2;
                                            ImageFilterView eraserThirdView2 = (ImageFilterView) ViewBindings.findChildViewById(view, R.id.eraser_third_view_2);
                                            if (eraserThirdView2 != null) {
                                                id = R.id.swtich_3_view;
                                                View switch3View = ViewBindings.findChildViewById(view, R.id.swtich_3_view);
                                                if (switch3View != null) {
                                                    // The root is cast only here, after every child was
                                                    // found; a root that is not a ConstraintLayout
                                                    // throws ClassCastException rather than the
                                                    // missing-view message.
                                                    return new EraserSettingLayoutBinding((ConstraintLayout) view, eraserButtonContainer, eraserFirstUpTextView, eraserFirstUpView, space, textView, eraserThirdSwitch1, eraserThirdTextView, eraserThirdUpView2, eraserThirdView1, eraserThirdView2, switch3View);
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
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // full package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is
     * attached nowhere.
     */
    public static EraserSettingLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static EraserSettingLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the new root itself; a parent,
        // when given, only supplies layout params.
        View view = layoutInflater.inflate(R.layout.eraser_setting_layout, viewGroup, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, or addView throws a
            // NullPointerException.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view that bind received, which is the one to place in a window or return as
        // a fragment's view.
        return this.rootView;
    }
}
