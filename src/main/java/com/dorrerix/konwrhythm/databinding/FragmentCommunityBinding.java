/*
 * Binds the community layout, whose root is a ConstraintLayout holding a title, a CommentEditor, a
 * RecyclerView, two FrameLayouts and three texts. inflate loads the layout and calls bind. bind
 * looks up each required child in turn and throws, naming the first one missing. When it succeeds
 * every field is non-null. headerLayout is never looked up: bind passes the root itself for it, so
 * headerLayout and rootView are the same object.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.comment.CommentEditor;

/**
 * Fields map to ids with different names: titleText comes from comment_bar_title and countText
 * from top_text. likeText and shareText come from top_text_like and top_text_share. topFrame comes
 * from top_decoration and bottomFrame from top_decoration_up.
 */
public final class FragmentCommunityBinding implements ViewBinding {
    public final CommentEditor commentEditor;
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final LinearLayout footerLayout;
    public final ConstraintLayout headerLayout;
    public final TextView likeText;
    public final TextView shareText;
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final FrameLayout topFrame;
    public final FrameLayout bottomFrame;
    public final TextView titleText;

    /**
     * Parameter order differs from field order, and several parameters share a type. A swapped
     * argument would compile, so callers must follow this signature exactly, as bind does.
     */
    public FragmentCommunityBinding(ConstraintLayout rootView, TextView titleText, CommentEditor commentEditor, ConstraintLayout contentLayout, ConstraintLayout headerLayout, LinearLayout footerLayout, RecyclerView recyclerView, FrameLayout topFrame, FrameLayout bottomFrame, TextView countText, TextView likeText, TextView shareText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.commentEditor = commentEditor;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.recyclerView = recyclerView;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.countText = countText;
        this.likeText = likeText;
        this.shareText = shareText;
    }

    public static FragmentCommunityBinding bind(View view) {
        // id tracks the lookup in progress so the exception names the view that came back null.
        // For example, with the title and editor present but content_layout absent, id ends at
        // content_layout.
        int id = R.id.comment_bar_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.comment_bar_title);
        if (titleText != null) {
            id = R.id.comment_editor;
            CommentEditor commentEditor = (CommentEditor) ViewBindings.findChildViewById(view, R.id.comment_editor);
            if (commentEditor != null) {
                id = R.id.content_layout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
                if (contentLayout != null) {
                    // The root cast sits between lookups: it runs only once the first three
                    // children are found. It throws ClassCastException, not the missing-view
                    // exception, if the root is not a ConstraintLayout.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    id = R.id.footer_layout;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.footer_layout);
                    if (linearLayout != null) {
                        id = R.id.rv_community;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_community);
                        if (recyclerView != null) {
                            id = R.id.top_decoration;
                            FrameLayout topFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_decoration);
                            if (topFrame != null) {
                                id = R.id.top_decoration_up;
                                FrameLayout bottomFrame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.top_decoration_up);
                                if (bottomFrame != null) {
                                    id = R.id.top_text;
                                    TextView countText = (TextView) ViewBindings.findChildViewById(view, R.id.top_text);
                                    if (countText != null) {
                                        id = R.id.top_text_like;
                                        TextView likeText = (TextView) ViewBindings.findChildViewById(view, R.id.top_text_like);
                                        if (likeText != null) {
                                            id = R.id.top_text_share;
                                            TextView shareText = (TextView) ViewBindings.findChildViewById(view, R.id.top_text_share);
                                            if (shareText != null) {
                                                // constraintLayout is passed twice, once as the root
                                                // and once in the headerLayout slot.
                                                return new FragmentCommunityBinding(constraintLayout, titleText, commentEditor, contentLayout, constraintLayout, linearLayout, recyclerView, topFrame, bottomFrame, countText, likeText, shareText);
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
        // Only a null lookup reaches this line; the message carries the full resource name of the
        // id set just before it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static FragmentCommunityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCommunityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the inflater returns the layout root; attaching is done by hand
        // below.
        View view = layoutInflater.inflate(R.layout.fragment_community, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the root, which is also the object held in headerLayout.
        return this.rootView;
    }
}
