/*
 * Binds the edit_info_activity layout, whose root is a NestedScrollView, to typed fields for its
 * text views, name and signature inputs, avatar, camera icon, two gender select views and top bar.
 * inflate builds the tree from the layout resource and passes it to bind. bind resolves thirteen
 * children in a fixed order and throws a NullPointerException naming the first one missing. The
 * root is cast to NestedScrollView only after every child is found, and getRoot returns it for
 * display.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.base.utils.widget.CircleImageView;
import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.mine.view.GenderSelectView;
import com.dorrerix.konwrhythm.record.view.TopBar;

public final class EditInfoActivityBinding implements ViewBinding {
    public final CircleImageView circleImageView;
    public final EditText etName;
    public final EditText etSignature;
    public final ImageView ivCamera;
    /**
     * maleView and nonBinaryView share the GenderSelectView type. Only the position of their
     * arguments in bind decides which found view lands in which field.
     */
    public final GenderSelectView maleView;
    public final GenderSelectView nonBinaryView;
    public final NestedScrollView rootView;
    public final Space space;
    /**
     * The textView fields are named by number, and those numbers do not match the constructor's
     * parameter numbers; see the constructor for the mapping.
     */
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView2;
    public final TextView textView7;
    public final TopBar topBar1;

    /**
     * Parameter names do not line up with field names. textView feeds textView7, textView2 to
     * textView4 feed textView12 to textView14, and textView5 feeds the field textView2. bind
     * passes its results in this order, so any change here must be mirrored there argument for
     * argument.
     */
    public EditInfoActivityBinding(NestedScrollView nestedScrollView, TextView textView, Space space, EditText editText, EditText editText2, GenderSelectView genderSelectView, CircleImageView circleImageView, ImageView imageView, GenderSelectView genderSelectView2, TopBar topBar, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = nestedScrollView;
        this.textView7 = textView;
        this.space = space;
        this.etName = editText;
        this.etSignature = editText2;
        this.maleView = genderSelectView;
        this.circleImageView = circleImageView;
        this.ivCamera = imageView;
        this.nonBinaryView = genderSelectView2;
        this.topBar1 = topBar;
        this.textView12 = textView2;
        this.textView13 = textView3;
        this.textView14 = textView4;
        this.textView2 = textView5;
    }

    public static EditInfoActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, the root is added to viewGroup, which must then be non-null. Otherwise the
     * view is returned unattached.
     */
    public static EditInfoActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.edit_info_activity, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup runs only after the previous one succeeds, and i is set before each so it names
     * the failing ID. The cast to NestedScrollView comes last, so a wrong root type shows as a
     * ClassCastException after all thirteen children have been found.
     */
    public static EditInfoActivityBinding bind(View view) {
        int i = 2131361947;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131361947);
        if (textView != null) {
            i = 2131361979;
            Space space = (Space) ViewBindings.findChildViewById(view, 2131361979);
            if (space != null) {
                i = 2131362153;
                EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131362153);
                if (editText != null) {
                    i = 2131362154;
                    EditText editText2 = (EditText) ViewBindings.findChildViewById(view, 2131362154);
                    if (editText2 != null) {
                        i = 2131362213;
                        GenderSelectView genderSelectView = (GenderSelectView) ViewBindings.findChildViewById(view, 2131362213);
                        if (genderSelectView != null) {
                            i = 2131362337;
                            // CircleImageView and the two custom views that follow come from other
                            // packages of the app. A child with the expected ID but another view
                            // type fails at its cast with a ClassCastException.
                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, 2131362337);
                            if (circleImageView != null) {
                                i = 2131362406;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362406);
                                if (imageView != null) {
                                    i = 2131362473;
                                    GenderSelectView genderSelectView2 = (GenderSelectView) ViewBindings.findChildViewById(view, 2131362473);
                                    if (genderSelectView2 != null) {
                                        i = 2131362951;
                                        TopBar topBar = (TopBar) ViewBindings.findChildViewById(view, 2131362951);
                                        if (topBar != null) {
                                            i = 2131363000;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363000);
                                            if (textView2 != null) {
                                                i = 2131363017;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363017);
                                                if (textView3 != null) {
                                                    i = 2131363108;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363108);
                                                    if (textView4 != null) {
                                                        i = 2131363018;
                                                        // This is the last lookup. Its result becomes the
                                                        // textView5 argument and so ends up in the field
                                                        // textView2.
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363018);
                                                        if (textView5 != null) {
                                                            // Arguments follow the constructor's parameter
                                                            // order, not the order of the field declarations.
                                                            return new EditInfoActivityBinding((NestedScrollView) view, textView, space, editText, editText2, genderSelectView, circleImageView, imageView, genderSelectView2, topBar, textView2, textView3, textView4, textView5);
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
        // Reached only after a null lookup. getResourceName turns the ID left in i into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
