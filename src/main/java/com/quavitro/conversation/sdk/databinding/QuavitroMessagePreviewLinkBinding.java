/*
 * Inflates or binds the preview-link message layout and exposes its views as typed fields. Both
 * inflate overloads end in bind. bind looks up each required view by id under the given root,
 * wraps the avatar subtree in its own binding, and only then calls the private constructor, which
 * is the only way an instance is made. The binding keeps just the view references captured at bind
 * time, and callers read its fields directly.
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
import com.quavitro.conversation.ui.views.previewlink.PreviewLinkView;

/**
 * Typed handles for the quavitro_message_preview_link layout. Every field is non-null once an
 * instance exists, because only bind creates one and bind fails on any missing view.
 */
public final class QuavitroMessagePreviewLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * The avatar is held as a nested binding, not a raw view, so its children are reached through
   * that binding's own fields.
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

  private QuavitroMessagePreviewLinkBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull LinearLayout quavitroMessageContentLayout, @NonNull ConstraintLayout quavitroMessageLayout,
      @NonNull PreviewLinkView quavitroMessagePreviewLink, @NonNull AppCompatTextView quavitroMessageText) {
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
    // With no parent, the new root comes back detached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessagePreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // done separately below. A true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.quavitro_message_preview_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessagePreviewLinkBinding bind(@NonNull View rootView) {
    // id holds the view that was last looked up, so the error can name the missing one
    int id;
    // A null lookup breaks out of this block, skipping the constructor and falling through to the
    // exception below, so the return inside is the only successful exit. Lookups run in a fixed
    // order, so when several views are missing only the first one in that order is reported.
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
      PreviewLinkView quavitroMessagePreviewLink = rootView.findViewById(id);
      if (quavitroMessagePreviewLink == null) {
        break missingId;
      }

      id = R.id.quavitro_message_text;
      AppCompatTextView quavitroMessageText = rootView.findViewById(id);
      if (quavitroMessageText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with a ClassCastException instead of the missing-view message.
      return new QuavitroMessagePreviewLinkBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroMessagePreviewLink, quavitroMessageText);
    }
    // For example, if quavitro_message_preview_link were absent, id would still hold
    // R.id.quavitro_message_preview_link at the break, and the message would end with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
