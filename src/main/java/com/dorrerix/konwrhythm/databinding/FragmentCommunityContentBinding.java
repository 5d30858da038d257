/*
 * Binds the community content layout, whose root is a ConstraintLayout holding a head view,
 * scrolling content, action icons, two Lottie animations, a comment fragment container and an icon
 * card. bind splits the children into two groups. Eight are required and checked in nested order,
 * so the thrown exception reports the first one missing. The rest are looked up with no check and
 * stored as returned. Code reading the binding must treat those unchecked fields as possibly null;
 * rootView and the eight required fields are non-null once bind returns. inflate loads the layout
 * and goes through the same bind.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.BolderHeadView;
import com.dorrerix.konwrhythm.view.CommunitySwipeContainer;
import com.dorrerix.konwrhythm.view.RoundConstraintLayout;

/**
 * Fields that bind fills without a null check, and so may be null, are titleText, avatarImage,
 * nameText, scrollView, innerLayout, coverImage, timeText, actionsLayout, likeIcon, shareIcon,
 * moreIcon, collectIcon, bottomLayout, spacer, badgeImage, roundLayout, wrapLayout, countText,
 * emptyImage, emptyLayout, emptyText, swipeContainer and footerLayout.
 */
public final class FragmentCommunityContentBinding implements ViewBinding {
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final LinearLayout bottomLayout;
    public final LinearLayout actionsLayout;
    public final ImageView commentIcon;
    public final ImageView collectIcon;
    public final ImageView coverImage;
    /**
     * Bound to nested_scroll_content_layout and required. innerLayout (scroll_content_layout) and
     * scrollView (nested_scroll_view) are optional and may be null.
     */
    public final ConstraintLayout contentLayout;
    public final TextView countText;
    public final TextView descriptionText;
    /**
     * emptyLayout comes from icon_image_empty, emptyImage from icon_image and emptyText from
     * icon_information_text; all three may be null.
     */
    public final LinearLayout emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;
    /**
     * Bound to the id top_layout and may be null.
     */
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout innerLayout;
    public final ImageView followIcon;
    public final FragmentContainerView fragmentContainer;
    public final ImageView likeIcon;
    /**
     * Bound to loading_lottie and required, like likeAnimation from action_like_lottie.
     */
    public final LottieAnimationView loadingAnimation;
    public final BolderHeadView headView;
    public final AppCompatImageView moreIcon;
    public final ImageView shareIcon;
    public final TextView nameText;
    public final RoundConstraintLayout roundLayout;
    public final ConstraintLayout rootView;
    public final NestedScrollView scrollView;
    public final TextView timeText;
    public final Space spacer;
    public final TextView titleText;
    public final ConstraintLayout wrapLayout;
    public final CommunitySwipeContainer swipeContainer;
    public final LottieAnimationView likeAnimation;

    /**
     * Thirty-two parameters, many sharing ImageView, TextView, LinearLayout or ConstraintLayout
     * types, so a swapped argument compiles silently; bind's argument list must stay in exactly
     * this order.
     */
    public FragmentCommunityContentBinding(ConstraintLayout rootView, TextView titleText, ImageView avatarImage, TextView nameText, FragmentContainerView fragmentContainer, TextView descriptionText, BolderHeadView headView, LottieAnimationView loadingAnimation, ConstraintLayout contentLayout, NestedScrollView scrollView, ConstraintLayout innerLayout, ImageView coverImage, TextView timeText, LinearLayout actionsLayout, ImageView likeIcon, ImageView commentIcon, LottieAnimationView likeAnimation, ImageView shareIcon, AppCompatImageView moreIcon, ImageView followIcon, ImageView collectIcon, LinearLayout bottomLayout, Space spacer, ImageView badgeImage, RoundConstraintLayout roundLayout, ConstraintLayout wrapLayout, TextView countText, ImageView emptyImage, LinearLayout emptyLayout, TextView emptyText, CommunitySwipeContainer swipeContainer, ConstraintLayout footerLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.fragmentContainer = fragmentContainer;
        this.descriptionText = descriptionText;
        this.headView = headView;
        this.loadingAnimation = loadingAnimation;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.innerLayout = innerLayout;
        this.coverImage = coverImage;
        this.timeText = timeText;
        this.actionsLayout = actionsLayout;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.likeAnimation = likeAnimation;
        this.shareIcon = shareIcon;
        this.moreIcon = moreIcon;
        this.followIcon = followIcon;
        this.collectIcon = collectIcon;
        this.bottomLayout = bottomLayout;
        this.spacer = spacer;
        this.badgeImage = badgeImage;
        this.roundLayout = roundLayout;
        this.wrapLayout = wrapLayout;
        this.countText = countText;
        this.emptyImage = emptyImage;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.swipeContainer = swipeContainer;
        this.footerLayout = footerLayout;
    }

    /**
     * Optional lookups never assign id, so a missing optional view neither throws nor changes
     * which id the error names. Only the eight checked lookups can end the method in the
     * exception. A view of the wrong class under any id, checked or not, still throws
     * ClassCastException at its cast.
     */
    public static FragmentCommunityContentBinding bind(View view) {
        // Views missing from some layout variants are looked up without a null check.
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.action_title_text);
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar_image);
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.author_name_text);
        // id is set just before each required lookup. For example, if every view up to
        // loading_lottie is found but nested_scroll_content_layout is missing, id holds
        // nested_scroll_content_layout when the throw runs.
        int id = R.id.comment_fragment_container;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.comment_fragment_container);
        if (fragmentContainerView != null) {
            id = R.id.content_text;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view, R.id.content_text);
            if (descriptionText != null) {
                id = R.id.head_view;
                BolderHeadView bolderHeadView = (BolderHeadView) ViewBindings.findChildViewById(view, R.id.head_view);
                if (bolderHeadView != null) {
                    id = R.id.loading_lottie;
                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.loading_lottie);
                    if (lottieAnimationView != null) {
                        id = R.id.nested_scroll_content_layout;
                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.nested_scroll_content_layout);
                        if (contentLayout != null) {
                            // These six lookups run only after contentLayout was found, yet their
                            // results are stored unchecked.
                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
                            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.scroll_content_layout);
                            ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, R.id.story_image);
                            TextView timeText = (TextView) ViewBindings.findChildViewById(view, R.id.time_text);
                            LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.action_layout);
                            // likeIcon is optional while commentIcon below is required. Moving a
                            // view between groups means adding or removing a nested check and its
                            // id assignment together.
                            ImageView likeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.action_like_icon);
                            id = R.id.action_comment_icon;
                            ImageView commentIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.action_comment_icon);
                            if (commentIcon != null) {
                                id = R.id.action_like_lottie;
                                LottieAnimationView likeAnimation = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.action_like_lottie);
                                if (likeAnimation != null) {
                                    ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.action_share_icon);
                                    AppCompatImageView moreIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.action_more_icon);
                                    id = R.id.action_follow_icon;
                                    ImageView followIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.action_follow_icon);
                                    if (followIcon != null) {
                                        // Reaching this point means all eight required views were
                                        // found; every lookup from here on is optional, so the
                                        // constructor call always follows.
                                        ImageView collectIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.action_collect_icon);
                                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
                                        Space spacer = (Space) ViewBindings.findChildViewById(view, R.id.space_view);
                                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_badge_image);
                                        RoundConstraintLayout roundConstraintLayout = (RoundConstraintLayout) ViewBindings.findChildViewById(view, R.id.icon_card_layout);
                                        ConstraintLayout wrapLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.icon_card_wrap_layout);
                                        TextView countText = (TextView) ViewBindings.findChildViewById(view, R.id.icon_count_text);
                                        ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_image);
                                        LinearLayout emptyLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.icon_image_empty);
                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.icon_information_text);
                                        CommunitySwipeContainer swipeContainer = (CommunitySwipeContainer) ViewBindings.findChildViewById(view, R.id.swipe_container);
                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_layout);
                                        // The root is cast only here; a root that is not a
                                        // ConstraintLayout gives ClassCastException rather than
                                        // the missing-view message.
                                        return new FragmentCommunityContentBinding((ConstraintLayout) view, titleText, avatarImage, nameText, fragmentContainerView, descriptionText, bolderHeadView, lottieAnimationView, contentLayout, nestedScrollView, innerLayout, coverImage, timeText, actionLayout, likeIcon, commentIcon, likeAnimation, shareIcon, moreIcon, followIcon, collectIcon, bottomLayout, spacer, badgeImage, roundConstraintLayout, wrapLayout, countText, emptyImage, emptyLayout, emptyText, swipeContainer, footerLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a required lookup returned null; getResourceName expands the last
        // assigned id into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root receives no container layout params.
     */
    public static FragmentCommunityContentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentCommunityContentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind then checks.
        View view = layoutInflater.inflate(R.layout.fragment_community_content, viewGroup, false);
        if (attachToParent) {
            // attachToParent with a null parent throws a NullPointerException here.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        // Returns the view passed to bind.
        return this.rootView;
    }
}
