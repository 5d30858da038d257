/*
 * Wraps an already-inflated view hierarchy so its child views can be reached through typed final
 * fields instead of repeated id lookups. The static bind method is the only factory here. It looks
 * up every required child by id in a fixed order, then either passes all of them to the
 * constructor or throws a NullPointerException naming the first id it could not find. Callers must
 * obtain the root themselves and then call bind. After construction nothing changes, and getRoot
 * hands back the root that bind received.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

/**
 * Every field is final and set exactly once in the constructor, so a binding is a fixed snapshot
 * of the hierarchy it was bound to. Views added or replaced later under the same ids are not
 * picked up unless bind is called again on the root.
 */
public final class SheetPdfBottomBinding implements ViewBinding {
    /**
     * Declared with the concrete ImageFilterView type from the ConstraintLayout utilities, so
     * callers can use it without casting; bind rejects a plain ImageView under filter_image.
     */
    @NonNull
    public final ImageFilterView filterImage;

    /**
     * Found under id sixth_image, which bind looks up well after the other five images, between
     * fourth_layout and third_seek_bar.
     */
    @NonNull
    public final ImageView sixthImage;

    /**
     * textA through textL are twelve TextViews found under ids text_a to text_l; bind checks them
     * last and in alphabetical order, so a missing one is reported only after every earlier view
     * was found.
     */
    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    @NonNull
    public final TextView textE;

    @NonNull
    public final TextView textF;

    @NonNull
    public final TextView textG;

    @NonNull
    public final TextView textH;

    @NonNull
    public final TextView textI;

    @NonNull
    public final TextView textJ;

    @NonNull
    public final TextView textK;

    @NonNull
    public final TextView textL;

    /**
     * Kept as a plain View because bind never casts it, so the root may be any View type, unlike
     * the bindings whose root field is a ConstraintLayout.
     */
    @NonNull
    public final View rootView;

    /**
     * Found under id caption; it is the last lookup before the twelve text views.
     */
    @NonNull
    public final TextView caption;

    /**
     * Typed as View rather than a subclass, so whatever widget carries id first_divider is
     * accepted; secondDivider follows the same rule.
     */
    @NonNull
    public final View firstDivider;

    /**
     * Layer is a ConstraintLayout helper widget; bind looks it up like any other child, and it
     * must be present for bind to succeed, as must secondLayer through fifthLayer.
     */
    @NonNull
    public final Layer firstLayer;

    @NonNull
    public final ConstraintLayout firstLayout;

    /**
     * firstSeekBar, secondSeekBar and thirdSeekBar are plain SeekBars; the binding only holds them
     * and sets no listener or range.
     */
    @NonNull
    public final SeekBar firstSeekBar;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ConstraintLayout fourthLayout;

    @NonNull
    public final Layer fourthLayer;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final Layer fifthLayer;

    @NonNull
    public final ImageView fifthImage;

    /**
     * Found under id label, the first lookup bind performs, so a root with nothing below it fails
     * here and the message names label.
     */
    @NonNull
    public final TextView label;

    /**
     * Only the reference is held; the binding attaches no adapter or layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout secondLayout;

    @NonNull
    public final Layer secondLayer;

    @NonNull
    public final SeekBar secondSeekBar;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final ImageView secondImage;

    /**
     * A Space found under id spacer; it is required just like the visible views, so removing it
     * from the layout makes bind throw.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final ConstraintLayout thirdLayout;

    @NonNull
    public final Layer thirdLayer;

    @NonNull
    public final SeekBar thirdSeekBar;

    @NonNull
    public final ImageView thirdImage;

    public SheetPdfBottomBinding(@NonNull View rootView, @NonNull TextView label,
            @NonNull Space spacer, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
            @NonNull ImageView fifthImage, @NonNull Layer firstLayer, @NonNull Layer secondLayer,
            @NonNull SeekBar firstSeekBar, @NonNull Layer thirdLayer,
            @NonNull ConstraintLayout firstLayout, @NonNull SeekBar secondSeekBar,
            @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
            @NonNull Layer fourthLayer, @NonNull ImageFilterView filterImage,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout fourthLayout,
            @NonNull ImageView sixthImage, @NonNull SeekBar thirdSeekBar,
            @NonNull Layer fifthLayer, @NonNull View firstDivider, @NonNull View secondDivider,
            @NonNull TextView caption, @NonNull TextView textA, @NonNull TextView textB,
            @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textE,
            @NonNull TextView textF, @NonNull TextView textG, @NonNull TextView textH,
            @NonNull TextView textI, @NonNull TextView textJ, @NonNull TextView textK,
            @NonNull TextView textL) {
        // Assignment order follows the parameter list; the field declaration order differs but has
        // no effect.
        this.rootView = rootView;
        this.label = label;
        this.spacer = spacer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.firstLayer = firstLayer;
        this.secondLayer = secondLayer;
        this.firstSeekBar = firstSeekBar;
        this.thirdLayer = thirdLayer;
        this.firstLayout = firstLayout;
        this.secondSeekBar = secondSeekBar;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayer = fourthLayer;
        this.filterImage = filterImage;
        this.recyclerView = recyclerView;
        this.fourthLayout = fourthLayout;
        this.sixthImage = sixthImage;
        this.thirdSeekBar = thirdSeekBar;
        this.fifthLayer = fifthLayer;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.caption = caption;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.textH = textH;
        this.textI = textI;
        this.textJ = textJ;
        this.textK = textK;
        this.textL = textL;
    }

    /**
     * Returns the same object that bind received as rootView, with no lookup or copy.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each required child of rootView by id and builds the binding only when all of them
     * exist. For example, if every view is present except spacer, the lookup for label succeeds,
     * the lookup for spacer returns null, and the method throws with a message ending in
     * id/spacer; nothing after spacer is searched.
     */
    @NonNull
    public static SheetPdfBottomBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a failed lookup it still identifies the
        // view that was missing.
        int id;
        // The labeled block lets every failed null check fall through to one shared throw; apart
        // from that exception, the only way out is the return deep inside.
        missingId: {
            id = R.id.label;
            // findChildViewById returns null when no view below rootView has the id. Its result is
            // cast to the declared type, so a view of the wrong type under this id raises
            // ClassCastException here instead of the missing-id exception.
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.spacer;
                Space spacer = ViewBindings.findChildViewById(rootView, id);
                if (spacer != null) {
                    // The five ImageViews are checked in order from first_image to fifth_image
                    // before any layer or seek bar.
                    id = R.id.first_image;
                    ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
                    if (firstImage != null) {
                        id = R.id.second_image;
                        ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
                        if (secondImage != null) {
                            id = R.id.third_image;
                            ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
                            if (thirdImage != null) {
                                id = R.id.fourth_image;
                                ImageView fourthImage = ViewBindings.findChildViewById(rootView, id);
                                if (fourthImage != null) {
                                    id = R.id.fifth_image;
                                    ImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
                                    if (fifthImage != null) {
                                        // The lookup order decides which id is reported when
                                        // several views are missing. It follows the constructor's
                                        // parameter order, which interleaves layers, seek bars and
                                        // layouts, rather than the field declaration order.
                                        id = R.id.first_layer;
                                        Layer firstLayer = ViewBindings.findChildViewById(rootView, id);
                                        if (firstLayer != null) {
                                            id = R.id.second_layer;
                                            Layer secondLayer = ViewBindings.findChildViewById(rootView, id);
                                            if (secondLayer != null) {
                                                id = R.id.first_seek_bar;
                                                SeekBar firstSeekBar = ViewBindings.findChildViewById(rootView, id);
                                                if (firstSeekBar != null) {
                                                    id = R.id.third_layer;
                                                    Layer thirdLayer = ViewBindings.findChildViewById(rootView, id);
                                                    if (thirdLayer != null) {
                                                        id = R.id.first_layout;
                                                        // Every ConstraintLayout is searched from the same
                                                        // root, so whether one nests inside another does not
                                                        // change the lookup.
                                                        ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (firstLayout != null) {
                                                            id = R.id.second_seek_bar;
                                                            SeekBar secondSeekBar = ViewBindings.findChildViewById(rootView, id);
                                                            if (secondSeekBar != null) {
                                                                id = R.id.second_layout;
                                                                ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (secondLayout != null) {
                                                                    id = R.id.third_layout;
                                                                    ConstraintLayout thirdLayout = ViewBindings.findChildViewById(rootView, id);
                                                                    if (thirdLayout != null) {
                                                                        id = R.id.fourth_layer;
                                                                        Layer fourthLayer = ViewBindings.findChildViewById(rootView, id);
                                                                        if (fourthLayer != null) {
                                                                            id = R.id.filter_image;
                                                                            // Declared as ImageFilterView, so a plain ImageView
                                                                            // under filter_image fails the cast here rather than
                                                                            // the null check.
                                                                            ImageFilterView filterImage = ViewBindings.findChildViewById(rootView, id);
                                                                            if (filterImage != null) {
                                                                                id = R.id.recycler_view;
                                                                                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (recyclerView != null) {
                                                                                    id = R.id.fourth_layout;
                                                                                    ConstraintLayout fourthLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (fourthLayout != null) {
                                                                                        id = R.id.sixth_image;
                                                                                        ImageView sixthImage = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (sixthImage != null) {
                                                                                            id = R.id.third_seek_bar;
                                                                                            SeekBar thirdSeekBar = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (thirdSeekBar != null) {
                                                                                                id = R.id.fifth_layer;
                                                                                                Layer fifthLayer = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (fifthLayer != null) {
                                                                                                    id = R.id.first_divider;
                                                                                                    // Divider lookups are typed as View, so they can
                                                                                                    // fail only because the id is absent, never because
                                                                                                    // of the view's type.
                                                                                                    View firstDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (firstDivider != null) {
                                                                                                        id = R.id.second_divider;
                                                                                                        View secondDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (secondDivider != null) {
                                                                                                            id = R.id.caption;
                                                                                                            TextView caption = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (caption != null) {
                                                                                                                // The twelve text lookups run from text_a to text_l.
                                                                                                                // With all earlier views present, a layout lacking
                                                                                                                // only text_l reports text_l, and one lacking both
                                                                                                                // text_c and text_k reports text_c.
                                                                                                                id = R.id.text_a;
                                                                                                                TextView textA = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textA != null) {
                                                                                                                    id = R.id.text_b;
                                                                                                                    TextView textB = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textB != null) {
                                                                                                                        id = R.id.text_c;
                                                                                                                        TextView textC = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textC != null) {
                                                                                                                            id = R.id.text_d;
                                                                                                                            TextView textD = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (textD != null) {
                                                                                                                                id = R.id.text_e;
                                                                                                                                TextView textE = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (textE != null) {
                                                                                                                                    id = R.id.text_f;
                                                                                                                                    TextView textF = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (textF != null) {
                                                                                                                                        id = R.id.text_g;
                                                                                                                                        TextView textG = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (textG != null) {
                                                                                                                                            id = R.id.text_h;
                                                                                                                                            TextView textH = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (textH != null) {
                                                                                                                                                id = R.id.text_i;
                                                                                                                                                TextView textI = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (textI != null) {
                                                                                                                                                    id = R.id.text_j;
                                                                                                                                                    TextView textJ = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (textJ != null) {
                                                                                                                                                        id = R.id.text_k;
                                                                                                                                                        TextView textK = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (textK != null) {
                                                                                                                                                            id = R.id.text_l;
                                                                                                                                                            TextView textL = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (textL != null) {
                                                                                                                                                                // Reached only when all 37 lookups succeeded; the
                                                                                                                                                                // arguments mirror the constructor's parameter
                                                                                                                                                                // order, and Java checks only their types, so the
                                                                                                                                                                // positions themselves must stay aligned by hand.
                                                                                                                                                                return new SheetPdfBottomBinding(rootView, label, spacer, firstImage, secondImage, thirdImage, fourthImage, fifthImage, firstLayer, secondLayer, firstSeekBar, thirdLayer, firstLayout, secondSeekBar, secondLayout, thirdLayout, fourthLayer, filterImage, recyclerView, fourthLayout, sixthImage, thirdSeekBar, fifthLayer, firstDivider, secondDivider, caption, textA, textB, textC, textD, textE, textF, textG, textH, textI, textJ, textK, textL);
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
            // Runs only when some lookup returned null; it leaves the block with id still holding
            // that lookup's id.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // reads "Missing required view with ID: <package>:id/caption" when caption was the first
        // absent view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id))
        );
    }

}
