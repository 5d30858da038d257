/*
 * Binds a layout holding four image views, a mark layout, a bottom view, a title row, a tools
 * list, a plain view and a bottom bar to typed fields. inflate creates the tree from a fixed
 * layout resource and hands its root to bind. bind resolves ten children by ID and reuses the root
 * itself as the pdf field. It then builds the binding, or throws a NullPointerException naming the
 * first child it could not find. All twelve fields are public and final.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.business.score.pdf.widget.PdfBottomView;
import com.dorrerix.konwrhythm.business.score.pdf.widget.mark.MarkLayout;

public final class ActivityPdfBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final ConstraintLayout bottomBar;

  public final PdfBottomView bottomView;

  public final ImageView collectImg;

  public final ImageView firstBackImg;

  public final ImageView firstOtherImg;

  public final ImageView firstRefreshImg;

  public final LinearLayout firstTitle;

  public final MarkLayout markLayout;

  /**
   * Same object as rootView: bind assigns the root here rather than looking up a child.
   */
  public final ConstraintLayout pdf;

  public final RecyclerView pdfToolsList;

  public final View pdfView;

  /**
   * Takes twelve views in bind's lookup order. Several share a type (four ImageViews and three
   * ConstraintLayouts), so arguments placed out of order would compile but land in the wrong
   * fields; any change here must be mirrored in bind.
   */
  public ActivityPdfBinding(
      ConstraintLayout rootView,
      ImageView collectImg,
      ImageView firstBackImg,
      ImageView firstOtherImg,
      ImageView firstRefreshImg,
      MarkLayout markLayout,
      PdfBottomView bottomView,
      LinearLayout firstTitle,
      RecyclerView pdfToolsList,
      ConstraintLayout pdf,
      View pdfView,
      ConstraintLayout bottomBar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.bottomView = bottomView;
    this.collectImg = collectImg;
    this.firstBackImg = firstBackImg;
    this.firstOtherImg = firstOtherImg;
    this.firstRefreshImg = firstRefreshImg;
    this.firstTitle = firstTitle;
    this.markLayout = markLayout;
    this.pdf = pdf;
    this.pdfToolsList = pdfToolsList;
    this.pdfView = pdfView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPdfBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so it is what gets returned and bound; it is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPdfBinding bind(View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = 2131362397;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = 2131362400;
      ImageView firstBackImg = ViewBindings.findChildViewById(rootView, id);
      if (firstBackImg == null) {
        break missingId;
      }

      id = 2131362405;
      ImageView firstOtherImg = ViewBindings.findChildViewById(rootView, id);
      if (firstOtherImg == null) {
        break missingId;
      }

      id = 2131362416;
      ImageView firstRefreshImg = ViewBindings.findChildViewById(rootView, id);
      if (firstRefreshImg == null) {
        break missingId;
      }

      id = 2131362475;
      MarkLayout markLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }

      id = 2131362623;
      // The result is assigned straight to PdfBottomView. A view of a different class under this
      // ID fails with ClassCastException instead of taking the missing-view path.
      PdfBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = 2131362633;
      LinearLayout firstTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = 2131362698;
      RecyclerView pdfToolsList = ViewBindings.findChildViewById(rootView, id);
      if (pdfToolsList == null) {
        break missingId;
      }

      // Taken from the root, not by lookup, so it needs no null check and cannot trigger the
      // missing-view path. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout pdf = (ConstraintLayout) rootView;

      id = 2131362835;
      View pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = 2131362941;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // rootView is passed twice in effect, once as the root and once as pdf, so both fields refer
      // to one view.
      return new ActivityPdfBinding((ConstraintLayout) rootView, collectImg, firstBackImg,
          firstOtherImg, firstRefreshImg, markLayout, bottomView, firstTitle, pdfToolsList, pdf,
          pdfView, bottomBar);
    }
    // id holds the ID whose lookup failed; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
