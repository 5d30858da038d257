/*
 * Gives typed access to the views of one inflated layout whose root is a CoordinatorLayout holding
 * an AppBarLayout, a CollapsingToolbarLayout, a TabLayout, a ViewPager2 and many image and text
 * views. Callers either inflate the layout through one of the inflate overloads or wrap an already
 * inflated tree with bind. Both paths end in bind, which finds 48 required children by resource id
 * and fails on the first one absent. The resulting object only stores references and adds no
 * behaviour, so all state lives in the views themselves, and the binding sees any later change
 * made to them.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorrerix.konwrhythm.utils.NestedScrollableHost;
import com.dorrerix.konwrhythm.view.BolderHeadView;
import com.dorrerix.konwrhythm.view.FollowTextViewBtn;

/**
 * Every field is final and set once, so a fresh binding is needed each time the layout is inflated
 * again. Holding one keeps every referenced view reachable, and through their parents the whole
 * tree.
 */
public final class FragmentUserCenterBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout rather than View; bind fills it by casting the exact view it was
   * given, so it is the same object returned by inflate or passed to bind.
   */
  public final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final ImageView coverImage;

  public final ImageView backBtn;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A Space draws nothing; only its measured size affects layout, so its dimensions are what shift
   * the views placed relative to it.
   */
  public final Space statusBarSpace;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the bounds of the views it
   * references and draws nothing itself; changing its referenced ids or direction at run time
   * moves every view constrained to it.
   */
  public final Barrier barrier2;

  public final LinearLayout btnFollow;

  public final LinearLayout btnFans;

  public final LinearLayout btnLikes;

  public final LinearLayout btnCollect;

  public final ConstraintLayout clInfoCard;

  public final ImageView ivVip;

  public final ImageView ivGender;

  public final ImageView ivMore;

  /**
   * Typed as the project's BolderHeadView, so that class's own methods are reachable without a
   * cast; tvNickname uses the same type.
   */
  public final BolderHeadView ivOwnerAvatar;

  /**
   * A Lottie animation view whose playback state is kept in the view itself, not in this binding.
   */
  public final LottieAnimationView lottieUserCenterLoading;

  public final ImageView messageBtn;

  public final ImageView editInfoBtn;

  public final ImageView qrCodeBtn;

  public final ImageView shareBtn;

  public final ImageView userLevelImage;

  public final NestedScrollableHost nestedScrollableHost;

  public final TextView tvOwnerName;

  public final TextView tvOwnerId;

  public final TextView tvDescription;

  /**
   * Typed as FollowTextViewBtn, so its own methods are reachable without a cast.
   */
  public final FollowTextViewBtn tvFollow;

  public final TextView tvFollowerCount;

  public final TextView tvFansCount;

  public final BolderHeadView tvNickname;

  public final TextView tvWorkCount;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  public final TextView tvCreationCount;

  public final TextView tvLikesCount;

  public final TextView tvFansLabel;

  public final TextView tvFollowLabel;

  public final TextView tvCollectCount;

  public final TextView tvCollectLabel;

  public final TextView tvTag;

  public final TextView tvHintContent;

  public final TextView tvViewCount;

  public final TextView tvPublishTime;

  public final ImageView ivUserHead2;

  public final ImageView ivMedal;

  /**
   * A ViewPager2 whose pages come from whatever adapter a caller sets on it; nothing in this class
   * sets one.
   */
  public final ViewPager2 mediaContainer;

  public final ImageView floatingBtn;

  public final ConstraintLayout layoutPublishBottom;

  /**
   * Declared as plain View, so bind accepts any view class at this id, and callers need a cast for
   * anything beyond View methods.
   */
  public final View viewPublishStatus;

  /**
   * Stores each argument as given, with no null checks. bind calls it only after all 48 lookups
   * succeed, so a binding built directly through this constructor can hold nulls that bind would
   * have rejected.
   */
  public FragmentUserCenterBinding(CoordinatorLayout rootView, AppBarLayout appBar,
      ImageView coverImage, ImageView backBtn,
      CollapsingToolbarLayout collapsingToolbar, Space statusBarSpace, Barrier barrier2,
      LinearLayout btnFollow, LinearLayout btnFans, LinearLayout btnLikes,
      LinearLayout btnCollect, ConstraintLayout clInfoCard, ImageView ivVip,
      ImageView ivGender, ImageView ivMore, BolderHeadView ivOwnerAvatar,
      LottieAnimationView lottieUserCenterLoading, ImageView messageBtn,
      ImageView editInfoBtn, ImageView qrCodeBtn, ImageView shareBtn,
      ImageView userLevelImage, NestedScrollableHost nestedScrollableHost,
      TextView tvOwnerName, TextView tvOwnerId, TextView tvDescription,
      FollowTextViewBtn tvFollow, TextView tvFollowerCount, TextView tvFansCount,
      BolderHeadView tvNickname, TextView tvWorkCount, TabLayout tabLayout,
      Toolbar toolbar, TextView tvCreationCount, TextView tvLikesCount,
      TextView tvFansLabel, TextView tvFollowLabel, TextView tvCollectCount,
      TextView tvCollectLabel, TextView tvTag, TextView tvHintContent,
      TextView tvViewCount, TextView tvPublishTime,
      ImageView ivUserHead2, ImageView ivMedal, ViewPager2 mediaContainer,
      ImageView floatingBtn, ConstraintLayout layoutPublishBottom,
      View viewPublishStatus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coverImage = coverImage;
    this.backBtn = backBtn;
    this.collapsingToolbar = collapsingToolbar;
    this.statusBarSpace = statusBarSpace;
    this.barrier2 = barrier2;
    this.btnFollow = btnFollow;
    this.btnFans = btnFans;
    this.btnLikes = btnLikes;
    this.btnCollect = btnCollect;
    this.clInfoCard = clInfoCard;
    this.ivVip = ivVip;
    this.ivGender = ivGender;
    this.ivMore = ivMore;
    this.ivOwnerAvatar = ivOwnerAvatar;
    this.lottieUserCenterLoading = lottieUserCenterLoading;
    this.messageBtn = messageBtn;
    this.editInfoBtn = editInfoBtn;
    this.qrCodeBtn = qrCodeBtn;
    this.shareBtn = shareBtn;
    this.userLevelImage = userLevelImage;
    this.nestedScrollableHost = nestedScrollableHost;
    this.tvOwnerName = tvOwnerName;
    this.tvOwnerId = tvOwnerId;
    this.tvDescription = tvDescription;
    this.tvFollow = tvFollow;
    this.tvFollowerCount = tvFollowerCount;
    this.tvFansCount = tvFansCount;
    this.tvNickname = tvNickname;
    this.tvWorkCount = tvWorkCount;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvCreationCount = tvCreationCount;
    this.tvLikesCount = tvLikesCount;
    this.tvFansLabel = tvFansLabel;
    this.tvFollowLabel = tvFollowLabel;
    this.tvCollectCount = tvCollectCount;
    this.tvCollectLabel = tvCollectLabel;
    this.tvTag = tvTag;
    this.tvHintContent = tvHintContent;
    this.tvViewCount = tvViewCount;
    this.tvPublishTime = tvPublishTime;
    this.ivUserHead2 = ivUserHead2;
    this.ivMedal = ivMedal;
    this.mediaContainer = mediaContainer;
    this.floatingBtn = floatingBtn;
    this.layoutPublishBottom = layoutPublishBottom;
    this.viewPublishStatus = viewPublishStatus;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use
   * CoordinatorLayout methods on the root without casting.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then gets no LayoutParams from its XML layout attributes,
   * and the caller must add it to a container itself.
   */
  public static FragmentUserCenterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is dereferenced for addView.
   * With false it may be null and only affects which LayoutParams the root receives.
   */
  public static FragmentUserCenterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the returned View is the layout's own root rather than
    // parent, which is what bind must cast. parent still supplies matching LayoutParams, and
    // attaching is done separately below.
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      // Attachment happens before bind runs, so the view is already in parent's hierarchy when the
      // lookups start.
      parent.addView(root);
    }
    // bind only searches the tree under root; it inflates nothing itself.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. The argument must be a CoordinatorLayout,
   * or the cast at the end throws ClassCastException.
   */
  public static FragmentUserCenterBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only when a lookup breaks out, with id
    // still naming that lookup.
    missingId: {
      // Lookups run in the order written. For example, if this view is present but the next one is
      // not, id holds the second value when the break fires, and the message names that entry.
      id = 2131361894;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing has that id. The result type comes from the variable, so a view of another
      // class at this id fails with ClassCastException here instead of the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup is optional: removing any of these ids from the layout makes every call to bind
      // throw.
      id = 2131361911;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131361953;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = 2131362018;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131362111;
      Space statusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSpace == null) {
        break missingId;
      }

      id = 2131362132;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = 2131362258;
      LinearLayout btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = 2131362259;
      LinearLayout btnFans = ViewBindings.findChildViewById(rootView, id);
      if (btnFans == null) {
        break missingId;
      }

      id = 2131362261;
      LinearLayout btnLikes = ViewBindings.findChildViewById(rootView, id);
      if (btnLikes == null) {
        break missingId;
      }

      id = 2131362262;
      LinearLayout btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = 2131362299;
      ConstraintLayout clInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (clInfoCard == null) {
        break missingId;
      }

      id = 2131362335;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = 2131362349;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = 2131362414;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = 2131362370;
      BolderHeadView ivOwnerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivOwnerAvatar == null) {
        break missingId;
      }

      id = 2131362419;
      LottieAnimationView lottieUserCenterLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieUserCenterLoading == null) {
        break missingId;
      }

      id = 2131362420;
      ImageView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = 2131362381;
      ImageView editInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (editInfoBtn == null) {
        break missingId;
      }

      id = 2131362382;
      ImageView qrCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeBtn == null) {
        break missingId;
      }

      id = 2131362394;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = 2131362395;
      ImageView userLevelImage = ViewBindings.findChildViewById(rootView, id);
      if (userLevelImage == null) {
        break missingId;
      }

      id = 2131362568;
      NestedScrollableHost nestedScrollableHost = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollableHost == null) {
        break missingId;
      }

      id = 2131362643;
      TextView tvOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = 2131362644;
      TextView tvOwnerId = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerId == null) {
        break missingId;
      }

      id = 2131362645;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = 2131362646;
      FollowTextViewBtn tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = 2131362647;
      TextView tvFollowerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerCount == null) {
        break missingId;
      }

      id = 2131362648;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = 2131362812;
      BolderHeadView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = 2131362813;
      TextView tvWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCount == null) {
        break missingId;
      }

      id = 2131362884;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362945;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131362967;
      TextView tvCreationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreationCount == null) {
        break missingId;
      }

      id = 2131362969;
      TextView tvLikesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikesCount == null) {
        break missingId;
      }

      id = 2131362999;
      TextView tvFansLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansLabel == null) {
        break missingId;
      }

      id = 2131363030;
      TextView tvFollowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowLabel == null) {
        break missingId;
      }

      id = 2131363031;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = 2131363032;
      TextView tvCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectLabel == null) {
        break missingId;
      }

      id = 2131363033;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = 2131363034;
      TextView tvHintContent = ViewBindings.findChildViewById(rootView, id);
      if (tvHintContent == null) {
        break missingId;
      }

      id = 2131363035;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = 2131363069;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = 2131363177;
      ImageView ivUserHead2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead2 == null) {
        break missingId;
      }

      id = 2131363178;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = 2131363179;
      ViewPager2 mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }

      id = 2131363180;
      ImageView floatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtn == null) {
        break missingId;
      }

      id = 2131363181;
      ConstraintLayout layoutPublishBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublishBottom == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and they reach the constructor in its
      // parameter order.
      id = 2131363183;
      View viewPublishStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewPublishStatus == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of the wrong class surfaces as
      // ClassCastException only when all children exist.
      return new FragmentUserCenterBinding((CoordinatorLayout) rootView, appBar, coverImage,
          backBtn, collapsingToolbar, statusBarSpace, barrier2, btnFollow, btnFans, btnLikes,
          btnCollect, clInfoCard, ivVip, ivGender, ivMore, ivOwnerAvatar, lottieUserCenterLoading,
          messageBtn, editInfoBtn, qrCodeBtn, shareBtn, userLevelImage, nestedScrollableHost,
          tvOwnerName, tvOwnerId, tvDescription, tvFollow, tvFollowerCount, tvFansCount,
          tvNickname, tvWorkCount, tabLayout, toolbar, tvCreationCount, tvLikesCount, tvFansLabel,
          tvFollowLabel, tvCollectCount, tvCollectLabel, tvTag, tvHintContent, tvViewCount,
          tvPublishTime, ivUserHead2, ivMedal, mediaContainer, floatingBtn,
          layoutPublishBottom, viewPublishStatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:type/entry
    // name for the message, and would itself throw Resources.NotFoundException if these resources
    // did not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
