/*
 * Binds the fragment_media_comment layout: a title, a comment count, a comment list, an
 * empty-state block with its text, and an action area holding a CommentEditor and a comment action
 * text. Inflation passes the root to bind, which resolves eight children by id in declaration
 * order and wraps them with the root. The commentFooter field is not looked up by id at all: bind
 * assigns it the root itself, so rootView, getRoot() and commentFooter return one object.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.comment.CommentEditor;

public final class FragmentMediaCommentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView actionComment;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final CommentEditor actionTextField;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentEmpty;

  @NonNull
  public final ConstraintLayout commentFooter;

  @NonNull
  public final RecyclerView commentList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView title;

  /**
   * Accepts the footer as a separate argument, but bind passes the same object for rootView and
   * commentFooter; a caller building this directly may pass any views.
   */
  public FragmentMediaCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionComment, @NonNull ConstraintLayout actionContainer,
      @NonNull CommentEditor actionTextField, @NonNull TextView commentCount,
      @NonNull LinearLayout commentEmpty, @NonNull ConstraintLayout commentFooter,
      @NonNull RecyclerView commentList, @NonNull TextView emptyText, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionComment = actionComment;
    this.actionContainer = actionContainer;
    this.actionTextField = actionTextField;
    this.commentCount = commentCount;
    this.commentEmpty = commentEmpty;
    this.commentFooter = commentFooter;
    this.commentList = commentList;
    this.emptyText = emptyText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call so the returned view is the layout root; if attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_media_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go through ViewBindings.findChildViewById, which searches below the root and not the
    // root itself. commentFooter, being the root, is taken by a cast, so it can never trigger the
    // missing-view exception.
    missingId: {
      id = R.id.action_comment;
      TextView actionComment = ViewBindings.findChildViewById(rootView, id);
      if (actionComment == null) {
        break missingId;
      }

      id = R.id.action_container;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_text_field;
      CommentEditor actionTextField = ViewBindings.findChildViewById(rootView, id);
      if (actionTextField == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_empty;
      LinearLayout commentEmpty = ViewBindings.findChildViewById(rootView, id);
      if (commentEmpty == null) {
        break missingId;
      }

      // Casting rather than looking up means this step cannot break out of the block. It throws
      // ClassCastException only if the root is not a ConstraintLayout, the same condition as the
      // cast in the constructor call below.
      ConstraintLayout commentFooter = (ConstraintLayout) rootView;

      id = R.id.comment_list;
      RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
      if (commentList == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMediaCommentBinding((ConstraintLayout) rootView, actionComment,
          actionContainer, actionTextField, commentCount, commentEmpty, commentFooter, commentList,
          emptyText, title);
    }
    // Reached only through a break, with id naming the first absent view in the order above; for
    // example R.id.comment_list when every view before it exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
