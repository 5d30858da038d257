/*
 * Binds the search_collection_score_item layout, whose only required child is one TextView.
 * inflate builds the tree and calls bind, which finds that text view or throws naming its ID.
 * getRoot returns the ConstraintLayout root.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchCollectionScoreItemBinding implements ViewBinding {
    public final TextView scoreText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public SearchCollectionScoreItemBinding(androidx.constraintlayout.widget.ConstraintLayout root, TextView scoreText) {
        this.rootLayout = root;
        this.scoreText = scoreText;
    }

    public static SearchCollectionScoreItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, addView is called on parent, so parent must be non-null in that
     * case.
     */
    public static SearchCollectionScoreItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_collection_score_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single child the lookup is one null check. scoreText is read from
     * R.id.score_item_text, and the root is cast to ConstraintLayout only after that view is
     * found.
     */
    public static SearchCollectionScoreItemBinding bind(View rootView) {
        int id = R.id.score_item_text;
        TextView scoreText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (scoreText == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }
        return new SearchCollectionScoreItemBinding((ConstraintLayout) rootView, scoreText);
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
