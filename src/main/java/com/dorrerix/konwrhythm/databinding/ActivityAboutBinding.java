/*
 * Looks up the about screen's views by id under a LinearLayout root and exposes them as fields.
 * inflate creates the layout and then binds it, and bind throws NullPointerException naming the
 * first id it cannot find.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.record.view.TopBar;

/** The views of activity_about.xml (app name, version, agreement links). */
public final class ActivityAboutBinding implements ViewBinding {

  public final LinearLayout rootView;
  public final TopBar topBar;
  public final TextView titleText;
  public final TextView copyrightText;
  public final TextView tvUserAgreement;
  public final TextView tvPrivacyAgreement;

  private ActivityAboutBinding(LinearLayout rootView, TopBar topBar, TextView titleText,
      TextView copyrightText, TextView tvUserAgreement, TextView tvPrivacyAgreement) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.titleText = titleText;
    this.copyrightText = copyrightText;
    this.tvUserAgreement = tvUserAgreement;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but not attached by the inflater, so the root only gets the
    // parent's layout params; it is attached afterwards on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // The order of ids fixes the index each view is cast from below; changing one means changing
    // both.
    int[] ids = {R.id.topBar, R.id.titleText, R.id.copyrightText, R.id.tv_user_agreement, R.id.tv_privacy_agreement};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches the descendants of rootView, not rootView itself.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root must itself be a LinearLayout, or this cast throws.
    return new ActivityAboutBinding((LinearLayout) rootView, (TopBar) views[0], (TextView) views[1],
        (TextView) views[2], (TextView) views[3], (TextView) views[4]);
  }
}
