/*
 * Wraps the dialog_practice_share layout so callers get typed references to its root and twelve
 * required child views without looking them up by ID. Either inflate overload builds the view tree
 * from the layout resource and hands it to bind. bind finds each child under the root and throws a
 * NullPointerException naming the first one it cannot find. Fields never change after
 * construction, and getRoot returns the ConstraintLayout the children were found under, which is
 * the view callers show.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DialogPracticeShareBinding implements ViewBinding {
    public final View divider;
    public final ConstraintLayout rootView;
    public final TextView shareDescription;
    public final TextView shareFooter;
    /**
     * The seven icon fields are filled by index from the seven ImageView lookups in bind. All
     * seven are required, not optional.
     */
    public final ImageView shareIcon0;
    public final ImageView shareIcon1;
    public final ImageView shareIcon2;
    public final ImageView shareIcon3;
    public final ImageView shareIcon4;
    public final ImageView shareIcon5;
    public final ImageView shareIcon6;
    public final TextView shareSubtitle;
    public final TextView shareTitle;

    /**
     * Parameters come in a different order from the field declarations: root, the seven icons in
     * index order, divider, then title, subtitle, description and footer. bind passes its results
     * in exactly this order. Because the four text views share a type, swapping two arguments
     * would still compile and would bind the wrong view to a field.
     */
    public DialogPracticeShareBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, View view, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.shareIcon0 = imageView;
        this.shareIcon1 = imageView2;
        this.shareIcon2 = imageView3;
        this.shareIcon3 = imageView4;
        this.shareIcon4 = imageView5;
        this.shareIcon5 = imageView6;
        this.shareIcon6 = imageView7;
        this.divider = view;
        this.shareTitle = textView;
        this.shareSubtitle = textView2;
        this.shareDescription = textView3;
        this.shareFooter = textView4;
    }

    /**
     * Inflates with no parent and without attaching, so the caller decides where the root goes.
     */
    public static DialogPracticeShareBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * z asks for the new root to be added to viewGroup. viewGroup must be non-null when z is true,
     * because addView is called on it directly.
     */
    public static DialogPracticeShareBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so LayoutInflater can use viewGroup for the root's
        // layout params while attaching stays under the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.dialog_practice_share, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any attach, so a missing child throws after the view has already been
        // added to viewGroup.
        return bind(inflate);
    }

    /**
     * Each lookup is reached only if every earlier one returned non-null. The root is cast to
     * ConstraintLayout only once all twelve are found, so a root of another type surfaces as a
     * ClassCastException at the end, not as a missing-view error.
     */
    public static DialogPracticeShareBinding bind(View view) {
        // i is set to each ID just before its lookup, so on failure it holds the ID that returned
        // null. For example, if only the second icon is absent, i still holds the second ID when
        // the throw runs.
        int i = 2131362400;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362400);
        if (imageView != null) {
            i = 2131362401;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362401);
            if (imageView2 != null) {
                i = 2131362407;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362407);
                if (imageView3 != null) {
                    i = 2131362422;
                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131362422);
                    if (imageView4 != null) {
                        i = 2131362423;
                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131362423);
                        if (imageView5 != null) {
                            i = 2131362425;
                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, 2131362425);
                            if (imageView6 != null) {
                                i = 2131362435;
                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, 2131362435);
                                if (imageView7 != null) {
                                    i = 2131362941;
                                    // The divider is fetched as a plain View, so any view type
                                    // carrying that ID is accepted without a cast.
                                    View dividerView = ViewBindings.findChildViewById(view, 2131362941);
                                    if (dividerView != null) {
                                        i = 2131363082;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363082);
                                        if (textView != null) {
                                            i = 2131363118;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363118);
                                            if (textView2 != null) {
                                                i = 2131363119;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131363119);
                                                if (textView3 != null) {
                                                    i = 2131363149;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131363149);
                                                    if (textView4 != null) {
                                                        return new DialogPracticeShareBinding((ConstraintLayout) view, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, dividerView, textView, textView2, textView3, textView4);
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
        // Reached only when some lookup returned null. getResourceName turns the ID left in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The return type is narrowed to ConstraintLayout, so callers need no cast to use
     * layout-specific methods.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
