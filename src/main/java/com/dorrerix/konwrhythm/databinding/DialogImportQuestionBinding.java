/*
 * Binds an inner container, two icons, a title and a message from R.layout.dialog_import_question,
 * whose root must be a ConstraintLayout. inflate builds the tree and passes it to bind. bind finds
 * all five children by id in a fixed order and throws on the first one missing.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DialogImportQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * importContainer is a child found by id, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout importContainer;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * titleText and messageText are filled from the ids importTitleText and importMessageText, not
   * from ids matching their own names.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  public DialogImportQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout importContainer, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.importContainer = importContainer;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, taking layout params from a non-null parent. It is attached
    // with addView only when attachToParent is true, which then requires that parent.
    View root = inflater.inflate(R.layout.dialog_import_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportQuestionBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.importContainer;
      ConstraintLayout importContainer = ViewBindings.findChildViewById(rootView, id);
      if (importContainer == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // A layout lacking this view fails with importTitleText in the message, not titleText.
      id = R.id.importTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.importMessageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This is reached only when all five children exist. The root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new DialogImportQuestionBinding((ConstraintLayout) rootView, importContainer, firstIcon,
          secondIcon, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
