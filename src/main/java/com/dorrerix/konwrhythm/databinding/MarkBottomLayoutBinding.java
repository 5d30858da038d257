/*
 * Binds a bottom panel layout whose children include a toolbar, paint, eraser and text setting
 * views, and undo, redo and close icons. It has no inflate methods, so callers must supply an
 * already inflated root to bind. bind resolves twenty-three children by id in a fixed order and
 * throws on the first missing one. The root is kept as a plain View and is never cast, so any root
 * type is accepted.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.eraser.EraserSettingLayout;
import com.dorrerix.konwrhythm.pdf.mark.paint.PaintSettingLayout;
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text.EditTextLayout;

public final class MarkBottomLayoutBinding implements ViewBinding {
    public final LinearLayout bottomContainer;
    /**
     * The Barrier and the two Groups are ConstraintLayout helpers; bind looks them up and requires
     * them like ordinary views.
     */
    public final Barrier barrier;
    public final ImageView closeIconView;
    public final ConstraintLayout contentLayout;
    public final ImageView colorIconView;
    public final TextView colorLabelView;
    public final EditTextLayout editTextLayout;
    public final LinearLayout eraserContainer;
    public final EraserSettingLayout eraserSettingLayout;
    public final TextView eraserLabelView;
    public final ImageView eraserIconView;
    public final Group eraserGroup;
    public final LinearLayout paintContainer;
    public final PaintSettingLayout paintSettingLayout;
    public final ImageView paintIconView;
    public final Group paintGroup;
    public final ImageView redoIconView;
    /**
     * The view passed to bind, stored uncast; getRoot returns it as a plain View.
     */
    public final View root;
    public final RelativeLayout toolbarLayout;
    public final TextView sizeLabelView;
    public final LinearLayout textContainer;
    public final TextView textLabelView;
    public final ImageView textIconView;
    public final ImageView undoIconView;

    /**
     * Constructor parameters are named but still positional, and bind's locals use other names.
     * For example, rlToolBar becomes toolbarLayout, clContent contentLayout, etTips
     * editTextLayout, etEraserSetting eraserSettingLayout, ivPaintColor colorIconView, tvColor
     * colorLabelView and llContent bottomContainer.
     */
    public MarkBottomLayoutBinding(View root, RelativeLayout toolBarLayout, ConstraintLayout contentLayout, EditTextLayout editTextLayout, LinearLayout eraserContainer, Group eraserGroup, EraserSettingLayout eraserSettingLayout, ImageView eraserIconView, TextView eraserLabelView, ImageView textIconView, ImageView paintIconView, ImageView colorIconView, LinearLayout paintContainer, Group paintGroup, PaintSettingLayout paintSettingLayout, ImageView undoIconView, ImageView redoIconView, LinearLayout textContainer, TextView textLabelView, TextView sizeLabelView, TextView colorLabelView, Barrier barrier, ImageView closeIconView, LinearLayout bottomContainer) {
        this.root = root;
        this.toolbarLayout = toolBarLayout;
        this.contentLayout = contentLayout;
        this.editTextLayout = editTextLayout;
        this.eraserContainer = eraserContainer;
        this.eraserGroup = eraserGroup;
        this.eraserSettingLayout = eraserSettingLayout;
        this.eraserIconView = eraserIconView;
        this.eraserLabelView = eraserLabelView;
        this.textIconView = textIconView;
        this.paintIconView = paintIconView;
        this.colorIconView = colorIconView;
        this.paintContainer = paintContainer;
        this.paintGroup = paintGroup;
        this.paintSettingLayout = paintSettingLayout;
        this.undoIconView = undoIconView;
        this.redoIconView = redoIconView;
        this.textContainer = textContainer;
        this.textLabelView = textLabelView;
        this.sizeLabelView = sizeLabelView;
        this.colorLabelView = colorLabelView;
        this.barrier = barrier;
        this.closeIconView = closeIconView;
        this.bottomContainer = bottomContainer;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * This is the only entry point; with no inflate, the view tree must already exist. id is
     * updated before each lookup so the exception can name the first missing child, while a child
     * of the wrong class surfaces as ClassCastException instead.
     */
    public static MarkBottomLayoutBinding bind(View root) {
        int id = 2131361914;
        RelativeLayout rlToolBar = (RelativeLayout) ViewBindings.findChildViewById(root, 2131361914);
        if (rlToolBar != null) {
            id = 2131361928;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131361928);
            if (clContent != null) {
                id = 2131362129;
                EditTextLayout etTips = (EditTextLayout) ViewBindings.findChildViewById(root, 2131362129);
                if (etTips != null) {
                    id = 2131362143;
                    LinearLayout llEraserContainer = (LinearLayout) ViewBindings.findChildViewById(root, 2131362143);
                    if (llEraserContainer != null) {
                        id = 2131362144;
                        // Group is fetched like any child; bind only requires it to exist and does
                        // nothing with the views it refers to.
                        Group eraserGroup = (Group) ViewBindings.findChildViewById(root, 2131362144);
                        if (eraserGroup != null) {
                            id = 2131362145;
                            EraserSettingLayout etEraserSetting = (EraserSettingLayout) ViewBindings.findChildViewById(root, 2131362145);
                            if (etEraserSetting != null) {
                                id = 2131362146;
                                // ivEraser and tvEraser become eraserIconView and eraserLabelView.
                                ImageView ivEraser = (ImageView) ViewBindings.findChildViewById(root, 2131362146);
                                if (ivEraser != null) {
                                    id = 2131362218;
                                    TextView tvEraser = (TextView) ViewBindings.findChildViewById(root, 2131362218);
                                    if (tvEraser != null) {
                                        id = 2131362351;
                                        // ivText, ivPaint and ivPaintColor become textIconView,
                                        // paintIconView and colorIconView. They are three
                                        // ImageViews in a row that the constructor tells apart
                                        // only by position.
                                        ImageView ivText = (ImageView) ViewBindings.findChildViewById(root, 2131362351);
                                        if (ivText != null) {
                                            id = 2131362367;
                                            ImageView ivPaint = (ImageView) ViewBindings.findChildViewById(root, 2131362367);
                                            if (ivPaint != null) {
                                                id = 2131362389;
                                                ImageView ivPaintColor = (ImageView) ViewBindings.findChildViewById(root, 2131362389);
                                                if (ivPaintColor != null) {
                                                    id = 2131362598;
                                                    LinearLayout llPaintContainer = (LinearLayout) ViewBindings.findChildViewById(root, 2131362598);
                                                    if (llPaintContainer != null) {
                                                        id = 2131362605;
                                                        Group paintGroup = (Group) ViewBindings.findChildViewById(root, 2131362605);
                                                        if (paintGroup != null) {
                                                            id = 2131362606;
                                                            // paintSetting is stored as paintSettingLayout; like
                                                            // EraserSettingLayout and EditTextLayout it is a
                                                            // project view, so the layout must declare that
                                                            // exact class or a subclass.
                                                            PaintSettingLayout paintSetting = (PaintSettingLayout) ViewBindings.findChildViewById(root, 2131362606);
                                                            if (paintSetting != null) {
                                                                id = 2131362607;
                                                                // ivUndo and ivRedo map to undoIconView and
                                                                // redoIconView in this order.
                                                                ImageView ivUndo = (ImageView) ViewBindings.findChildViewById(root, 2131362607);
                                                                if (ivUndo != null) {
                                                                    id = 2131362703;
                                                                    ImageView ivRedo = (ImageView) ViewBindings.findChildViewById(root, 2131362703);
                                                                    if (ivRedo != null) {
                                                                        id = 2131362912;
                                                                        LinearLayout llTextContainer = (LinearLayout) ViewBindings.findChildViewById(root, 2131362912);
                                                                        if (llTextContainer != null) {
                                                                            id = 2131362991;
                                                                            // tvText, tvSize and tvColor map to textLabelView,
                                                                            // sizeLabelView and colorLabelView in that order.
                                                                            TextView tvText = (TextView) ViewBindings.findChildViewById(root, 2131362991);
                                                                            if (tvText != null) {
                                                                                id = 2131363025;
                                                                                TextView tvSize = (TextView) ViewBindings.findChildViewById(root, 2131363025);
                                                                                if (tvSize != null) {
                                                                                    id = 2131363063;
                                                                                    TextView tvColor = (TextView) ViewBindings.findChildViewById(root, 2131363063);
                                                                                    if (tvColor != null) {
                                                                                        id = 2131363151;
                                                                                        // The Barrier must also be present; a layout without
                                                                                        // it fails here like any missing view.
                                                                                        Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, 2131363151);
                                                                                        if (barrier != null) {
                                                                                            id = 2131363152;
                                                                                            ImageView closeIconView = (ImageView) ViewBindings.findChildViewById(root, 2131363152);
                                                                                            if (closeIconView != null) {
                                                                                                id = 2131363153;
                                                                                                LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(root, 2131363153);
                                                                                                if (llContent != null) {
                                                                                                    // Argument order must follow the constructor
                                                                                                    // exactly, since many neighbours share a type.
                                                                                                    // Swapping two ImageViews such as ivUndo and ivRedo
                                                                                                    // would compile and wire each field to the other
                                                                                                    // icon.
                                                                                                    return new MarkBottomLayoutBinding(root, rlToolBar, clContent, etTips, llEraserContainer, eraserGroup, etEraserSetting, ivEraser, tvEraser, ivText, ivPaint, ivPaintColor, llPaintContainer, paintGroup, paintSetting, ivUndo, ivRedo, llTextContainer, tvText, tvSize, tvColor, barrier, closeIconView, llContent);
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
        // For example, if everything through paintSetting exists but the undo icon does not, id
        // was last set to that icon's id, and its resource name ends up in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
