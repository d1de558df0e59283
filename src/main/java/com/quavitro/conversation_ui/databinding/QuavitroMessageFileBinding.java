/*
 * Binds the file-message layout. inflate builds R.layout.quavitro_message_file and passes its root
 * to bind, which resolves, in order, the barrier, avatar, content frame, file text view and
 * constraint layout. The avatar is held as its own nested binding rather than a bare view. bind
 * constructs the instance only when all lookups succeed. Otherwise it throws, naming the first ID
 * it could not find.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Holds the views of the quavitro_message_file layout. It needs a LinearLayout root and all five
 * IDs present below it.
 */
public final class QuavitroMessageFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * Nested binding produced from the view found at quavitro_message_avatar, giving access to the
   * avatar layout's own children.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final AppCompatTextView quavitroMessageFile;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  /**
   * Private, so the only way to get an instance is through bind once all five lookups have
   * succeeded.
   */
  private QuavitroMessageFileBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull AppCompatTextView quavitroMessageFile,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageFile = quavitroMessageFile;
    this.quavitroMessageLayout = quavitroMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root itself for bind. A
    // parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.quavitro_message_file, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; passing true with a null parent throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageFileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Each lookup searches the root and its descendants. The first absent view leaves the block
    // with id set to that view's ID.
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
      // Built only after the avatar view is confirmed present. An exception from the nested bind
      // stops the remaining lookups.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      FrameLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_file;
      AppCompatTextView quavitroMessageFile = rootView.findViewById(id);
      if (quavitroMessageFile == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      // Casting the root happens last, so a root of the wrong type with all IDs present fails with
      // a ClassCastException.
      return new QuavitroMessageFileBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageFile,
          quavitroMessageLayout);
    }
    // The ID is turned into its resource name, such as "<package>:id/quavitro_message_file", for
    // the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the barrier, avatar and content frame are found but the file text view is
    // not, id is R.id.quavitro_message_file when the block is left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
