/*
 * Exposes the snooze message layout as typed fields: a ConstraintLayout content area, an image, a
 * Space and a TextView, plus the shared avatar, barrier and message layout. The inflate overloads
 * inflate quavitro_message_snooze and then call bind. bind resolves seven ids in a fixed order and
 * wraps the avatar in its own binding. It constructs the binding only when every one of those ids
 * was found, so no field is ever set from a failed lookup.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Typed handles for the quavitro_message_snooze layout. Every field is non-null, because bind
 * refuses to build a binding while any required view is absent.
 */
public final class QuavitroMessageSnoozeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  /**
   * This content area is a ConstraintLayout, while the outer quavitroMessageLayout is also a
   * ConstraintLayout, so the two are told apart only by id.
   */
  @NonNull
  public final ConstraintLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  @NonNull
  public final AppCompatImageView quavitroSnoozeLogo;

  /**
   * Captured as its own field, so callers can change the Space separately from the logo image.
   */
  @NonNull
  public final Space quavitroSnoozeLogoSpace;

  @NonNull
  public final TextView quavitroSnoozeMessage;

  private QuavitroMessageSnoozeBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull ConstraintLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout, @NonNull AppCompatImageView quavitroSnoozeLogo,
      @NonNull Space quavitroSnoozeLogoSpace, @NonNull TextView quavitroSnoozeMessage) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroSnoozeLogo = quavitroSnoozeLogo;
    this.quavitroSnoozeLogoSpace = quavitroSnoozeLogoSpace;
    this.quavitroSnoozeMessage = quavitroSnoozeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Attaching happens below only when requested, and it
    // needs a non-null parent, since addView on null throws a NullPointerException.
    View root = inflater.inflate(R.layout.quavitro_message_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageSnoozeBinding bind(@NonNull View rootView) {
    // id holds the view that was last looked up, so the error can name the missing one
    int id;
    // Failed lookups break out of this labeled block to the shared throw below. Because the views
    // are checked in order from the barrier to the snooze message, a layout missing both the logo
    // and the message reports only quavitro_snooze_logo.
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
      // The nested avatar binding is made as soon as its view is found, before the snooze-specific
      // lookups.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      ConstraintLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_snooze_logo;
      AppCompatImageView quavitroSnoozeLogo = rootView.findViewById(id);
      if (quavitroSnoozeLogo == null) {
        break missingId;
      }

      id = R.id.quavitro_snooze_logo_space;
      Space quavitroSnoozeLogoSpace = rootView.findViewById(id);
      if (quavitroSnoozeLogoSpace == null) {
        break missingId;
      }

      id = R.id.quavitro_snooze_message;
      TextView quavitroSnoozeMessage = rootView.findViewById(id);
      if (quavitroSnoozeMessage == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups succeeded. The unchecked cast still requires
      // the root to be a LinearLayout.
      return new QuavitroMessageSnoozeBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroSnoozeLogo, quavitroSnoozeLogoSpace, quavitroSnoozeMessage);
    }
    // id holds the last id assigned before the break, so the error names the view that was
    // actually missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
