/*
 * Wraps an already inflated menu item view and exposes its divider, three ImageView icons and two
 * TextViews as typed fields. Unlike the other bindings in this package it has no inflate methods,
 * so callers must obtain the view themselves and pass it to bind.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrerix.konwrhythm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** 菜单项视图布局的视图绑定类。 */
public final class MineMenuItemViewBinding implements ViewBinding {
  /**
   * Kept as plain View, so bind accepts any root type without a cast.
   */
  public final View rootView;

  /**
   * Filled from R.id.menu_divider, not from an ID named divider, so renaming that layout ID must
   * be mirrored in bind.
   */
  public final View divider;

  public final ImageView leadIcon;

  public final ImageView rightIcon;

  public final ImageView tipIcon;

  public final TextView title;

  public final TextView value;

  public MineMenuItemViewBinding(View rootView, View divider,
      ImageView leadIcon, ImageView rightIcon, ImageView tipIcon,
      TextView title, TextView value) {
    this.rootView = rootView;
    this.divider = divider;
    this.leadIcon = leadIcon;
    this.rightIcon = rightIcon;
    this.tipIcon = tipIcon;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static MineMenuItemViewBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.menu_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lead_icon;
      ImageView leadIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tip_icon;
      ImageView tipIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new MineMenuItemViewBinding(rootView, divider, leadIcon, rightIcon, tipIcon, title,
          value);
    }
    // Reached only through a break, when the lookup for the current id returned null; the views
    // found so far are discarded and no binding is constructed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
