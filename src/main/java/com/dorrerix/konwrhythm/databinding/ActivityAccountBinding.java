/*
 * Binds the account screen's views by id under a LinearLayout root. inflate builds the layout and
 * hands it to bind. bind looks up all nine ids in turn, throws NullPointerException with the
 * resource name of the first one missing, and casts each view to its field type.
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

/** The views of activity_account.xml (account settings: WeChat and phone binding, sign out, delete). */
public final class ActivityAccountBinding implements ViewBinding {

  public final LinearLayout rootView;
  public final TopBar topBar;
  public final LinearLayout changeBindWxGroup;
  public final TextView tvName;
  public final View horDivide;
  public final TextView headerText;
  public final LinearLayout changeBindMobileGroup;
  public final TextView labelPhone;
  public final TextView tvSignOut;
  public final TextView tvLogout;

  private ActivityAccountBinding(LinearLayout rootView, TopBar topBar, LinearLayout changeBindWxGroup,
      TextView tvName, View horDivide, TextView headerText, LinearLayout changeBindMobileGroup,
      TextView labelPhone, TextView tvSignOut, TextView tvLogout) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.changeBindWxGroup = changeBindWxGroup;
    this.tvName = tvName;
    this.horDivide = horDivide;
    this.headerText = headerText;
    this.changeBindMobileGroup = changeBindMobileGroup;
    this.labelPhone = labelPhone;
    this.tvSignOut = tvSignOut;
    this.tvLogout = tvLogout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the parent only lends layout params; attaching afterwards
    // with a null parent throws.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAccountBinding bind(View rootView) {
    // Index i of this array feeds views[i] in the constructor call below, e.g. index 3, horDivide,
    // is passed on as a plain View without a cast.
    int[] ids = {R.id.topBar, R.id.changeBindWxGroup, R.id.tvName, R.id.horDivide, R.id.headerText,
        R.id.changeBindMobileGroup, R.id.labelPhone, R.id.tvSignOut, R.id.tv_logout};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Only descendants of rootView are searched; a root that is not a ViewGroup finds nothing
      // and throws at the first id.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // Nine views plus the root fill ten fields; a view whose type differs from its field throws
    // ClassCastException here.
    return new ActivityAccountBinding((LinearLayout) rootView, (TopBar) views[0], (LinearLayout) views[1],
        (TextView) views[2], views[3], (TextView) views[4], (LinearLayout) views[5], (TextView) views[6],
        (TextView) views[7], (TextView) views[8]);
  }
}
