/*
 * Binds a row layout whose root is itself a ConstraintLayout to a typed holder for that root and
 * four required child views. inflate creates the row and hands it to bind. bind casts the root
 * first, looks the children up in a fixed order, and throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.view.BolderHeadView;
import com.dorrerix.konwrhythm.view.FollowTextViewBtn;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPersonalFollowerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Always the same object as rootView: bind takes it from the root instead of looking it up by
     * ID.
     */
    public final ConstraintLayout layout;
    public final BolderHeadView avatar;
    public final TextView nameText;
    public final TextView descText;
    public final FollowTextViewBtn followButton;

    public ItemPersonalFollowerBinding(ConstraintLayout rootView, ConstraintLayout layout, BolderHeadView avatar, TextView nameText, TextView descText, FollowTextViewBtn followButton) {
        this.rootView = rootView;
        this.layout = layout;
        this.avatar = avatar;
        this.nameText = nameText;
        this.descText = descText;
        this.followButton = followButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes false so the returned view is the row itself, then adds it to parent only when asked;
     * a true flag with a null parent fails in addView.
     */
    public static ItemPersonalFollowerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131558565, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemPersonalFollowerBinding bind(View rootView) {
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once, even if every child is present.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        // id tracks the lookup in progress; for example, if avatar and nameText are found but
        // descText is not, the message names descText.
        int id = 2131362418;
        // Typed as the app's BolderHeadView; a view of another class under this ID throws
        // ClassCastException rather than the missing-view error.
        BolderHeadView avatar = (BolderHeadView) ViewBindings.findChildViewById(rootView, 2131362418);
        if (avatar != null) {
            id = 2131363017;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363017);
            if (nameText != null) {
                id = 2131363018;
                TextView descText = (TextView) ViewBindings.findChildViewById(rootView, 2131363018);
                if (descText != null) {
                    id = 2131363115;
                    FollowTextViewBtn followButton = (FollowTextViewBtn) ViewBindings.findChildViewById(rootView, 2131363115);
                    if (followButton != null) {
                        // layout is passed twice, once as rootView and once as the layout field,
                        // so both fields point to the same view.
                        return new ItemPersonalFollowerBinding(layout, layout, avatar, nameText, descText, followButton);
                    }
                }
            }
        }
        // Only a null lookup leads here; the message carries the resource name, not the numeric
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, leaving the row detached.
     */
    public static ItemPersonalFollowerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
