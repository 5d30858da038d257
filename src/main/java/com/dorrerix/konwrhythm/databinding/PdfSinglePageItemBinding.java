/*
 * Binds one score page item whose root is an MZoomPdfItemLayout holding a content
 * ConstraintLayout, three image views, a PaintView and a MarkTextLayout. It is used both on its
 * own and nested, since PdfDoublePageItemBinding calls bind on each of its two halves. bind
 * resolves the six children in a fixed order and returns a binding only if all exist; otherwise it
 * throws with the first missing ID's resource name.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.MZoomPdfItemLayout;
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.paint.PaintView;
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.text.MarkTextLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 乐谱单页显示项目视图布局的视图绑定类。 */
public final class PdfSinglePageItemBinding implements ViewBinding {
  /**
   * Typed as the custom zoom layout, so getRoot returns it without further casts; bind performs
   * the cast once.
   */
  public final MZoomPdfItemLayout rootView;

  public final ConstraintLayout contentLayout;

  public final ImageView midiImage;

  /**
   * AppCompatImageView extends ImageView, so the layout may declare that class or a subclass here,
   * but not a plain ImageView.
   */
  public final AppCompatImageView pageImage;

  public final ImageView pdfPageImage;

  public final PaintView pdfPaintLayout;

  public final MarkTextLayout pageGraffiti;

  public PdfSinglePageItemBinding(
      MZoomPdfItemLayout rootView,
      ConstraintLayout contentLayout,
      ImageView midiImage,
      AppCompatImageView pageImage,
      ImageView pdfPageImage,
      PaintView pdfPaintLayout,
      MarkTextLayout pageGraffiti) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.midiImage = midiImage;
    this.pageImage = pageImage;
    this.pdfPageImage = pdfPageImage;
    this.pdfPaintLayout = pdfPaintLayout;
    this.pageGraffiti = pageGraffiti;
  }

  @Override
  public MZoomPdfItemLayout getRoot() {
    return rootView;
  }

  public static PdfSinglePageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PdfSinglePageItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here. When this binding is created through
    // PdfDoublePageItemBinding this path is not taken, because that class binds views already
    // present in its own tree.
    View root = inflater.inflate(R.layout.pdf_single_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfSinglePageItemBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.midi_image;
      ImageView midiImage = ViewBindings.findChildViewById(rootView, id);
      if (midiImage == null) {
        break missingId;
      }

      id = R.id.page_image;
      AppCompatImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.pdf_page_image;
      ImageView pdfPageImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfPageImage == null) {
        break missingId;
      }

      id = R.id.pdf_paint_layout;
      PaintView pdfPaintLayout = ViewBindings.findChildViewById(rootView, id);
      if (pdfPaintLayout == null) {
        break missingId;
      }

      id = R.id.page_graffiti;
      MarkTextLayout pageGraffiti = ViewBindings.findChildViewById(rootView, id);
      if (pageGraffiti == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed-in view is not an
      // MZoomPdfItemLayout. For nested use, this means the left_item and right_item views must be
      // of that type.
      return new PdfSinglePageItemBinding((MZoomPdfItemLayout) rootView, contentLayout, midiImage,
          pageImage, pdfPageImage, pdfPaintLayout, pageGraffiti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
