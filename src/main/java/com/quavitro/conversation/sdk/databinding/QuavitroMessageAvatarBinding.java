/*
 * Binds the quavitro_message_avatar layout: two ImageViews inside a ConstraintLayout root. The
 * inflate overloads create the layout and pass its root to bind, which looks up the avatar image
 * first and the presence image second. The first of these that is missing is named in a
 * NullPointerException. A view of the wrong type, or a root that is not a ConstraintLayout, ends
 * in a ClassCastException instead.
 */
package com.quavitro.conversation.sdk.databinding;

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
 * The root and quavitroConversationItemAvatarLayout are the same ConstraintLayout.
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
    // Here parent supplies layout params only. When attachToParent is true, the root is added to
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.quavitro_message_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quavitro_conversation_item_avatar;
      ImageView quavitroConversationItemAvatar = (ImageView) rootView.findViewById(id);
      if (quavitroConversationItemAvatar == null) {
        break missingId;
      }

      // This is taken from the root by cast, not by ID, so it cannot trigger the missing-ID path
      // and can fail only with ClassCastException.
      ConstraintLayout quavitroConversationItemAvatarLayout = (ConstraintLayout) rootView;

      id = R.id.quavitro_conversation_item_presence;
      ImageView quavitroConversationItemPresence = (ImageView) rootView.findViewById(id);
      if (quavitroConversationItemPresence == null) {
        break missingId;
      }

      return new QuavitroMessageAvatarBinding((ConstraintLayout) rootView,
          quavitroConversationItemAvatar, quavitroConversationItemAvatarLayout,
          quavitroConversationItemPresence);
    }
    // id still holds the ID of the lookup that returned null. The message therefore names the
    // avatar or the presence view, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
