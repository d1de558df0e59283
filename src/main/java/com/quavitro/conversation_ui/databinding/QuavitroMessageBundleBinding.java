/*
 * Binds the message bundle layout: a LinearLayout root holding an avatar barrier, a
 * WrapContentViewPager, an avatar layout, a content frame and the message ConstraintLayout. bind
 * looks each up by id in a fixed order. It turns the avatar view into its own
 * QuavitroMessageAvatarBinding, so callers reach the avatar's image and presence views through
 * that nested object rather than as raw views. A missing id at this level ends in a
 * NullPointerException that names it.
 */
package com.quavitro.conversation_ui.databinding;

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
import com.quavitro.conversation_ui.views.WrapContentViewPager;

/**
 * Holds the views of quavitro_message_bundle, including a nested binding for the included avatar
 * layout.
 */
public final class QuavitroMessageBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final WrapContentViewPager quavitroBundleViewPager;

  /**
   * A nested binding rather than a View; its getRoot is the view found under
   * quavitro_message_avatar.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  private QuavitroMessageBundleBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull WrapContentViewPager quavitroBundleViewPager,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroBundleViewPager = quavitroBundleViewPager;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching is done afterward with addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_message_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageBundleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // The order is barrier, pager, avatar, content frame, message layout; the first missing one is
    // the one named.
    missingId: {
      id = R.id.quavitro_avatar_barrier;
      Barrier quavitroAvatarBarrier = rootView.findViewById(id);
      if (quavitroAvatarBarrier == null) {
        break missingId;
      }

      id = R.id.quavitro_bundle_view_pager;
      WrapContentViewPager quavitroBundleViewPager = rootView.findViewById(id);
      if (quavitroBundleViewPager == null) {
        break missingId;
      }

      id = R.id.quavitro_message_avatar;
      // Found first as a plain View, then handed to the avatar binding, which checks and types its
      // children.
      View quavitroMessageAvatar = rootView.findViewById(id);
      if (quavitroMessageAvatar == null) {
        break missingId;
      }
      // This nested bind can throw its own NullPointerException, naming
      // quavitro_conversation_item_avatar or quavitro_conversation_item_presence, or a
      // ClassCastException if the avatar view isn't a ConstraintLayout. Because it runs before the
      // last two lookups, such a failure is reported even when the content frame or message layout
      // is also missing.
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

      // The LinearLayout cast comes last, so a wrong root type only surfaces after every lookup,
      // including the nested one, has succeeded.
      return new QuavitroMessageBundleBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          quavitroBundleViewPager, binding_quavitroMessageAvatar, quavitroMessageContentLayout,
          quavitroMessageLayout);
    }
    // Builds the readable package:type/entry name of the id left set by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
