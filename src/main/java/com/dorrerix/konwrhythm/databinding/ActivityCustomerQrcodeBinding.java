/*
 * Gives typed access to the activity_customer_qrcode layout: an image view, a text view and a top
 * bar under a ConstraintLayout root. bind fetches them by id one after another and returns a
 * binding, or throws a NullPointerException with the resource name of the first id not found. Both
 * inflate overloads end in bind.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.record.view.TopBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomerQrcodeBinding implements ViewBinding {
   public final ConstraintLayout rootView;

   public final AppCompatImageView qr;

   public final AppCompatTextView st;

   /**
    * Filled from R.id.qrcode_top_bar, not from an id that matches the field name, so renaming that
    * id in the layout means changing the lookup in bind too.
    */
   public final TopBar topBar;

   public ActivityCustomerQrcodeBinding(ConstraintLayout rootView,
       AppCompatImageView qr, AppCompatTextView st, TopBar topBar) {
     this.rootView = rootView;
     this.qr = qr;
     this.st = st;
     this.topBar = topBar;
   }

   @Override
   public ConstraintLayout getRoot() {
     return rootView;
   }

   public static ActivityCustomerQrcodeBinding inflate(LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * A null parent is allowed only with attachToParent false; otherwise addView is called on null.
    */
   public static ActivityCustomerQrcodeBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_customer_qrcode, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   public static ActivityCustomerQrcodeBinding bind(View rootView) {
     // Each lookup records its id so a missing view can be named in the exception.
     int id;
     missingId: {
       id = R.id.qr;
       AppCompatImageView qr = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
       if (qr == null) {
         break missingId;
       }

       id = R.id.st;
       AppCompatTextView st = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
       if (st == null) {
         break missingId;
       }

       id = R.id.qrcode_top_bar;
       TopBar topBar = (TopBar) ViewBindings.findChildViewById(rootView, id);
       if (topBar == null) {
         break missingId;
       }

       return new ActivityCustomerQrcodeBinding((ConstraintLayout) rootView, qr, st, topBar);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
