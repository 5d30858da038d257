/*
 * Binds the fragment_personal_video layout, holding its root and four required children: an
 * ErrorView, a RecyclerView, a SwipeRefreshLayout and a TextView. Both inflate overloads lead into
 * bind. bind searches error_view, recycler_view, swipe_refresh and text_wrapper in sequence and
 * builds the binding only when all four exist; otherwise it throws with the first missing name.
 * unitDescription is read from the text_wrapper id.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.ErrorView;

public final class FragmentPersonalVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView unitDescription;

  /**
   * No validation happens here; bind is what ensures that all five views belong to one inflated
   * layout.
   */
  public FragmentPersonalVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView unitDescription) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.unitDescription = unitDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without layout params from a parent; the caller decides
    // where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives a single exit: a lookup that returns null breaks out with id still
    // set to that lookup, skipping the remaining ones.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_wrapper;
      TextView unitDescription = ViewBindings.findChildViewById(rootView, id);
      if (unitDescription == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException,
      // even after all four lookups have succeeded.
      return new FragmentPersonalVideoBinding((ConstraintLayout) rootView, errorView, recyclerView,
          swipeRefresh, unitDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
