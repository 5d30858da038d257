/*
 * Binds a view tree that already exists: a constraint layout, a FlowLayout, a ScrollView and two
 * inner views. Only bind is offered. The caller passes a view it already has, and bind finds all
 * five children by id in order, then either builds the binding or throws naming the first absent
 * one.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.view.FlowLayout;

public final class InstrumentLayoutBinding implements ViewBinding {
  /**
   * Plain View with no cast, so this root may be of any type, unlike the bindings here whose root
   * field is a ConstraintLayout.
   */
  public final View rootView;

  public final ConstraintLayout instrumentLayout;

  public final FlowLayout instrumentLayoutView;

  public final ScrollView instrumentSv;

  public final View instrumentSvLeftInner;

  public final View instrumentSvRightInner;

  public InstrumentLayoutBinding(View rootView,
      ConstraintLayout instrumentLayout, FlowLayout instrumentLayoutView,
      ScrollView instrumentSv, View instrumentSvLeftInner,
      View instrumentSvRightInner) {
    this.rootView = rootView;
    this.instrumentLayout = instrumentLayout;
    this.instrumentLayoutView = instrumentLayoutView;
    this.instrumentSv = instrumentSv;
    this.instrumentSvLeftInner = instrumentSvLeftInner;
    this.instrumentSvRightInner = instrumentSvRightInner;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static InstrumentLayoutBinding bind(View rootView) {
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
      // The view under this id must be a ScrollView. InstrumentLayoutNestedBinding looks up the
      // same id but expects a NestedScrollView, so the two bindings fit different trees even
      // though their ids match.
      ScrollView instrumentSv = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSv == null) {
        break missingId;
      }

      id = 2131362798;
      View instrumentSvLeftInner = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSvLeftInner == null) {
        break missingId;
      }

      id = 2131362799;
      View instrumentSvRightInner = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSvRightInner == null) {
        break missingId;
      }

      // rootView is passed as received; no field refers to the root as a ConstraintLayout.
      return new InstrumentLayoutBinding(rootView, instrumentLayout, instrumentLayoutView,
          instrumentSv, instrumentSvLeftInner, instrumentSvRightInner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
