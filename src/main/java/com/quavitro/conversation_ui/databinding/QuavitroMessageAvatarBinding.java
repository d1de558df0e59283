/*
 * Binds the avatar layout by looking up the avatar image and the presence icon inside a
 * ConstraintLayout root, throwing a NullPointerException that names the first id it cannot find.
 * inflate inflates the layout and then delegates to bind. The bundle binding also calls bind
 * directly, passing a view that already sits inside its own hierarchy. In both cases getRoot and
 * quavitroConversationItemAvatarLayout return the same object.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Holds the avatar image, the presence indicator and the root layout of quavitro_message_avatar.
 * QuavitroMessageBundleBinding also builds this class for its included avatar view.
 */
public final class QuavitroMessageAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView quavitroConversationItemAvatar;

  @NonNull
  public final ConstraintLayout quavitroConversationItemAvatarLayout;

  @NonNull
  public final ImageView quavitroConversationItemPresence;

  private QuavitroMessageAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView quavitroConversationItemAvatar,
      @NonNull ConstraintLayout quavitroConversationItemAvatarLayout,
      @NonNull ImageView quavitroConversationItemPresence) {
    this.rootView = rootView;
    this.quavitroConversationItemAvatar = quavitroConversationItemAvatar;
    this.quavitroConversationItemAvatarLayout = quavitroConversationItemAvatarLayout;
    this.quavitroConversationItemPresence = quavitroConversationItemPresence;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_message_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageAvatarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The avatar image is checked first, then the presence icon, so with both missing the message
    // names quavitro_conversation_item_avatar.
    missingId: {
      id = R.id.quavitro_conversation_item_avatar;
      ImageView quavitroConversationItemAvatar = rootView.findViewById(id);
      if (quavitroConversationItemAvatar == null) {
        break missingId;
      }

      // The cast follows the avatar lookup, so a wrong root type that also lacks the image reports
      // the missing id instead of a ClassCastException. When the bundle binding calls bind, this
      // root is the view it found under quavitro_message_avatar.
      ConstraintLayout quavitroConversationItemAvatarLayout = (ConstraintLayout) rootView;


      id = R.id.quavitro_conversation_item_presence;
      ImageView quavitroConversationItemPresence = rootView.findViewById(id);
      if (quavitroConversationItemPresence == null) {
        break missingId;
      }

      // rootView appears twice because the root and quavitroConversationItemAvatarLayout are one
      // view.
      return new QuavitroMessageAvatarBinding((ConstraintLayout) rootView,
          quavitroConversationItemAvatar, quavitroConversationItemAvatarLayout,
          quavitroConversationItemPresence);
    }
    // Turns the failing numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
