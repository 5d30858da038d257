/*
 * Binds the fragment_media_entrance layout, which holds back and collapse controls, bottom text
 * and icon, delete texts, descriptive text, a practise_items RecyclerView, a NestedScrollableHost
 * and a PractiseFoldRecyclerview. The inflate overloads build the layout and pass its root to
 * bind. bind resolves sixteen children by id in a fixed order and returns one binding holding them
 * plus the root. A missing child aborts the whole bind with an exception naming it, so a partly
 * filled binding is never returned. Two fields, rootView and container, refer to the same root
 * view.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.upload.widget.PractiseFoldRecyclerview;
import com.dorrerix.konwrhythm.utils.NestedScrollableHost;

public final class FragmentMediaEntranceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final ConstraintLayout backArea;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final ConstraintLayout bottomTextContainer;

  @NonNull
  public final AppCompatImageView collapseIcon;

  @NonNull
  public final ConstraintLayout collapseTrigger;

  @NonNull
  public final ConstraintLayout custom;

  @NonNull
  public final TextView customH;

  @NonNull
  public final TextView deleteHint;

  @NonNull
  public final TextView deletePractise;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout extraInfo;

  /**
   * practiseItems is declared as a plain RecyclerView, while scrollView uses the
   * PractiseFoldRecyclerview subclass. The declared type decides what the result of
   * findChildViewById is cast to, so a layout element of another class throws ClassCastException
   * in bind.
   */
  @NonNull
  public final RecyclerView practiseItems;

  @NonNull
  public final NestedScrollableHost scrollContainer;

  @NonNull
  public final PractiseFoldRecyclerview scrollView;

  /**
   * container is not a separate child: bind sets it to the root view, so when built through bind
   * it is always the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Takes eighteen views, and the argument order must match the field order. Several arguments
   * share a type (seven ConstraintLayouts and five TextViews), so swapping two would compile but
   * bind the wrong views.
   */
  public FragmentMediaEntranceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull ConstraintLayout backArea,
      @NonNull ImageView bottomIcon, @NonNull TextView bottomText,
      @NonNull ConstraintLayout bottomTextContainer, @NonNull AppCompatImageView collapseIcon,
      @NonNull ConstraintLayout collapseTrigger,
      @NonNull ConstraintLayout custom, @NonNull TextView customH, @NonNull TextView deleteHint,
      @NonNull TextView deletePractise, @NonNull TextView desc,
      @NonNull ConstraintLayout extraInfo, @NonNull RecyclerView practiseItems,
      @NonNull NestedScrollableHost scrollContainer, @NonNull PractiseFoldRecyclerview scrollView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.back = back;
    this.backArea = backArea;
    this.bottomIcon = bottomIcon;
    this.bottomText = bottomText;
    this.bottomTextContainer = bottomTextContainer;
    this.collapseIcon = collapseIcon;
    this.collapseTrigger = collapseTrigger;
    this.custom = custom;
    this.customH = customH;
    this.deleteHint = deleteHint;
    this.deletePractise = deletePractise;
    this.desc = desc;
    this.extraInfo = extraInfo;
    this.practiseItems = practiseItems;
    this.scrollContainer = scrollContainer;
    this.scrollView = scrollView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout root itself, which bind requires;
    // the optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_media_entrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaEntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in this order and the first missing one is reported. For example, a
    // layout lacking both collapse_icon and desc reports collapse_icon, because the break leaves
    // the block before desc is searched.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_area;
      ConstraintLayout backArea = ViewBindings.findChildViewById(rootView, id);
      if (backArea == null) {
        break missingId;
      }

      id = R.id.bottom_icon;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.bottom_text;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.bottom_text_container;
      ConstraintLayout bottomTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextContainer == null) {
        break missingId;
      }

      id = R.id.collapse_icon;
      AppCompatImageView collapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (collapseIcon == null) {
        break missingId;
      }

      id = R.id.collapse_trigger;
      ConstraintLayout collapseTrigger = ViewBindings.findChildViewById(rootView, id);
      if (collapseTrigger == null) {
        break missingId;
      }

      id = R.id.custom;
      ConstraintLayout custom = ViewBindings.findChildViewById(rootView, id);
      if (custom == null) {
        break missingId;
      }

      id = R.id.customH;
      TextView customH = ViewBindings.findChildViewById(rootView, id);
      if (customH == null) {
        break missingId;
      }

      id = R.id.deleteHint;
      TextView deleteHint = ViewBindings.findChildViewById(rootView, id);
      if (deleteHint == null) {
        break missingId;
      }

      id = R.id.delete_practise;
      TextView deletePractise = ViewBindings.findChildViewById(rootView, id);
      if (deletePractise == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.extra_info;
      ConstraintLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.practise_items;
      RecyclerView practiseItems = ViewBindings.findChildViewById(rootView, id);
      if (practiseItems == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollableHost scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      PractiseFoldRecyclerview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is reused as container without a lookup, so this step cannot break out of the
      // block; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // rootView is cast a second time here; both casts target the same object, so rootView and
      // container end up identical.
      return new FragmentMediaEntranceBinding((ConstraintLayout) rootView, back, backArea,
          bottomIcon, bottomText, bottomTextContainer, collapseIcon, collapseTrigger,
          custom, customH, deleteHint, deletePractise, desc, extraInfo, practiseItems,
          scrollContainer, scrollView, container);
    }
    // Reached only by a break, with id left at the failing lookup; for example R.id.scroll_view
    // when all fifteen lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
