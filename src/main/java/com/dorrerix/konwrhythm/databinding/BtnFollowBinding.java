/*
 * Binds the icon and label of a follow button to a view the caller already has. There is no
 * inflate method, so bind is the only way in, and it needs both children present.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class BtnFollowBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView followIcon;

  @NonNull
  public final TextView followText;

  /**
   * rootView keeps whatever View class was passed, because bind does no cast on it; any root class
   * is accepted.
   */
  public BtnFollowBinding(@NonNull View rootView, @NonNull ImageView followIcon,
      @NonNull TextView followText) {
    this.rootView = rootView;
    this.followIcon = followIcon;
    this.followText = followText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnFollowBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.followIcon;
      ImageView followIcon = ViewBindings.findChildViewById(rootView, id);
      if (followIcon == null) {
        break missingId;
      }

      id = R.id.followText;
      TextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      // This is reached only when both children were found. If both are absent, the error names
      // followIcon, since it is looked up first.
      return new BtnFollowBinding(rootView, followIcon, followText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
