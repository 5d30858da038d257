/*
 * Inflates fragment_upload_editor, whose root is a NestedScrollView, and binds thirty-five
 * descendant views to typed final fields, several of them app widgets and ConstraintLayout
 * helpers. Both inflate overloads end in bind, which resolves the ids one by one in the order the
 * fields are declared and only then passes every view to the constructor in that same order. The
 * root is stored twice, as rootView and as scrollView, because bind takes the scroll container
 * from the root itself instead of a lookup. Any missing view aborts binding with a
 * NullPointerException naming the first id that failed.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.business.upload.widget.TopicRecyclerView;
import com.dorrerix.konwrhythm.view.AiImageView;
import com.dorrerix.konwrhythm.view.ExpandFlowLayout;
import com.dorrerix.konwrhythm.record.view.TopBar;
import com.dorrerix.konwrhythm.view.TopicEditText;

public final class FragmentUploadEditorBinding implements ViewBinding {
  /**
   * The root of the inflated tree; the same object as scrollView below.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Filled from the uploadTitleView id rather than an id named after this field.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TopicRecyclerView topicList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView coverImage;

  /**
   * A ConstraintLayout Group: setting its visibility applies to all views it references, so it can
   * override visibility set on those views one by one.
   */
  @NonNull
  public final Group tagGroup;

  @NonNull
  public final ExpandFlowLayout tagFlowLayout;

  @NonNull
  public final TextView tagCountView;

  @NonNull
  public final AiImageView aiImageView;

  @NonNull
  public final ImageView addImageButton;

  @NonNull
  public final AppCompatImageView closeImageView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final FrameLayout videoFrame;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final TopicEditText topicEditText;

  /**
   * Filled from the suggestTopicList id; topicList is the other TopicRecyclerView field, found
   * under its own id.
   */
  @NonNull
  public final TopicRecyclerView suggestTopicList;

  @NonNull
  public final EditText descriptionEditText;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final AppCompatTextView publishLabel;

  @NonNull
  public final TextView draftView;

  @NonNull
  public final TextView categoryView;

  @NonNull
  public final TextView locationView;

  @NonNull
  public final TextView visibilityView;

  @NonNull
  public final TextView scheduleView;

  @NonNull
  public final TextView remindView;

  /**
   * A ConstraintLayout Layer helper, which applies rotation, scale and translation to the views it
   * references as one unit.
   */
  @NonNull
  public final Layer contentLayer;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView footerView;

  @NonNull
  public final ImageView footerImageView;

  /**
   * Not found by id: bind sets it by casting the root, so it always refers to the same
   * NestedScrollView as rootView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Parameters are positional and twelve of them are TextView, so swapping two TextView arguments
   * at the call in bind still compiles but binds the wrong views; keep the order in step with that
   * call.
   */
  public FragmentUploadEditorBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TopicRecyclerView topicList, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView coverImage, @NonNull Group tagGroup,
      @NonNull ExpandFlowLayout tagFlowLayout, @NonNull TextView tagCountView,
      @NonNull AiImageView aiImageView, @NonNull ImageView addImageButton,
      @NonNull AppCompatImageView closeImageView, @NonNull ImageView previewImageView,
      @NonNull FrameLayout coverFrame, @NonNull FrameLayout videoFrame,
      @NonNull LinearLayout toolbarLayout, @NonNull ImageView deleteImageView,
      @NonNull TopicEditText topicEditText, @NonNull TopicRecyclerView suggestTopicList,
      @NonNull EditText descriptionEditText, @NonNull TextView counterView,
      @NonNull TextView hintView, @NonNull TopBar topBar, @NonNull AppCompatTextView publishLabel,
      @NonNull TextView draftView, @NonNull TextView categoryView,
      @NonNull TextView locationView, @NonNull TextView visibilityView,
      @NonNull TextView scheduleView, @NonNull TextView remindView,
      @NonNull Layer contentLayer, @NonNull Button submitButton,
      @NonNull ConstraintLayout bottomLayout, @NonNull CardView cardView,
      @NonNull TextView footerView, @NonNull ImageView footerImageView,
      @NonNull NestedScrollView scrollView) {
    // Assigns each parameter to the field of the same name; the caller, not this constructor,
    // guarantees non-null values.
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.topicList = topicList;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.tagGroup = tagGroup;
    this.tagFlowLayout = tagFlowLayout;
    this.tagCountView = tagCountView;
    this.aiImageView = aiImageView;
    this.addImageButton = addImageButton;
    this.closeImageView = closeImageView;
    this.previewImageView = previewImageView;
    this.coverFrame = coverFrame;
    this.videoFrame = videoFrame;
    this.toolbarLayout = toolbarLayout;
    this.deleteImageView = deleteImageView;
    this.topicEditText = topicEditText;
    this.suggestTopicList = suggestTopicList;
    this.descriptionEditText = descriptionEditText;
    this.counterView = counterView;
    this.hintView = hintView;
    this.topBar = topBar;
    this.publishLabel = publishLabel;
    this.draftView = draftView;
    this.categoryView = categoryView;
    this.locationView = locationView;
    this.visibilityView = visibilityView;
    this.scheduleView = scheduleView;
    this.remindView = remindView;
    this.contentLayer = contentLayer;
    this.submitButton = submitButton;
    this.bottomLayout = bottomLayout;
    this.cardView = cardView;
    this.footerView = footerView;
    this.footerImageView = footerImageView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root typed narrowly, so scrolling methods can be called on it
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentUploadEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching happens through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_upload_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a bind failure can leave the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentUploadEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirty-five lookups follow; each failure breaks to the throw after this block with id at the
    // view that failed, and the return is reached only when all succeeded.
    missingId: {
      id = R.id.uploadTitleView;
      // The local's type is the cast target of the generic lookup, so a view under this id that is
      // not a TextView throws ClassCastException here rather than counting as missing.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.topicList;
      TopicRecyclerView topicList = ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      // Group, like the Layer further down, is declared in the layout as a view, so it is found by
      // id like any other child.
      Group tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tagFlowLayout;
      // ExpandFlowLayout, AiImageView, TopicEditText, TopBar and TopicRecyclerView are app
      // classes, so the layout must declare these ids with exactly those classes or a subclass.
      ExpandFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = R.id.tagCountView;
      TextView tagCountView = ViewBindings.findChildViewById(rootView, id);
      if (tagCountView == null) {
        break missingId;
      }

      id = R.id.aiImageView;
      AiImageView aiImageView = ViewBindings.findChildViewById(rootView, id);
      if (aiImageView == null) {
        break missingId;
      }

      id = R.id.addImageButton;
      ImageView addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      // The type here is AppCompatImageView, narrower than the ImageView used for the other
      // images, so the view under this id must be one.
      AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.coverFrame;
      FrameLayout coverFrame = ViewBindings.findChildViewById(rootView, id);
      if (coverFrame == null) {
        break missingId;
      }

      id = R.id.videoFrame;
      FrameLayout videoFrame = ViewBindings.findChildViewById(rootView, id);
      if (videoFrame == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.topicEditText;
      TopicEditText topicEditText = ViewBindings.findChildViewById(rootView, id);
      if (topicEditText == null) {
        break missingId;
      }

      id = R.id.suggestTopicList;
      TopicRecyclerView suggestTopicList = ViewBindings.findChildViewById(rootView, id);
      if (suggestTopicList == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      EditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.counterView;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.topBar;
      // TopBar is imported from the record.view package, unlike the other app widgets from view
      // and upload.widget, so the layout must declare that same class under this id.
      TopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.publishLabel;
      // Likewise an AppCompatTextView rather than a plain TextView.
      AppCompatTextView publishLabel = ViewBindings.findChildViewById(rootView, id);
      if (publishLabel == null) {
        break missingId;
      }

      id = R.id.draftView;
      TextView draftView = ViewBindings.findChildViewById(rootView, id);
      if (draftView == null) {
        break missingId;
      }

      id = R.id.categoryView;
      TextView categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.locationView;
      TextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.visibilityView;
      TextView visibilityView = ViewBindings.findChildViewById(rootView, id);
      if (visibilityView == null) {
        break missingId;
      }

      id = R.id.scheduleView;
      TextView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.remindView;
      TextView remindView = ViewBindings.findChildViewById(rootView, id);
      if (remindView == null) {
        break missingId;
      }

      id = R.id.contentLayer;
      Layer contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // Button is the platform class; an AppCompat or Material button declared in the layout still
      // matches because both extend Button.
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.footerView;
      TextView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.footerImageView;
      ImageView footerImageView = ViewBindings.findChildViewById(rootView, id);
      if (footerImageView == null) {
        // Example: with every lookup up to this one succeeding and footerImageView absent, the
        // exception names only footerImageView's resource, since it is the last of the thirty-five
        // checks.
        break missingId;
      }

      // The root is cast instead of looked up; a layout whose top element is not a
      // NestedScrollView throws ClassCastException here, before the constructor runs.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      // The root is passed twice, first as rootView and last as scrollView, and the remaining
      // arguments follow the lookup order above.
      return new FragmentUploadEditorBinding((NestedScrollView) rootView, titleView, subtitleView,
          topicList, contentLayout, coverImage, tagGroup, tagFlowLayout, tagCountView, aiImageView,
          addImageButton, closeImageView, previewImageView, coverFrame, videoFrame, toolbarLayout,
          deleteImageView, topicEditText, suggestTopicList, descriptionEditText, counterView,
          hintView, topBar, publishLabel, draftView, categoryView, locationView, visibilityView,
          scheduleView, remindView, contentLayer, submitButton, bottomLayout, cardView, footerView,
          footerImageView, scrollView);
    }
    // getResourceName gives the id's full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
