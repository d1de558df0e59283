/*
 * Produces a typed holder for the image-message layout. inflate loads
 * R.layout.quavitro_message_image, attaches it to a parent only on request, and calls bind. bind
 * checks five ids in order (barrier, avatar, content FrameLayout, ShapeableImageView,
 * ConstraintLayout) and turns the avatar into a nested QuavitroMessageAvatarBinding. It builds the
 * object only when every lookup succeeds. The first failure ends in a NullPointerException with
 * that id's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * Typed references to the views of quavitro_message_image; the image itself is a
 * ShapeableImageView. Fields are never null.
 */
public final class QuavitroMessageImageBinding implements ViewBinding {
  /**
   * Root passed into bind, held as LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * Nested binding over the avatar view; the avatar's inner views are reached through it.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ShapeableImageView quavitroMessageImage;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  private QuavitroMessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier,
      @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout,
      @NonNull ShapeableImageView quavitroMessageImage,
      @NonNull ConstraintLayout quavitroMessageLayout) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageImage = quavitroMessageImage;
    this.quavitroMessageLayout = quavitroMessageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root carries no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static QuavitroMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; addView on parent runs only when attachToParent is true, so
   * a null parent is allowed only together with false.
   */
  @NonNull
  public static QuavitroMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitro_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageImageBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // The first null lookup breaks out with id left at that view's id. If the image view alone is
    // missing, three checks pass and the message names quavitro_message_image.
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
      // Runs only once the avatar view is known to exist.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      FrameLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_image;
      // Typed as ShapeableImageView; a view of another class under this id throws
      // ClassCastException, not this null path.
      ShapeableImageView quavitroMessageImage = rootView.findViewById(id);
      if (quavitroMessageImage == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      // ClassCastException follows if the layout's top view is not a LinearLayout, even though all
      // ids were found.
      return new QuavitroMessageImageBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageImage,
          quavitroMessageLayout);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
