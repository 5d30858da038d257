/*
 * Binds a row layout with eleven required child views to a typed holder: three constraint layouts,
 * two image views, a CircleImageView, a divider view and four text views. inflate creates the row
 * and always routes it through bind. bind checks each child in a fixed order and builds the holder
 * only when all eleven are present. A failure surfaces as a NullPointerException that carries the
 * missing child's resource name. The fields are public and final, so callers read views directly
 * and cannot swap them after binding.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.base.utils.widget.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMessageFollowBinding implements ViewBinding {
    /**
     * The inflated row itself; getRoot returns the same object.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout layoutFirst;
    public final ConstraintLayout layoutSecond;
    public final ConstraintLayout layoutThird;
    public final ImageView icon;
    public final TextView nameText;
    /**
     * Held as CircleImageView from the shared widget package; bind casts the found view to this
     * type, so the layout must declare that class or a subclass or binding throws
     * ClassCastException.
     */
    public final CircleImageView avatar;
    public final ImageView badge;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;

    public ItemMessageFollowBinding(ConstraintLayout rootView, ConstraintLayout layoutFirst, ConstraintLayout layoutSecond, ConstraintLayout layoutThird, ImageView icon, TextView nameText, CircleImageView avatar, ImageView badge, View divider, TextView titleText, TextView subtitleText, TextView timeText) {
        this.rootView = rootView;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.icon = icon;
        this.nameText = nameText;
        this.avatar = avatar;
        this.badge = badge;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes false to inflate so the result is the row view and not the parent, then attaches
     * manually when asked; with attachToParent true, parent must not be null.
     */
    public static ItemMessageFollowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558561, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each lookup searches below rootView; the nesting means a later child is only looked up if
     * every earlier one was found.
     */
    public static ItemMessageFollowBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress. If layoutFirst, layoutSecond and
        // layoutThird are found but icon is not, id already holds icon's ID when control falls
        // through to the throw.
        int id = 2131362234;
        ConstraintLayout layoutFirst = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362234);
        if (layoutFirst != null) {
            id = 2131362235;
            ConstraintLayout layoutSecond = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362235);
            if (layoutSecond != null) {
                id = 2131362236;
                ConstraintLayout layoutThird = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131362236);
                if (layoutThird != null) {
                    id = 2131362237;
                    ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, 2131362237);
                    if (icon != null) {
                        id = 2131362240;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362240);
                        if (nameText != null) {
                            id = 2131362399;
                            // Casts to CircleImageView; if the view carrying this ID has another
                            // type, this throws ClassCastException instead of the
                            // NullPointerException below.
                            CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, 2131362399);
                            if (avatar != null) {
                                id = 2131362348;
                                ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, 2131362348);
                                if (badge != null) {
                                    id = 2131362830;
                                    View divider = ViewBindings.findChildViewById(rootView, 2131362830);
                                    if (divider != null) {
                                        id = 2131362987;
                                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, 2131362987);
                                        if (titleText != null) {
                                            id = 2131363094;
                                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, 2131363094);
                                            if (subtitleText != null) {
                                                id = 2131363095;
                                                TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363095);
                                                if (timeText != null) {
                                                    // The root is cast to ConstraintLayout only here,
                                                    // after all eleven children have been found, so a
                                                    // root of a different type fails last.
                                                    return new ItemMessageFollowBinding((ConstraintLayout) rootView, layoutFirst, layoutSecond, layoutThird, icon, nameText, avatar, badge, divider, titleText, subtitleText, timeText);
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
        // Only a null lookup leads here; the message uses the resource name of the last ID tried,
        // not the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root's layout params are not applied against one and the
     * row is not attached anywhere.
     */
    public static ItemMessageFollowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
