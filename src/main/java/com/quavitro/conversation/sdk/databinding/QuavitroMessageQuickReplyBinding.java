/*
 * Builds a typed binding for the quick-reply message layout, holding its avatar, text, content
 * container and a LinearLayout container for reply choices. The inflate overloads inflate
 * quavitro_message_quick_reply and pass the result to bind. bind checks each required id in a
 * fixed order and wraps the avatar subtree in its own binding. It creates the instance only after
 * all six required views are found, and otherwise throws naming the first missing id.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Typed handles for the quavitro_message_quick_reply layout. All fields are non-null, because bind
 * throws rather than building a partial binding.
 */
public final class QuavitroMessageQuickReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final LinearLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  /**
   * Captured as a plain LinearLayout container. Nothing in this binding adds or removes its
   * children.
   */
  @NonNull
  public final LinearLayout quavitroMessageQuickReplyChoicesParent;

  @NonNull
  public final AppCompatTextView quavitroMessageText;

  private QuavitroMessageQuickReplyBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull LinearLayout quavitroMessageContentLayout, @NonNull ConstraintLayout quavitroMessageLayout,
      @NonNull LinearLayout quavitroMessageQuickReplyChoicesParent, @NonNull AppCompatTextView quavitroMessageText) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroMessageQuickReplyChoicesParent = quavitroMessageQuickReplyChoicesParent;
    this.quavitroMessageText = quavitroMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller owns placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done below with addView. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_message_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageQuickReplyBinding bind(@NonNull View rootView) {
    // id holds the view that was last looked up, so the error can name the missing one
    int id;
    // Each null result breaks out to the throw after the block, and the only path that reaches the
    // constructor is the one where every lookup succeeded. For example, if only
    // quavitro_message_text is missing, the first five lookups pass and the exception names
    // quavitro_message_text.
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
      // The avatar view is found here as a generic View and converted into its own binding before
      // the next lookup starts.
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

      id = R.id.quavitro_message_quick_reply_choices_parent;
      LinearLayout quavitroMessageQuickReplyChoicesParent = rootView.findViewById(id);
      if (quavitroMessageQuickReplyChoicesParent == null) {
        break missingId;
      }

      id = R.id.quavitro_message_text;
      AppCompatTextView quavitroMessageText = rootView.findViewById(id);
      if (quavitroMessageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws a
      // ClassCastException at this point.
      return new QuavitroMessageQuickReplyBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessageQuickReplyChoicesParent, quavitroMessageText);
    }
    // getResourceName turns the int id into its package:type/name form for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
