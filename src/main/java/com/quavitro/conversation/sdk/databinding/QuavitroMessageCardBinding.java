/*
 * Creates a typed holder for the message-card layout: inflate turns R.layout.quavitro_message_card
 * into views, may add them to a parent, and always ends in bind. bind searches the root for the
 * barrier, the GenericCardView, the avatar, the content FrameLayout and the ConstraintLayout in
 * that order, wrapping the avatar in its own binding. Construction happens only when all five are
 * present. Otherwise it throws a NullPointerException that carries the resource name of the first
 * one missing.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.ui.views.GenericCardView;

/**
 * Holds typed references to the views of the quavitro_message_card layout; an instance exists only
 * once all of them were found.
 */
public final class QuavitroMessageCardBinding implements ViewBinding {
  /**
   * Kept only for getRoot; it is the view handed to bind, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final GenericCardView quavitroGenericCard;

  /**
   * Binding for the avatar subtree rather than a plain view, built by
   * QuavitroMessageAvatarBinding.bind.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  private QuavitroMessageCardBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull GenericCardView quavitroGenericCard,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroGenericCard = quavitroGenericCard;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the result has no parent-derived layout params and
   * is not attached.
   */
  @NonNull
  public static QuavitroMessageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches (the third argument is false); addView runs afterwards only when
   * attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static QuavitroMessageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitro_message_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // Every failed lookup breaks out with id set to the id just searched. If only
    // quavitro_message_layout is missing, the four earlier checks pass and the exception names
    // that id.
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so the card may sit at any depth under
      // the root.
      id = R.id.quavitro_generic_card;
      GenericCardView quavitroGenericCard = rootView.findViewById(id);
      if (quavitroGenericCard == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // Runs after the null check above, so the avatar binding is built only from a view that
      // exists.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      FrameLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      // Cast of the root to LinearLayout fails with ClassCastException if the layout's top element
      // is another type.
      return new QuavitroMessageCardBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          quavitroGenericCard, binding_quavitroMessageAvatar, quavitroMessageContentLayout,
          quavitroMessageLayout);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
