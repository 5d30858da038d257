/*
 * Binds a layout rooted at a ConstraintLayout that holds an ErrorView, a RecyclerView, a
 * SwipeRefreshLayout and a TextView. Both inflate overloads end in bind, which looks up these four
 * children by id in the order listed and throws on the first one absent, naming it. A binding
 * returned by bind therefore has no null field.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.view.ErrorView;

public final class FragmentVideoResultListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ErrorView error;

  public final RecyclerView recyclerView;

  /**
   * A SwipeRefreshLayout keeps its own refreshing flag; nothing in this class sets or clears it.
   */
  public final SwipeRefreshLayout refreshContent;

  public final TextView tvEmptyView;

  public FragmentVideoResultListBinding(ConstraintLayout rootView,
      ErrorView error, RecyclerView recyclerView, SwipeRefreshLayout refreshContent,
      TextView tvEmptyView) {
    this.rootView = rootView;
    this.error = error;
    this.recyclerView = recyclerView;
    this.refreshContent = refreshContent;
    this.tvEmptyView = tvEmptyView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVideoResultListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVideoResultListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout's own root; attaching to parent, which
    // must then be non-null, is done separately.
    View root = inflater.inflate(2131558536, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVideoResultListBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = 2131362150;
      ErrorView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = 2131362698;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362705;
      SwipeRefreshLayout refreshContent = ViewBindings.findChildViewById(rootView, id);
      if (refreshContent == null) {
        break missingId;
      }

      id = 2131363113;
      TextView tvEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new FragmentVideoResultListBinding((ConstraintLayout) rootView, error, recyclerView,
          refreshContent, tvEmptyView);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
