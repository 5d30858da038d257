/*
 * Holds typed references to the views of the item_recommond layout, taken either from a fresh
 * inflation or from a root that is already inflated. Both inflate overloads end in bind. bind
 * looks up seven required children by resource id and only builds the binding once every one is
 * found; the first one that is missing aborts with a NullPointerException that names it. The
 * fields are final and set once in the constructor, so a binding always points into one inflated
 * tree.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.RoundConstraintLayout;

/** item_recommond.xml 对应的 ViewBinding，负责绑定推荐项控件。 */
public final class ItemRecommondBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a
     * layout whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundConstraintLayout cardLayout;

    /**
     * A Space draws nothing; it only takes up room among the constraints of the card.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatImageView avatarImage;

    @NonNull
    public final AppCompatImageView badgeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    /**
     * Stores the views exactly as given, with no checks; only bind guarantees that each one was
     * actually found under the root.
     */
    public ItemRecommondBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RoundConstraintLayout cardLayout,
            @NonNull Space spacer,
            @NonNull AppCompatImageView avatarImage,
            @NonNull AppCompatImageView badgeImage,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView countText
    ) {
        this.rootView = rootView;
        this.cardLayout = cardLayout;
        this.spacer = spacer;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root rather than inflating again, so repeated calls give the same
        // view.
        return rootView;
    }

    /** 解析 item_recommond 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemRecommondBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the layout_ attributes on the XML root are not turned into layout
        // params, and the view comes back detached.
        return inflate(inflater, null, false);
    }

    /** 解析 item_recommond 布局，并把视图映射到当前绑定对象上。 */
    @NonNull
    public static ItemRecommondBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent with attach set to false lets the inflater build layout params of the
        // parent's type while still returning the layout root itself, which bind needs; with true
        // it would return the parent instead.
        View root = inflater.inflate(R.layout.item_recommond, parent, false);
        if (attachToParent) {
            // attachToParent set to true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /** 把根视图中的控件映射到新的绑定对象上。 */
    @NonNull
    public static ItemRecommondBinding bind(@NonNull View rootView) {
        // 依次查找必需控件，缺失时跳出并报告其资源名。
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw with
        // id still holding the failed lookup. For example, if titleText is absent, id is
        // R.id.titleText and the lookups for subtitleText and countText never run.
        missingId: {
            id = R.id.cardLayout;
            RoundConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            return new ItemRecommondBinding((ConstraintLayout) rootView, cardLayout, spacer,
                    avatarImage, badgeImage, titleText, subtitleText, countText);
        }
        // getResourceName gives the full package:type/entry name, so the message shows a readable
        // resource name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
