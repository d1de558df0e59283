/*
 * Binds the snooze message layout, exposing its avatar barrier, nested avatar binding, two
 * ConstraintLayouts for content and message, the snooze logo image, a Space next to the logo and
 * the snooze message text. inflate inflates the layout and calls bind, and bind can also be called
 * on an existing root. bind resolves seven required views one after another and throws a
 * NullPointerException naming the first missing one. Any returned binding therefore has every
 * field set.
 */
package com.quavitro.conversation_ui.databinding;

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

public final class QuavitroMessageSnoozeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  /**
   * The content layout is a ConstraintLayout in this layout, so the lookup and cast below must
   * match that type.
   */
  @NonNull
  public final ConstraintLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  @NonNull
  public final AppCompatImageView quavitroSnoozeLogo;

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
    // Delegates with no parent, so the inflated root gets no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params from the root's layout
    // attributes, while attach is false so the returned view is the layout root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_message_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageSnoozeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the identifier of the first
      // view not found, in the order listed here.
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
      // The avatar view found above is passed to QuavitroMessageAvatarBinding.bind, and the field
      // stores that nested binding rather than the view.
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

      // The logo and its Space are two separate required views, so the layout must contain both
      // ids even when the logo is not shown.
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

      // Reached only after all seven lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new QuavitroMessageSnoozeBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroSnoozeLogo, quavitroSnoozeLogoSpace, quavitroSnoozeMessage);
    }
    // Only a break reaches here, and getResourceName converts the failing id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
