/*
 * Binds the image-message layout. The inflate overloads create R.layout.quavitro_message_image and
 * hand its root to bind. bind looks up the barrier, avatar, content frame, image view and
 * constraint layout in that order, and wraps the avatar view in its own nested binding. The
 * private constructor runs only after all lookups pass. A missing view stops bind with an
 * exception carrying the first absent ID's resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * Holds the views of the quavitro_message_image layout. The root must be a LinearLayout, and bind
 * guarantees every field is non-null.
 */
public final class QuavitroMessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  /**
   * The avatar appears as a nested binding created from the view with ID quavitro_message_avatar,
   * not as the plain view.
   */
  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ShapeableImageView quavitroMessageImage;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  /**
   * Private, so bind is the sole source of instances and all fields are set from verified lookups.
   */
  private QuavitroMessageImageBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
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

  @NonNull
  public static QuavitroMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view equal to the layout root that bind expects. Attaching,
    // if asked, is done by hand just after.
    View root = inflater.inflate(R.layout.quavitro_message_image, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; a null parent makes this call
      // throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageImageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    // Lookups include the root view itself. Their order decides which ID is reported when several
    // are missing.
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
      // The nested binding is made only once the avatar view is known to exist. If that bind
      // throws, the later views are not checked.
      QuavitroMessageAvatarBinding binding_quavitroMessageAvatar = QuavitroMessageAvatarBinding.bind(quavitroMessageAvatar);

      id = R.id.quavitro_message_content_layout;
      FrameLayout quavitroMessageContentLayout = rootView.findViewById(id);
      if (quavitroMessageContentLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_message_image;
      ShapeableImageView quavitroMessageImage = rootView.findViewById(id);
      if (quavitroMessageImage == null) {
        break missingId;
      }

      id = R.id.quavitro_message_layout;
      ConstraintLayout quavitroMessageLayout = rootView.findViewById(id);
      if (quavitroMessageLayout == null) {
        break missingId;
      }

      // The LinearLayout cast is the final step, so a wrong root type surfaces as a
      // ClassCastException only after every ID is found.
      return new QuavitroMessageImageBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageImage,
          quavitroMessageLayout);
    }
    // The reported name looks like "<package>:id/quavitro_message_image" for whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the barrier, the avatar and the image view are all missing, only the
    // barrier, checked first, is named in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
