/*
 * Gives typed access to the conversation button layout: a RelativeLayout root, a badge view and a
 * background image. bind looks up the badge, then the background, and only afterward casts the
 * root, so the child checks run before the root's type is tested. A missing child raises
 * NullPointerException with its resource name; otherwise the private constructor stores the
 * references.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Typed handles to the views of R.layout.quavitro_view_conversation_button.
 */
public final class QuavitroViewConversationButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View quavitroViewConversationBadge;

  @NonNull
  public final ImageView quavitroViewConversationButtonBackground;

  /**
   * Same object as rootView, taken from the cast near the end of bind.
   */
  @NonNull
  public final RelativeLayout quavitroViewConversationButtonParent;

  private QuavitroViewConversationButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull View quavitroViewConversationBadge,
      @NonNull ImageView quavitroViewConversationButtonBackground,
      @NonNull RelativeLayout quavitroViewConversationButtonParent) {
    this.rootView = rootView;
    this.quavitroViewConversationBadge = quavitroViewConversationBadge;
    this.quavitroViewConversationButtonBackground = quavitroViewConversationButtonBackground;
    this.quavitroViewConversationButtonParent = quavitroViewConversationButtonParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroViewConversationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroViewConversationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. When attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.quavitro_view_conversation_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroViewConversationButtonBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.quavitro_view_conversation_badge;
      View quavitroViewConversationBadge = rootView.findViewById(id);
      if (quavitroViewConversationBadge == null) {
        break missingId;
      }

      id = R.id.quavitro_view_conversation_button_background;
      ImageView quavitroViewConversationButtonBackground = rootView.findViewById(id);
      if (quavitroViewConversationButtonBackground == null) {
        break missingId;
      }

      // Unlike the other bindings, this cast runs after the lookups. A root that contains both
      // children but is not a RelativeLayout throws ClassCastException here, while a root missing
      // a child throws NullPointerException first.
      RelativeLayout quavitroViewConversationButtonParent = (RelativeLayout) rootView;

      return new QuavitroViewConversationButtonBinding((RelativeLayout) rootView,
          quavitroViewConversationBadge, quavitroViewConversationButtonBackground,
          quavitroViewConversationButtonParent);
    }
    // With only the background missing, id was reassigned to
    // R.id.quavitro_view_conversation_button_background before the break, so that name is reported
    // rather than the badge's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
