/*
 * Wraps the sheet_community_header layout, giving typed final fields for its root and 28 child
 * views, including custom swipe, expandable-text and rounded-corner views. Both inflate overloads
 * pass through bind, which looks up 27 children by id in a fixed order. It reuses the root as the
 * comment layout and either returns a fully populated binding or throws naming the first id it
 * could not find. Callers then read the fields directly; the binding keeps no other state.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.CommunitySwipeContainer;
import com.dorrerix.konwrhythm.view.ExpendableTextView;
import com.dorrerix.konwrhythm.view.RoundConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SheetCommunityHeaderBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is the object getRoot returns.
   */
  public final ConstraintLayout rootView;

  public final TextView btnAlbum;

  public final ImageView btnCancel;

  public final TextView comment;

  /**
   * bind stores the root view here, so commentLayout and rootView are the same object. Changing
   * visibility, padding or listeners on one changes the whole inflated layout.
   */
  public final ConstraintLayout commentLayout;

  public final ImageView deleteBtn;

  public final ImageView disabledSharingIcon;

  public final TextView disabledSharingText;

  public final LinearLayout disabledSharingView;

  public final ImageView fallbackCover;

  public final ImageView followBtn;

  public final ImageView goComment;

  public final LinearLayout goCommentLayout;

  /**
   * Typed as a plain View, so bind does no cast for it and any view class at that id is accepted.
   */
  public final View handleBar;

  /**
   * A ConstraintLayout helper that groups other views by reference; bind finds it by id like any
   * child view.
   */
  public final Group hasCommentGroup;

  public final Space headerDivider;

  /**
   * bind casts to this custom class, so the layout must declare exactly this type (or a subclass)
   * at that id.
   */
  public final ExpendableTextView introduction;

  public final ImageView menuBtn;

  public final RoundConstraintLayout previewPage;

  public final ConstraintLayout recyclerLayout;

  public final TextView replyItemCount;

  public final TextView replyItemLike;

  public final ImageView replyItemLikeIcon;

  public final LinearLayout replyItemView;

  public final TextView tempReply;

  /**
   * Like handleBar, kept as a plain View with no cast in bind.
   */
  public final View topDivider;

  public final CommunitySwipeContainer topLayout;

  public final TextView userName;

  public final ConstraintLayout videoInfoLayout;

  /**
   * Assigns each argument to the field of the same name without checks, so a direct caller could
   * store nulls; bind is the path that guarantees every field is non-null. Several parameters
   * share a type, so two swapped arguments still compile and silently mix views up.
   */
  public SheetCommunityHeaderBinding(ConstraintLayout rootView, TextView btnAlbum,
      ImageView btnCancel, TextView comment, ConstraintLayout commentLayout,
      ImageView deleteBtn, ImageView disabledSharingIcon,
      TextView disabledSharingText, LinearLayout disabledSharingView,
      ImageView fallbackCover, ImageView followBtn, ImageView goComment,
      LinearLayout goCommentLayout, View handleBar, Group hasCommentGroup,
      Space headerDivider, ExpendableTextView introduction, ImageView menuBtn,
      RoundConstraintLayout previewPage, ConstraintLayout recyclerLayout,
      TextView replyItemCount, TextView replyItemLike, ImageView replyItemLikeIcon,
      LinearLayout replyItemView, TextView tempReply, View topDivider,
      CommunitySwipeContainer topLayout, TextView userName,
      ConstraintLayout videoInfoLayout) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnCancel = btnCancel;
    this.comment = comment;
    this.commentLayout = commentLayout;
    this.deleteBtn = deleteBtn;
    this.disabledSharingIcon = disabledSharingIcon;
    this.disabledSharingText = disabledSharingText;
    this.disabledSharingView = disabledSharingView;
    this.fallbackCover = fallbackCover;
    this.followBtn = followBtn;
    this.goComment = goComment;
    this.goCommentLayout = goCommentLayout;
    this.handleBar = handleBar;
    this.hasCommentGroup = hasCommentGroup;
    this.headerDivider = headerDivider;
    this.introduction = introduction;
    this.menuBtn = menuBtn;
    this.previewPage = previewPage;
    this.recyclerLayout = recyclerLayout;
    this.replyItemCount = replyItemCount;
    this.replyItemLike = replyItemLike;
    this.replyItemLikeIcon = replyItemLikeIcon;
    this.replyItemView = replyItemView;
    this.tempReply = tempReply;
    this.topDivider = topDivider;
    this.topLayout = topLayout;
    this.userName = userName;
    this.videoInfoLayout = videoInfoLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the result detached, so the root gets no parent layout
   * params.
   */
  public static SheetCommunityHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SheetCommunityHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout params, and
    // attaching happens below. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.sheet_community_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetCommunityHeaderBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, so only the first missing id is reported. For example, if
    // both deleteBtn and userName are absent, the message names deleteBtn and userName is never
    // checked.
    missingId: {
      id = R.id.btnAlbum;
      TextView btnAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      // The root view itself also serves as the comment layout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException once btnAlbum, btnCancel and comment are found, before
      // any remaining ids are checked.
      id = R.id.deleteBtn;
      ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.disabledSharingIcon;
      ImageView disabledSharingIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (disabledSharingIcon == null) {
        break missingId;
      }

      id = R.id.disabledSharingText;
      TextView disabledSharingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (disabledSharingText == null) {
        break missingId;
      }

      id = R.id.disabledSharingView;
      LinearLayout disabledSharingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (disabledSharingView == null) {
        break missingId;
      }

      id = R.id.fallbackCover;
      ImageView fallbackCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fallbackCover == null) {
        break missingId;
      }

      id = R.id.followBtn;
      ImageView followBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (followBtn == null) {
        break missingId;
      }

      id = R.id.goComment;
      ImageView goComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (goComment == null) {
        break missingId;
      }

      id = R.id.goCommentLayout;
      LinearLayout goCommentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (goCommentLayout == null) {
        break missingId;
      }

      id = R.id.handleBar;
      // Kept as the found View without a cast, matching the field's plain View type.
      View handleBar = ViewBindings.findChildViewById(rootView, id);
      if (handleBar == null) {
        break missingId;
      }

      id = R.id.hasCommentGroup;
      Group hasCommentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (hasCommentGroup == null) {
        break missingId;
      }

      id = R.id.headerDivider;
      Space headerDivider = (Space) ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.introduction;
      // A view of another class at this id gives ClassCastException, not the missing-view message;
      // only a null result reaches the named error.
      ExpendableTextView introduction = (ExpendableTextView) ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      id = R.id.menuBtn;
      ImageView menuBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (menuBtn == null) {
        break missingId;
      }

      id = R.id.previewPage;
      RoundConstraintLayout previewPage = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewPage == null) {
        break missingId;
      }

      id = R.id.recyclerLayout;
      ConstraintLayout recyclerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (recyclerLayout == null) {
        break missingId;
      }

      id = R.id.replyItemCount;
      TextView replyItemCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyItemCount == null) {
        break missingId;
      }

      id = R.id.replyItemLike;
      TextView replyItemLike = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyItemLike == null) {
        break missingId;
      }

      id = R.id.replyItemLikeIcon;
      ImageView replyItemLikeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (replyItemLikeIcon == null) {
        break missingId;
      }

      id = R.id.replyItemView;
      LinearLayout replyItemView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyItemView == null) {
        break missingId;
      }

      id = R.id.tempReply;
      TextView tempReply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tempReply == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.topLayout;
      // Same cast rule as the other custom views: the id must resolve to a
      // CommunitySwipeContainer.
      CommunitySwipeContainer topLayout = (CommunitySwipeContainer) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.videoInfoLayout;
      ConstraintLayout videoInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoInfoLayout == null) {
        break missingId;
      }

      // rootView_ is passed twice, once as the root and once as commentLayout. All other arguments
      // follow the constructor's parameter order, which must be kept in step with it by hand.
      return new SheetCommunityHeaderBinding(rootView_, btnAlbum, btnCancel, comment, rootView_,
          deleteBtn, disabledSharingIcon, disabledSharingText, disabledSharingView, fallbackCover,
          followBtn, goComment, goCommentLayout, handleBar, hasCommentGroup, headerDivider,
          introduction, menuBtn, previewPage, recyclerLayout, replyItemCount, replyItemLike,
          replyItemLikeIcon, replyItemView, tempReply, topDivider, topLayout, userName,
          videoInfoLayout);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/deleteBtn". It is thrown as a NullPointerException so
    // callers see one failure type for any absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
