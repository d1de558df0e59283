/*
 * Binds the preview-link message layout. inflate builds R.layout.quavitro_message_preview_link and
 * forwards its root to bind. bind locates, in a fixed order, the barrier, avatar, content layout,
 * constraint layout, preview view and message text, turning the avatar view into a nested binding.
 * The instance is built through the private constructor only after every lookup yields a view. The
 * first failing lookup ends bind with a NullPointerException naming that ID.
 */
package com.quavitro.conversation_ui.databinding;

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
import com.quavitro.conversation_ui.views.preview_link.PreviewLinkView;

/**
 * Holds the views of the quavitro_message_preview_link layout, with a text view alongside the link
 * preview. The root must be a LinearLayout, and all six IDs must be present.
 */
public final class QuavitroMessagePreviewLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * Nested binding derived from the view at quavitro_message_avatar, not the bare view, so the
   * avatar's inner views are reachable through it.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final LinearLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  @NonNull
  public final PreviewLinkView quavitroMessagePreviewLink;

  @NonNull
  public final AppCompatTextView quavitroMessageText;

  /**
   * Private, so an instance exists only after bind has found all six views and built the avatar
   * binding.
   */
  private QuavitroMessagePreviewLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull LinearLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout,
      @NonNull PreviewLinkView quavitroMessagePreviewLink,
      @NonNull AppCompatTextView quavitroMessageText) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroMessagePreviewLink = quavitroMessagePreviewLink;
    this.quavitroMessageText = quavitroMessageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessagePreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessagePreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the returned view is the layout's own root, which bind expects.
    // A parent, if supplied, still determines the root's layout params.
    View root = inflater.inflate(R.layout.quavitro_message_preview_link, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessagePreviewLinkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Each lookup covers the root and its subtree. When several views are missing, the order of
    // these checks decides which one gets reported.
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
      // The nested bind runs only for a present avatar view. If it throws, the content, layout,
      // preview and text lookups are skipped.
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

      id = R.id.quavitro_message_preview_link;
      // The found view must be a PreviewLinkView, the custom type the field holds. findViewById
      // casts to it when returning.
      PreviewLinkView quavitroMessagePreviewLink = rootView.findViewById(id);
      if (quavitroMessagePreviewLink == null) {
        break missingId;
      }

      id = R.id.quavitro_message_text;
      AppCompatTextView quavitroMessageText = rootView.findViewById(id);
      if (quavitroMessageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all six lookups. A root of another type
      // with every ID present therefore fails with a ClassCastException.
      return new QuavitroMessagePreviewLinkBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessagePreviewLink, quavitroMessageText);
    }
    // The first absent ID becomes a name such as "<package>:id/quavitro_message_text" in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the first five views are found but the text view is not, id is
    // R.id.quavitro_message_text at this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
