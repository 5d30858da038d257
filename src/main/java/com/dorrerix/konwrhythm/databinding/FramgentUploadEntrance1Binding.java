/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root with eight
 * section containers, six image filter views, two sign images and ten text views. inflate builds
 * the view tree from a fixed layout resource and hands it to bind. bind looks up each child by id
 * and stops at the first one that is absent; if all are found, it passes them to the constructor.
 * All fields are final and set once, so a binding refers only to the tree it was built from.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FramgentUploadEntrance1Binding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it, and bind fills it by casting the view it was given, so
   * it is the same object the children were found under.
   */
  public final ConstraintLayout rootView;

  /**
   * There are eight section containers but only six pictures (none for seventh or eighth) and two
   * signs, so code that walks sections by position cannot assume each one has a matching picture
   * or sign.
   */
  public final ConstraintLayout layoutEighth;

  public final ConstraintLayout layoutFifth;

  public final ConstraintLayout layoutFirst;

  public final ConstraintLayout layoutForth;

  public final ConstraintLayout layoutSecond;

  public final ConstraintLayout layoutSeventh;

  public final ConstraintLayout layoutSixth;

  public final ConstraintLayout layoutThird;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageFilterView pictureFifth;

  public final ImageFilterView pictureForth;

  public final ImageFilterView pictureFirst;

  public final ImageFilterView pictureSecond;

  public final ImageFilterView pictureSixth;

  public final ImageFilterView pictureThird;

  public final ImageView signFirst;

  public final ImageView signSecond;

  public final TextView txtFifth;

  public final TextView txtFirst;

  public final TextView txtForth;

  public final TextView txtSecond;

  public final TextView txtSeventh;

  public final TextView txtSixth;

  public final TextView txtThird;

  public final TextView txtEighth;

  /**
   * Stores each argument as given, without null checks. bind only calls this with non-null views,
   * but a direct caller must ensure that itself. Many parameters share a type, so swapping two
   * TextViews or two ConstraintLayouts compiles without complaint and binds the wrong views.
   */
  public FramgentUploadEntrance1Binding(ConstraintLayout rootView,
      ConstraintLayout layoutEighth, ConstraintLayout layoutFifth,
      ConstraintLayout layoutFirst, ConstraintLayout layoutForth,
      ConstraintLayout layoutSecond, ConstraintLayout layoutSeventh,
      ConstraintLayout layoutSixth, ConstraintLayout layoutThird,
      TextView subtitleText, TextView titleText,
      ImageFilterView pictureFifth, ImageFilterView pictureForth,
      ImageFilterView pictureFirst, ImageFilterView pictureSecond,
      ImageFilterView pictureSixth, ImageFilterView pictureThird,
      ImageView signFirst, ImageView signSecond, TextView txtFifth, TextView txtFirst,
      TextView txtForth, TextView txtSecond, TextView txtSeventh,
      TextView txtSixth, TextView txtThird, TextView txtEighth) {
    this.rootView = rootView;
    this.layoutEighth = layoutEighth;
    this.layoutFifth = layoutFifth;
    this.layoutFirst = layoutFirst;
    this.layoutForth = layoutForth;
    this.layoutSecond = layoutSecond;
    this.layoutSeventh = layoutSeventh;
    this.layoutSixth = layoutSixth;
    this.layoutThird = layoutThird;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.pictureFifth = pictureFifth;
    this.pictureForth = pictureForth;
    this.pictureFirst = pictureFirst;
    this.pictureSecond = pictureSecond;
    this.pictureSixth = pictureSixth;
    this.pictureThird = pictureThird;
    this.signFirst = signFirst;
    this.signSecond = signSecond;
    this.txtFifth = txtFifth;
    this.txtFirst = txtFirst;
    this.txtForth = txtForth;
    this.txtSecond = txtSecond;
    this.txtSeventh = txtSeventh;
    this.txtSixth = txtSixth;
    this.txtThird = txtThird;
    this.txtEighth = txtEighth;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no layout params from a parent and is never attached, so the
   * caller must add getRoot() to a container itself.
   */
  public static FramgentUploadEntrance1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FramgentUploadEntrance1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params. Attaching is done
    // below with addView, so the returned view is the layout root rather than the parent, which
    // inflating with true would return.
    View root = inflater.inflate(2131558537, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because a child is absent, a root requested with attachToParent true has
    // already been added to parent by this point.
    return bind(root);
  }

  /**
   * Searches below rootView for each child by id in a fixed order. The view passed in must be the
   * root of this layout. A missing id, or a root that is not a ConstraintLayout, ends in an
   * exception rather than a partial binding.
   */
  public static FramgentUploadEntrance1Binding bind(View rootView) {
    int id;
    // Labeled block: every lookup writes its id to id first, so a break leaves id holding the
    // lookup that failed, which the code after the block turns into a message. For example, if
    // layoutEighth is found but layoutFifth is not, the second break fires with id still set to
    // the fifth section's id.
    missingId: {
      id = 2131361940;
      // findChildViewById returns null rather than throwing when nothing matches, hence the check
      // after each call. The result is cast to the variable's type on assignment, so a view of
      // another class under this id throws ClassCastException here.
      ConstraintLayout layoutEighth = ViewBindings.findChildViewById(rootView, id);
      if (layoutEighth == null) {
        break missingId;
      }

      id = 2131361957;
      ConstraintLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = 2131361958;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131361959;
      ConstraintLayout layoutForth = ViewBindings.findChildViewById(rootView, id);
      if (layoutForth == null) {
        break missingId;
      }

      id = 2131361960;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      // Sections are checked in this listed order (eighth, fifth, first, forth, second, seventh,
      // sixth, third), not by number. When several views are missing, the message names the first
      // one in this sequence.
      id = 2131361943;
      ConstraintLayout layoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeventh == null) {
        break missingId;
      }

      id = 2131361944;
      ConstraintLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      id = 2131361961;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = 2131362273;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131362274;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362291;
      ImageFilterView pictureFifth = ViewBindings.findChildViewById(rootView, id);
      if (pictureFifth == null) {
        break missingId;
      }

      id = 2131362292;
      ImageFilterView pictureForth = ViewBindings.findChildViewById(rootView, id);
      if (pictureForth == null) {
        break missingId;
      }

      id = 2131362293;
      ImageFilterView pictureFirst = ViewBindings.findChildViewById(rootView, id);
      if (pictureFirst == null) {
        break missingId;
      }

      id = 2131362294;
      ImageFilterView pictureSecond = ViewBindings.findChildViewById(rootView, id);
      if (pictureSecond == null) {
        break missingId;
      }

      id = 2131362295;
      ImageFilterView pictureSixth = ViewBindings.findChildViewById(rootView, id);
      if (pictureSixth == null) {
        break missingId;
      }

      id = 2131362350;
      ImageFilterView pictureThird = ViewBindings.findChildViewById(rootView, id);
      if (pictureThird == null) {
        break missingId;
      }

      id = 2131362355;
      ImageView signFirst = ViewBindings.findChildViewById(rootView, id);
      if (signFirst == null) {
        break missingId;
      }

      id = 2131362356;
      ImageView signSecond = ViewBindings.findChildViewById(rootView, id);
      if (signSecond == null) {
        break missingId;
      }

      id = 2131363077;
      TextView txtFifth = ViewBindings.findChildViewById(rootView, id);
      if (txtFifth == null) {
        break missingId;
      }

      id = 2131363078;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = 2131363080;
      TextView txtForth = ViewBindings.findChildViewById(rootView, id);
      if (txtForth == null) {
        break missingId;
      }

      id = 2131362990;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      id = 2131363096;
      TextView txtSeventh = ViewBindings.findChildViewById(rootView, id);
      if (txtSeventh == null) {
        break missingId;
      }

      id = 2131363002;
      TextView txtSixth = ViewBindings.findChildViewById(rootView, id);
      if (txtSixth == null) {
        break missingId;
      }

      id = 2131363003;
      TextView txtThird = ViewBindings.findChildViewById(rootView, id);
      if (txtThird == null) {
        break missingId;
      }

      id = 2131363123;
      TextView txtEighth = ViewBindings.findChildViewById(rootView, id);
      if (txtEighth == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root's type is checked only here, so a root
      // that is not a ConstraintLayout is reported after all the child lookups pass.
      return new FramgentUploadEntrance1Binding((ConstraintLayout) rootView, layoutEighth,
          layoutFifth, layoutFirst, layoutForth, layoutSecond, layoutSeventh, layoutSixth,
          layoutThird, subtitleText, titleText, pictureFifth, pictureForth, pictureFirst,
          pictureSecond, pictureSixth, pictureThird, signFirst, signSecond, txtFifth, txtFirst,
          txtForth, txtSecond, txtSeventh, txtSixth, txtThird, txtEighth);
    }
    // id holds the last value assigned, which is the lookup that broke out. getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, so callers that catch failures from bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
