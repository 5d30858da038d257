/*
 * Binds an input field, a divider, a label, a hint text and a confirm text from
 * R.layout.dialog_edit, whose root must be a ConstraintLayout. inflate builds the tree, and bind
 * looks up all five children by id and throws on the first one missing.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrerix.konwrhythm.R;

public final class DialogEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final View inputDivider;

  @NonNull
  public final TextView inputLabelText;

  @NonNull
  public final TextView inputHintText;

  /**
   * Because this field is typed AppCompatTextView, the view with this id must be of that class or
   * a subclass, or the lookup's cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView inputConfirmText;

  public DialogEditBinding(@NonNull ConstraintLayout rootView, @NonNull EditText inputEdit,
      @NonNull View inputDivider, @NonNull TextView inputLabelText, @NonNull TextView inputHintText,
      @NonNull AppCompatTextView inputConfirmText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.inputDivider = inputDivider;
    this.inputLabelText = inputLabelText;
    this.inputHintText = inputHintText;
    this.inputConfirmText = inputConfirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that its own root is returned. The parent only supplies
    // layout params, and attachment through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditBinding bind(@NonNull View rootView) {
    // Any missing child ends the lookup and is reported by its id.
    int id;
    missingId: {
      id = R.id.inputEdit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.inputDivider;
      View inputDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputDivider == null) {
        break missingId;
      }

      id = R.id.inputLabelText;
      TextView inputLabelText = ViewBindings.findChildViewById(rootView, id);
      if (inputLabelText == null) {
        break missingId;
      }

      // The field and the id differ here: inputHintText is filled from R.id.titleText, so a layout
      // lacking that id fails with titleText in the message.
      id = R.id.titleText;
      TextView inputHintText = ViewBindings.findChildViewById(rootView, id);
      if (inputHintText == null) {
        break missingId;
      }

      id = R.id.inputConfirmText;
      AppCompatTextView inputConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (inputConfirmText == null) {
        break missingId;
      }

      // This is reached only after all five lookups pass. The root cast throws ClassCastException
      // if the top view is not a ConstraintLayout.
      return new DialogEditBinding((ConstraintLayout) rootView, inputEdit, inputDivider,
          inputLabelText, inputHintText, inputConfirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
