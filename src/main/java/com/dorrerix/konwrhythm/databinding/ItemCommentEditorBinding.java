/*
 * Binds an edit text, an avatar and an action icon found under a view supplied by the caller. The
 * class offers only bind, so the view must already be inflated, and the root is kept as a plain
 * View without any cast. bind throws, naming the first of the three ids it cannot find.
 */
package com.dorrerix.konwrhythm.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dorrerix.konwrhythm.R;
import com.dorrerix.konwrhythm.view.BolderHeadView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommentEditorBinding implements ViewBinding {
   @NonNull
   public final ImageView actionIcon;

   @NonNull
   public final BolderHeadView avatar;

   @NonNull
   public final EditText editText;

   @NonNull
   public final View rootView;

   /**
    * Parameters come in lookup order (editText, avatar, actionIcon), which differs from the field
    * order above.
    */
   public ItemCommentEditorBinding(@NonNull View rootView, @NonNull EditText editText,
                                   @NonNull BolderHeadView avatar, @NonNull ImageView actionIcon) {
      this.rootView = rootView;
      this.actionIcon = actionIcon;
      this.avatar = avatar;
      this.editText = editText;
   }

   @Override
   @NonNull
   public View getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemCommentEditorBinding bind(@NonNull View rootView) {
      // Each lookup stores its id first so a missing view can be named in the exception.
      int id;
      // The avatar is looked up under editor_avatar, not avatar, so the layout must use that id; a
      // missing one stops the block with id naming it for the message below.
      missingId: {
         id = R.id.edit_text;
         EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
         if (editText == null) {
            break missingId;
         }

         id = R.id.editor_avatar;
         BolderHeadView avatar = (BolderHeadView) ViewBindings.findChildViewById(rootView, id);
         if (avatar == null) {
            break missingId;
         }

         id = R.id.action_icon;
         ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (actionIcon == null) {
            break missingId;
         }

         return new ItemCommentEditorBinding(rootView, editText, avatar, actionIcon);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
