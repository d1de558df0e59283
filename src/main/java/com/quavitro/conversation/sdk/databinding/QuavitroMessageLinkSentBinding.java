/*
 * Creates a typed holder for the sent-link message layout. inflate loads
 * R.layout.quavitro_message_link_sent, adds it to a parent when asked, and hands the root to bind.
 * bind locates the barrier, the avatar, the content LinearLayout, the ConstraintLayout and the
 * link TextView in that order, wrapping the avatar in its own binding. The private constructor
 * runs only if all five exist. Otherwise a NullPointerException names the first absent id.
 */
package com.quavitro.conversation.sdk.databinding;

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
 * Typed references to the views of quavitro_message_link_sent; unlike the other message layouts
 * here, its content layout is a LinearLayout.
 */
public final class QuavitroMessageLinkSentBinding implements ViewBinding {
  /**
   * View that bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * Binding of the avatar subtree; views inside the avatar are reached through it.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  /**
   * Typed LinearLayout, so a FrameLayout under this id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  @NonNull
  public final TextView quavitroMessageLinkSent;

  private QuavitroMessageLinkSentBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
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

  /**
   * Without a parent the root gets no parent-derived layout params and is left detached.
   */
  @NonNull
  public static QuavitroMessageLinkSentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false during inflation; addView afterwards needs parent to be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static QuavitroMessageLinkSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitro_message_link_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageLinkSentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // Lookups stop at the first null and report that id. The link text view is checked last, so it
    // is named only when the four views before it were all found.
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
      // Built only after the avatar view passed its null check.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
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

      // The root cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new QuavitroMessageLinkSentBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessageLinkSent);
    }
    // id was last set just before the failing lookup, so the message carries that view's
    // package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
