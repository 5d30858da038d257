/*
 * Binds the same five child ids as InstrumentLayoutBinding, but expects the scroll container to be
 * a NestedScrollView, and its fields call it nsv. Only bind is present. It searches below the
 * given root and throws at the first missing child; otherwise it returns a binding that keeps the
 * root without a cast.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.view.FlowLayout;

public final class InstrumentLayoutNestedBinding implements ViewBinding {
  public final View rootView;

  public final ConstraintLayout instrumentLayout;

  public final FlowLayout instrumentLayoutView;

  /**
   * Typed as NestedScrollView. If the tree holds a plain ScrollView under this id, the assignment
   * in bind throws ClassCastException, because ScrollView is not a NestedScrollView.
   */
  public final NestedScrollView instrumentNsv;

  public final View instrumentNsvLeftInner;

  public final View instrumentNsvRightInner;

  public InstrumentLayoutNestedBinding(View rootView,
      ConstraintLayout instrumentLayout, FlowLayout instrumentLayoutView,
      NestedScrollView instrumentNsv, View instrumentNsvLeftInner,
      View instrumentNsvRightInner) {
    this.rootView = rootView;
    this.instrumentLayout = instrumentLayout;
    this.instrumentLayoutView = instrumentLayoutView;
    this.instrumentNsv = instrumentNsv;
    this.instrumentNsvLeftInner = instrumentNsvLeftInner;
    this.instrumentNsvRightInner = instrumentNsvRightInner;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InstrumentLayoutNestedBinding bind(View rootView) {
    int id;
    missingId: {
      id = 2131361923;
      ConstraintLayout instrumentLayout = ViewBindings.findChildViewById(rootView, id);
      if (instrumentLayout == null) {
        break missingId;
      }

      id = 2131362231;
      FlowLayout instrumentLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (instrumentLayoutView == null) {
        break missingId;
      }

      id = 2131362773;
      NestedScrollView instrumentNsv = ViewBindings.findChildViewById(rootView, id);
      if (instrumentNsv == null) {
        break missingId;
      }

      id = 2131362798;
      // The two inner views only have to exist; as plain View fields, they accept any view class.
      View instrumentNsvLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (instrumentNsvLeftInner == null) {
        break missingId;
      }

      id = 2131362799;
      View instrumentNsvRightInner = ViewBindings.findChildViewById(rootView, id);
      if (instrumentNsvRightInner == null) {
        break missingId;
      }

      return new InstrumentLayoutNestedBinding(rootView, instrumentLayout, instrumentLayoutView,
          instrumentNsv, instrumentNsvLeftInner, instrumentNsvRightInner);
    }
    // id is the last one assigned before the break. For example, if only the right inner view is
    // missing, the message names its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
