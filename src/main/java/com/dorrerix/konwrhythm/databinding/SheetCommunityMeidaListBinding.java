/*
 * Wraps the sheet_community_meida_list layout, exposing its ConstraintLayout root, a drag bar, two
 * text labels, a RecyclerView and the NestedScrollableHost around it. Both inflate overloads
 * funnel into bind. bind looks up the five children in a fixed order and returns a complete
 * binding, or throws naming the first missing id.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.utils.NestedScrollableHost;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class SheetCommunityMeidaListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so bind accepts any view class at this id without casting.
   */
  public final View dragBar;

  public final TextView selectedCount;

  public final TextView title;

  public final RecyclerView videoList;

  /**
   * Typed as the app's NestedScrollableHost, so the layout must declare that class at this id or
   * bind fails with a ClassCastException.
   */
  public final NestedScrollableHost videoListPanel;

  public SheetCommunityMeidaListBinding(ConstraintLayout rootView, View dragBar,
      TextView selectedCount, TextView title, RecyclerView videoList,
      NestedScrollableHost videoListPanel) {
    this.rootView = rootView;
    this.dragBar = dragBar;
    this.selectedCount = selectedCount;
    this.title = title;
    this.videoList = videoList;
    this.videoListPanel = videoListPanel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SheetCommunityMeidaListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and returns the layout detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  public static SheetCommunityMeidaListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done separately, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sheet_community_meida_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetCommunityMeidaListBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks here to the throw, with id naming that view; later
    // ids are not checked.
    missingId: {
      id = R.id.dragBar;
      View dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.selectedCount;
      TextView selectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.videoList;
      RecyclerView videoList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.videoListPanel;
      NestedScrollableHost videoListPanel = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (videoListPanel == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a non-ConstraintLayout root
      // throws ClassCastException rather than the missing-view message.
      return new SheetCommunityMeidaListBinding((ConstraintLayout) rootView, dragBar, selectedCount,
          title, videoList, videoListPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
