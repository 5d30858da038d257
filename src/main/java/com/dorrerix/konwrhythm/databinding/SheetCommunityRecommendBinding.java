/*
 * Wraps the sheet_community_recommend layout, exposing a ConstraintLayout root with a count label,
 * divider, selections label, a NestedScrollableHost panel and a RecyclerView. Both inflate
 * overloads end in bind. bind looks up the five children in order and returns a populated binding,
 * or throws naming the first missing id. Two fields are filled from ids whose names differ from
 * the field names.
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

public final class SheetCommunityRecommendBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.recommendSelectedCount, not an id named selectedCount, so searches and error
   * messages use the recommend-prefixed name.
   */
  public final TextView selectedCount;

  /**
   * Filled from R.id.recommendTopDivider and kept as a plain View with no cast.
   */
  public final View topDivider;

  public final TextView viewHorizontalSelections;

  public final NestedScrollableHost videoListPanel;

  public final RecyclerView videoListRecommend;

  public SheetCommunityRecommendBinding(ConstraintLayout rootView,
      TextView selectedCount, View topDivider, TextView viewHorizontalSelections,
      NestedScrollableHost videoListPanel, RecyclerView videoListRecommend) {
    this.rootView = rootView;
    this.selectedCount = selectedCount;
    this.topDivider = topDivider;
    this.viewHorizontalSelections = viewHorizontalSelections;
    this.videoListPanel = videoListPanel;
    this.videoListRecommend = videoListRecommend;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SheetCommunityRecommendBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  public static SheetCommunityRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.sheet_community_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SheetCommunityRecommendBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null; for example, a layout lacking recommendTopDivider reports
    // that id and never checks viewHorizontalSelections.
    missingId: {
      // The local keeps the field's name while the id carries the recommend prefix. A missing view
      // is reported as recommendSelectedCount.
      id = R.id.recommendSelectedCount;
      TextView selectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.recommendTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.viewHorizontalSelections;
      TextView viewHorizontalSelections = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalSelections == null) {
        break missingId;
      }

      id = R.id.videoListPanel;
      NestedScrollableHost videoListPanel = (NestedScrollableHost) ViewBindings.findChildViewById(rootView, id);
      if (videoListPanel == null) {
        break missingId;
      }

      id = R.id.videoListRecommend;
      RecyclerView videoListRecommend = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (videoListRecommend == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only after
      // every child lookup has passed.
      return new SheetCommunityRecommendBinding((ConstraintLayout) rootView, selectedCount,
          topDivider, viewHorizontalSelections, videoListPanel, videoListRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
