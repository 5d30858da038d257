/*
 * Binds a two-page row: a LinearLayout root whose left_item and right_item children are each a
 * single-page item, bound in turn through PdfSinglePageItemBinding.bind. A failure inside either
 * nested bind propagates out unchanged and names the nested view's ID rather than left_item or
 * right_item.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 乐谱双页显示项目视图布局的视图绑定类。 */
public final class PdfDoublePageItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * This is a nested binding rather than a view; its getRoot is the child found under
   * R.id.left_item.
   */
  public final PdfSinglePageItemBinding leftItem;

  public final PdfSinglePageItemBinding rightItem;

  public PdfDoublePageItemBinding(
      LinearLayout rootView,
      PdfSinglePageItemBinding leftItem,
      PdfSinglePageItemBinding rightItem) {
    this.rootView = rootView;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PdfDoublePageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PdfDoublePageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_double_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfDoublePageItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.left_item;
      View leftItem = ViewBindings.findChildViewById(rootView, id);
      if (leftItem == null) {
        break missingId;
      }
      // The left page is fully bound before right_item is looked up. A missing view inside the
      // left page is therefore reported first, even when right_item is missing too.
      PdfSinglePageItemBinding binding_leftItem = PdfSinglePageItemBinding.bind(leftItem);

      id = R.id.right_item;
      View rightItem = ViewBindings.findChildViewById(rootView, id);
      if (rightItem == null) {
        break missingId;
      }
      PdfSinglePageItemBinding binding_rightItem = PdfSinglePageItemBinding.bind(rightItem);

      // The root is cast to LinearLayout only after both halves have bound successfully.
      return new PdfDoublePageItemBinding((LinearLayout) rootView, binding_leftItem,
          binding_rightItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
