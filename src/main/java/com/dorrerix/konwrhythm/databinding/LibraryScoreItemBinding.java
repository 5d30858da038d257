/*
 * Binds a library score item layout and exposes its views as public final fields for the caller to
 * fill. inflate builds the tree from a layout resource and hands it to bind, which looks up
 * twenty-one children by id in a fixed order and stops at the first missing one with an exception
 * naming it. The root ConstraintLayout is stored twice, as rootView and rootContainer. Child types
 * include library widgets (LottieAnimationView, FlowLayout) and project views (CircleImageView,
 * TopCropImageView), so every cast must match the element type used in the layout.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.nex3z.flowlayout.FlowLayout;
import com.dorrerix.base.utils.widget.CircleImageView;
import com.dorrerix.konwrhythm.view.TopCropImageView;

public final class LibraryScoreItemBinding implements ViewBinding {
    public final AppCompatImageView authorImageView;
    public final CircleImageView avatarImageView;
    public final ImageView badgeImageView;
    public final AppCompatImageView bottomImageView;
    public final ConstraintLayout bottomLayout;
    public final TextView countTextView;
    public final TopCropImageView coverImageView;
    public final TextView dateTextView;
    public final View dividerView;
    public final FlowLayout flowLayout;
    public final ConstraintLayout infoLayout;
    public final ImageView leftImageView;
    public final LottieAnimationView loadingAnimationView;
    public final TextView nameTextView;
    /**
     * The item's top view, returned by getRoot and used by callers to attach or measure the whole
     * item.
     */
    public final ConstraintLayout rootView;
    public final ImageView rightImageView;
    /**
     * Not a separate child: bind passes the root itself here, so this is the same object as
     * rootView.
     */
    public final ConstraintLayout rootContainer;
    public final TextView scoreTextView;
    public final View separatorView;
    public final AppCompatImageView starImageView;
    public final TextView subtitleTextView;
    public final AppCompatTextView topTextView;
    public final ConstraintLayout topLayout;

    /**
     * Parameters are positional and follow neither the field order nor the field names. The first
     * ConstraintLayout is the root, the second bottomLayout, the third topLayout, the fourth
     * infoLayout and the fifth rootContainer. The three AppCompatImageViews go to bottomImageView,
     * authorImageView and starImageView. The five trailing TextViews go to name, date, count,
     * score and subtitle in that order. Any change to this signature must be mirrored in the
     * single call in bind, since neighbouring parameters of the same type would still compile if
     * swapped.
     */
    public LibraryScoreItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, ConstraintLayout constraintLayout3, FlowLayout flowLayout, View view, View view2, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout4, CircleImageView circleImageView, ImageView imageView, LottieAnimationView lottieAnimationView, TopCropImageView topCropImageView, ImageView imageView2, ImageView imageView3, ConstraintLayout constraintLayout5, AppCompatImageView appCompatImageView3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.bottomLayout = constraintLayout2;
        this.bottomImageView = appCompatImageView;
        this.topTextView = appCompatTextView;
        this.topLayout = constraintLayout3;
        this.flowLayout = flowLayout;
        this.dividerView = view;
        this.separatorView = view2;
        this.authorImageView = appCompatImageView2;
        this.infoLayout = constraintLayout4;
        this.avatarImageView = circleImageView;
        this.badgeImageView = imageView;
        this.loadingAnimationView = lottieAnimationView;
        this.coverImageView = topCropImageView;
        this.leftImageView = imageView2;
        this.rightImageView = imageView3;
        this.rootContainer = constraintLayout5;
        this.starImageView = appCompatImageView3;
        this.nameTextView = textView;
        this.dateTextView = textView2;
        this.countTextView = textView3;
        this.scoreTextView = textView4;
        this.subtitleTextView = textView5;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LibraryScoreItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot false makes inflate return the item view itself. The parent, when given, only
     * supplies layout params, and the view is attached only when z is true, so z true with a null
     * viewGroup fails in addView.
     */
    public static LibraryScoreItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558585, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each step stores its id in i, then fetches and casts the child. A null result skips every
     * later lookup and falls through to the single throw at the end, which therefore reports only
     * the first missing view, not all of them.
     */
    public static LibraryScoreItemBinding bind(View view) {
        int i = 2131361902;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361902);
        if (constraintLayout != null) {
            i = 2131361903;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131361903);
            if (appCompatImageView != null) {
                i = 2131361904;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131361904);
                if (appCompatTextView != null) {
                    i = 2131362000;
                    // This ConstraintLayout becomes topLayout. The one fetched first at the top of
                    // the chain is bottomLayout.
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362000);
                    if (constraintLayout2 != null) {
                        i = 2131362230;
                        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(view, 2131362230);
                        if (flowLayout != null) {
                            i = 2131362266;
                            // dividerView and separatorView are plain Views with no cast, so only
                            // their presence is checked.
                            View dividerView = ViewBindings.findChildViewById(view, 2131362266);
                            if (dividerView != null) {
                                i = 2131362288;
                                View separatorView = ViewBindings.findChildViewById(view, 2131362288);
                                if (separatorView != null) {
                                    i = 2131362300;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362300);
                                    if (appCompatImageView2 != null) {
                                        i = 2131362331;
                                        // Becomes infoLayout, the fourth ConstraintLayout
                                        // argument.
                                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362331);
                                        if (constraintLayout3 != null) {
                                            i = 2131362337;
                                            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, 2131362337);
                                            if (circleImageView != null) {
                                                i = 2131362341;
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362341);
                                                if (imageView != null) {
                                                    i = 2131362372;
                                                    // A layout element of another class makes this cast
                                                    // throw ClassCastException rather than the
                                                    // missing-view exception; the same holds for every
                                                    // cast in the chain.
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, 2131362372);
                                                    if (lottieAnimationView != null) {
                                                        i = 2131362424;
                                                        // coverImageView is the project's TopCropImageView,
                                                        // so the layout must declare that exact class or a
                                                        // subclass.
                                                        TopCropImageView topCropImageView = (TopCropImageView) ViewBindings.findChildViewById(view, 2131362424);
                                                        if (topCropImageView != null) {
                                                            i = 2131362396;
                                                            // These two ImageViews become leftImageView and
                                                            // rightImageView in lookup order.
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362396);
                                                            if (imageView2 != null) {
                                                                i = 2131362658;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362658);
                                                                if (imageView3 != null) {
                                                                    // The root needs no lookup and cannot be missing, so
                                                                    // i is not updated here; the cast value is reused
                                                                    // for both root fields.
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) view;
                                                                    i = 2131362763;
                                                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131362763);
                                                                    if (appCompatImageView3 != null) {
                                                                        i = 2131362972;
                                                                        // The five TextViews fetched from here on map to
                                                                        // nameTextView, dateTextView, countTextView,
                                                                        // scoreTextView and subtitleTextView in that order.
                                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362972);
                                                                        if (textView != null) {
                                                                            i = 2131363018;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363018);
                                                                            if (textView2 != null) {
                                                                                i = 2131363019;
                                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363019);
                                                                                if (textView3 != null) {
                                                                                    i = 2131363067;
                                                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363067);
                                                                                    if (textView4 != null) {
                                                                                        i = 2131363068;
                                                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131363068);
                                                                                        if (textView5 != null) {
                                                                                            // Argument order mirrors the constructor. The root
                                                                                            // comes first, then the children in lookup order,
                                                                                            // with the root repeated just before the star image
                                                                                            // as rootContainer.
                                                                                            return new LibraryScoreItemBinding(constraintLayout4, constraintLayout, appCompatImageView, appCompatTextView, constraintLayout2, flowLayout, dividerView, separatorView, appCompatImageView2, constraintLayout3, circleImageView, imageView, lottieAnimationView, topCropImageView, imageView2, imageView3, constraintLayout4, appCompatImageView3, textView, textView2, textView3, textView4, textView5);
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
        }
        // For example, if every view up to starImageView is found but nameTextView is absent, i
        // was last set to that view's id, so its resource name appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
