/*
 * Binds the paint_setting_layout view tree: a ConstraintLayout root with seventeen required
 * children. These cover color buttons, tool buttons such as eraser, eye drop and smudge, undo and
 * redo, save, paint and mode-setting labels, a bubble view, a dynamic layout, a spacer and a
 * separator. inflate creates the tree from the layout resource and hands it to bind, which looks
 * the children up one by one in declared order. The binding is constructed only after all
 * seventeen lookups succeed, and its final fields keep the references found at that moment.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 绘画设置布局的视图绑定类。 */
public final class PaintSettingLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Several fields, this one included, are typed only as View, so the layout may declare any view
   * class for these IDs. The ImageFilterView fields, by contrast, require that class or a subclass
   * at lookup.
   */
  public final View btnColorFive;

  public final View btnColorSix;

  public final View btnColorSl;

  public final ImageFilterView btnEraser;

  public final ImageFilterView btnEyeDrop;

  public final ImageFilterView btnSmudge;

  public final View bubbleView;

  public final View dynamicLayout;

  /**
   * A Space draws nothing, yet it is still a required child, and its absence makes bind throw.
   */
  public final Space headerBtn;

  public final ImageFilterView ivModeSetting;

  public final View ivPaint;

  public final ImageFilterView ivRedo;

  public final View ivSave;

  public final ImageFilterView ivUndo;

  public final View separator;

  public final TextView textPaint;

  public final TextView tvModeSetting;

  /**
   * Takes views in the same order bind resolves them. The constructor does no null checks; only
   * bind guarantees that every field is non-null.
   */
  public PaintSettingLayoutBinding(
      ConstraintLayout rootView,
      View btnColorFive,
      View btnColorSix,
      View btnColorSl,
      ImageFilterView btnEraser,
      ImageFilterView btnEyeDrop,
      ImageFilterView btnSmudge,
      View bubbleView,
      View dynamicLayout,
      Space headerBtn,
      ImageFilterView ivModeSetting,
      View ivPaint,
      ImageFilterView ivRedo,
      View ivSave,
      ImageFilterView ivUndo,
      View separator,
      TextView textPaint,
      TextView tvModeSetting) {
    this.rootView = rootView;
    this.btnColorFive = btnColorFive;
    this.btnColorSix = btnColorSix;
    this.btnColorSl = btnColorSl;
    this.btnEraser = btnEraser;
    this.btnEyeDrop = btnEyeDrop;
    this.btnSmudge = btnSmudge;
    this.bubbleView = bubbleView;
    this.dynamicLayout = dynamicLayout;
    this.headerBtn = headerBtn;
    this.ivModeSetting = ivModeSetting;
    this.ivPaint = ivPaint;
    this.ivRedo = ivRedo;
    this.ivSave = ivSave;
    this.ivUndo = ivUndo;
    this.separator = separator;
    this.textPaint = textPaint;
    this.tvModeSetting = tvModeSetting;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PaintSettingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent for layout params even when the root is not attached to it.
   * Attachment, if requested, happens before bind, so the children are resolved on the same tree
   * either way.
   */
  public static PaintSettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paint_setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so assigning its result to an ImageFilterView, Space or TextView
   * variable inserts a cast. A view with the right ID but an incompatible class throws
   * ClassCastException instead of breaking out. For example, if btn_eraser were a plain ImageView,
   * the failure would come at that assignment, after the three color buttons had been found.
   */
  public static PaintSettingLayoutBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_color_five;
      View btnColorFive = ViewBindings.findChildViewById(rootView, id);
      if (btnColorFive == null) {
        break missingId;
      }

      id = R.id.btn_color_six;
      View btnColorSix = ViewBindings.findChildViewById(rootView, id);
      if (btnColorSix == null) {
        break missingId;
      }

      id = R.id.btn_color_sl;
      View btnColorSl = ViewBindings.findChildViewById(rootView, id);
      if (btnColorSl == null) {
        break missingId;
      }

      id = R.id.btn_eraser;
      ImageFilterView btnEraser = ViewBindings.findChildViewById(rootView, id);
      if (btnEraser == null) {
        break missingId;
      }

      id = R.id.btn_eye_drop;
      ImageFilterView btnEyeDrop = ViewBindings.findChildViewById(rootView, id);
      if (btnEyeDrop == null) {
        break missingId;
      }

      id = R.id.btn_smudge;
      ImageFilterView btnSmudge = ViewBindings.findChildViewById(rootView, id);
      if (btnSmudge == null) {
        break missingId;
      }

      id = R.id.bubble_view;
      View bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      id = R.id.dynamic_layout;
      View dynamicLayout = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLayout == null) {
        break missingId;
      }

      id = R.id.header_btn;
      Space headerBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn == null) {
        break missingId;
      }

      id = R.id.iv_mode_setting;
      ImageFilterView ivModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivModeSetting == null) {
        break missingId;
      }

      id = R.id.iv_paint;
      View ivPaint = ViewBindings.findChildViewById(rootView, id);
      if (ivPaint == null) {
        break missingId;
      }

      id = R.id.iv_redo;
      ImageFilterView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = R.id.iv_save;
      View ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.iv_undo;
      ImageFilterView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.text_paint;
      TextView textPaint = ViewBindings.findChildViewById(rootView, id);
      if (textPaint == null) {
        break missingId;
      }

      id = R.id.tv_mode_setting;
      TextView tvModeSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvModeSetting == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new PaintSettingLayoutBinding((ConstraintLayout) rootView, btnColorFive, btnColorSix,
          btnColorSl, btnEraser, btnEyeDrop, btnSmudge, bubbleView, dynamicLayout, headerBtn,
          ivModeSetting, ivPaint, ivRedo, ivSave, ivUndo, separator, textPaint, tvModeSetting);
    }
    // id still holds the ID of the lookup that failed, because every assignment to it precedes its
    // null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
