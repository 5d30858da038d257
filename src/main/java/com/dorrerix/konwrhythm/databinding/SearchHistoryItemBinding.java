/*
 * Binds the search_history_item layout's icon and keyword text. inflate builds the tree and passes
 * the root to bind, which finds the two required children and throws, naming the first missing ID,
 * if either is absent. The root ConstraintLayout fills both rootLayout and contentLayout, so the
 * two fields hold one view.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchHistoryItemBinding implements ViewBinding {
    public final ImageView iconImage;
    public final ConstraintLayout contentLayout;
    public final TextView keywordText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchHistoryItemBinding(androidx.constraintlayout.widget.ConstraintLayout root, ImageView iconImage,
                                    ConstraintLayout contentLayout, TextView keywordText) {
        this.rootLayout = root;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.keywordText = keywordText;
    }

    public static SearchHistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is never attached by the inflater itself; with attachToParent true it is added via
     * addView, which needs a non-null parent.
     */
    public static SearchHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * iconImage is read from R.id.historyIconImage. The root is cast right after the icon is found
     * and before keywordText is searched, so a root that is not a ConstraintLayout throws
     * ClassCastException even when keywordText is missing.
     */
    public static SearchHistoryItemBinding bind(View rootView) {
        int id = R.id.historyIconImage;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (iconImage != null) {
            ConstraintLayout root = (ConstraintLayout) rootView;
            id = R.id.keywordText;
            TextView keywordText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (keywordText != null) {
                // root is passed twice, filling both rootLayout and contentLayout with the same
                // view.
                return new SearchHistoryItemBinding(root, iconImage, root, keywordText);
            }
        }
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
