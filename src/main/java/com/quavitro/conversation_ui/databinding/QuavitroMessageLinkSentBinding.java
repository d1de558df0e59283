/*
 * Binds the sent-link message layout. inflate creates R.layout.quavitro_message_link_sent and
 * passes the root on to bind. bind finds the barrier, avatar, content layout, constraint layout
 * and link text view in that order, with the avatar wrapped as a nested binding. The private
 * constructor is reached only when all five are present. Otherwise the first missing ID is
 * reported in a NullPointerException.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Holds the views of the quavitro_message_link_sent layout. It needs a LinearLayout root, and the
 * content layout here is also a LinearLayout.
 */
public final class QuavitroMessageLinkSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * A nested binding around the view at quavitro_message_avatar, giving typed access to the avatar
   * layout's children.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final LinearLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  @NonNull
  public final TextView quavitroMessageLinkSent;

  /**
   * Private, so every instance comes from bind after all lookups have returned views.
   */
  private QuavitroMessageLinkSentBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull LinearLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout, @NonNull TextView quavitroMessageLinkSent) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroMessageLinkSent = quavitroMessageLinkSent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageLinkSentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageLinkSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false so that the inflater returns the layout root rather than the parent. The optional
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.quavitro_message_link_sent, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; if attachToParent is true and parent is null, this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageLinkSentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // findViewById matches the root or any descendant. Leaving the block early keeps id at the
    // lookup that failed.
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // Created after the null check on the avatar view. An exception from this nested bind ends
      // bind before the remaining lookups.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      // Declared as LinearLayout, matching the field type, so a view of another type at this ID
      // would fail at the cast that findViewById performs.
      LinearLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_link_sent;
      TextView quavitroMessageLinkSent = rootView.findViewById(id);
      if (quavitroMessageLinkSent == null) {
        break missingId;
      }

      // The root is cast last, so a non-LinearLayout root with every ID present throws a
      // ClassCastException here.
      return new QuavitroMessageLinkSentBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessageLinkSent);
    }
    // The message carries the resource name, e.g. "<package>:id/quavitro_message_link_sent".
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the link text view is missing, the four earlier lookups pass and id is
    // R.id.quavitro_message_link_sent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
