/*
 * Binds the search_collection_item layout: a cover image, a score cover, a RecyclerView, a
 * NestedScrollableHost, a Group, a collect button and three texts. inflate produces the view tree
 * and hands its root to bind. bind checks nine children in order and, if any is absent, throws
 * with the first missing ID. The root ConstraintLayout is stored twice, as rootLayout and as
 * contentLayout, so both fields and getRoot give the same view.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.utils.NestedScrollableHost;
import com.dorrerix.konwrhythm.view.AiImageView;
import com.dorrerix.konwrhythm.view.CollectingTextBtn;
import com.dorrerix.konwrhythm.view.ScoreCoverImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchCollectionItemBinding implements ViewBinding {
    public final AiImageView coverImage;
    /**
     * contentLayout is never looked up by ID; bind passes the root for it. contentLayout and
     * rootLayout are therefore the same object, and changes made through one are seen through the
     * other.
     */
    public final ConstraintLayout contentLayout;
    /**
     * authorText comes from R.id.keywordText and titleText from R.id.collectionTitleText. The
     * field names and IDs differ, so match by ID when editing the layout.
     */
    public final TextView authorText;
    public final TextView titleText;
    public final TextView countText;
    public final CollectingTextBtn collectButton;
    /**
     * itemGroup is a ConstraintLayout Group, a helper that applies its visibility to the views it
     * references. It must still be present, or bind throws.
     */
    public final Group itemGroup;
    public final RecyclerView recyclerView;
    public final NestedScrollableHost scrollHost;
    public final ScoreCoverImageView scoreCover;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The parameters follow lookup order, except that root comes first and appears again in the
     * contentLayout position.
     */
    public SearchCollectionItemBinding(androidx.constraintlayout.widget.ConstraintLayout root,
                                       AiImageView coverImage,
                                       ScoreCoverImageView scoreCover,
                                       RecyclerView recyclerView,
                                       NestedScrollableHost scrollHost,
                                       ConstraintLayout contentLayout,
                                       Group itemGroup,
                                       CollectingTextBtn collectButton,
                                       TextView titleText,
                                       TextView authorText,
                                       TextView countText) {
        this.rootLayout = root;
        this.coverImage = coverImage;
        this.scoreCover = scoreCover;
        this.recyclerView = recyclerView;
        this.scrollHost = scrollHost;
        this.contentLayout = contentLayout;
        this.itemGroup = itemGroup;
        this.collectButton = collectButton;
        this.titleText = titleText;
        this.authorText = authorText;
        this.countText = countText;
    }

    public static SearchCollectionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; parent only supplies LayoutParams. attachToParent true then calls
     * addView on parent, so parent must be non-null in that case.
     */
    public static SearchCollectionItemBinding inflate(LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_collection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine lookups run in a fixed order: coverImage, scoreCover, recyclerView, scrollHost,
     * itemGroup, collectButton, collectionTitleText, keywordText, countText. Each is nested in the
     * success of the one before, and id is set before each. If collectButton is missing, for
     * example, the three texts are never searched and the message names collectButton.
     */
    public static SearchCollectionItemBinding bind(View rootView) {
        int id = R.id.coverImage;
        AiImageView coverImage = (AiImageView) ViewBindings.findChildViewById(rootView, id);
        if (coverImage != null) {
            id = R.id.scoreCover;
            ScoreCoverImageView scoreCover =
                    (ScoreCoverImageView) ViewBindings.findChildViewById(rootView, id);
            if (scoreCover != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView =
                        (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.scrollHost;
                    NestedScrollableHost scrollHost =
                            (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
                    if (scrollHost != null) {
                        // Unlike most bindings here, the root is cast midway, right after
                        // scrollHost is found. A root of the wrong type therefore throws
                        // ClassCastException before itemGroup and the remaining views are
                        // searched.
                        ConstraintLayout root = (ConstraintLayout) rootView;
                        id = R.id.itemGroup;
                        Group itemGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                        if (itemGroup != null) {
                            id = R.id.collectButton;
                            CollectingTextBtn collectButton =
                                    (CollectingTextBtn) ViewBindings.findChildViewById(rootView, id);
                            if (collectButton != null) {
                                id = R.id.collectionTitleText;
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.keywordText;
                                    TextView authorText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (authorText != null) {
                                        id = R.id.countText;
                                        TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (countText != null) {
                                            // root appears twice in the arguments, once as the
                                            // binding's root and once as contentLayout.
                                            return new SearchCollectionItemBinding(
                                                    root,
                                                    coverImage,
                                                    scoreCover,
                                                    recyclerView,
                                                    scrollHost,
                                                    root,
                                                    itemGroup,
                                                    collectButton,
                                                    titleText,
                                                    authorText,
                                                    countText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only from a failed lookup; the saved id is turned into its
        // package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }
}
