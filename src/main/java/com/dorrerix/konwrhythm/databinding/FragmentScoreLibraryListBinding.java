/*
 * Inflates the fragment_score_library_list layout and binds eight of its descendant views, plus
 * its ConstraintLayout root, to typed final fields. Both inflate overloads end in bind, which
 * looks the views up by id in a fixed order and calls the constructor only after every lookup has
 * succeeded. The first missing view ends the search and is reported by resource name through a
 * NullPointerException.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.ErrorView;

public final class FragmentScoreLibraryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView libraryList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View emptyView;

  /**
   * Group is a ConstraintLayout helper that applies its own visibility to every view it
   * references, so hiding it hides all of them together.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView sectionList;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Stores the views without checking them; the NonNull annotations only document the contract,
   * and bind is what enforces it.
   */
  public FragmentScoreLibraryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView libraryList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View emptyView,
      @NonNull Group contentGroup, @NonNull RecyclerView sectionList,
      @NonNull TextView titleView, @NonNull LinearLayout bottomBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.libraryList = libraryList;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.contentGroup = contentGroup;
    this.sectionList = sectionList;
    this.titleView = titleView;
    this.bottomBar = bottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreLibraryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreLibraryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params for the root. Attaching
    // is left to addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_score_library_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreLibraryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id still set to the failing view,
    // so the return is reached only when all eight were found. If errorView and sectionList were
    // both absent, only errorView would be named.
    missingId: {
      id = R.id.errorView;
      // findChildViewById returns whatever type the assignment asks for, so a view under this id
      // of another class fails with ClassCastException rather than null.
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.libraryList;
      RecyclerView libraryList = ViewBindings.findChildViewById(rootView, id);
      if (libraryList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.contentGroup;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.sectionList;
      RecyclerView sectionList = ViewBindings.findChildViewById(rootView, id);
      if (sectionList == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root itself is never looked up; it is cast, so a layout whose top element is not a
      // ConstraintLayout fails here.
      return new FragmentScoreLibraryListBinding((ConstraintLayout) rootView, errorView, libraryList,
          refreshLayout, emptyView, contentGroup, sectionList, titleView, bottomBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
