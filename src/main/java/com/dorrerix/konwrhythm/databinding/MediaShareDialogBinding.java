/*
 * Binds the media_share_dialog layout: a ConstraintLayout root holding five LinearLayout buttons,
 * a divider view, a share option row and a slip layout view. Callers either use one of the two
 * inflate overloads or hand an already inflated root to bind. Both routes end in bind, which
 * resolves the eight children in a fixed order and builds the binding only when every one is
 * found.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 媒体分享对话框视图布局的视图绑定类。 */
public final class MediaShareDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout btnCopyPath;

  public final LinearLayout btnDelete;

  public final LinearLayout btnFavor;

  public final LinearLayout btnOpen;

  public final LinearLayout btnRename;

  /**
   * Typed as plain View, so the layout may use any view class for this ID; the lookup casts to
   * nothing narrower than View.
   */
  public final View divider;

  public final LinearLayout shareOption;

  public final View slipLayout;

  public MediaShareDialogBinding(
      ConstraintLayout rootView,
      LinearLayout btnCopyPath,
      LinearLayout btnDelete,
      LinearLayout btnFavor,
      LinearLayout btnOpen,
      LinearLayout btnRename,
      View divider,
      LinearLayout shareOption,
      View slipLayout) {
    this.rootView = rootView;
    this.btnCopyPath = btnCopyPath;
    this.btnDelete = btnDelete;
    this.btnFavor = btnFavor;
    this.btnOpen = btnOpen;
    this.btnRename = btnRename;
    this.divider = divider;
    this.shareOption = shareOption;
    this.slipLayout = slipLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MediaShareDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here, and parent only supplies layout params. When attachToParent
   * is true, the root is added as the last child of parent before bind runs, and a null parent
   * then throws at addView.
   */
  public static MediaShareDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolution stops at the first missing view. For example, if btn_favor is absent, btn_copy_path
   * and btn_delete were already found, id still holds R.id.btn_favor, and the exception message
   * carries that ID's full resource name.
   */
  public static MediaShareDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_copy_path;
      LinearLayout btnCopyPath = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPath == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      LinearLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_favor;
      LinearLayout btnFavor = ViewBindings.findChildViewById(rootView, id);
      if (btnFavor == null) {
        break missingId;
      }

      id = R.id.btn_open;
      LinearLayout btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      LinearLayout btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.share_option;
      LinearLayout shareOption = ViewBindings.findChildViewById(rootView, id);
      if (shareOption == null) {
        break missingId;
      }

      id = R.id.slip_layout;
      View slipLayout = ViewBindings.findChildViewById(rootView, id);
      if (slipLayout == null) {
        break missingId;
      }

      return new MediaShareDialogBinding((ConstraintLayout) rootView, btnCopyPath, btnDelete,
          btnFavor, btnOpen, btnRename, divider, shareOption, slipLayout);
    }
    // getResourceName returns the package-qualified name, and it throws
    // Resources.NotFoundException if the ID has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
