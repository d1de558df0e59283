/*
 * Turns the product-offer message layout into a typed binding, either by inflating
 * quavitro_message_product_offer or by wrapping an existing root. Both inflate overloads hand the
 * new root to bind. bind finds each required view under that root, wraps the avatar in its own
 * binding, and builds the instance only when every lookup succeeded. Here the content layout is a
 * FrameLayout, so the layout XML must declare that id with a compatible type.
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
import com.quavitro.conversation.ui.views.ProductOfferView;

/**
 * Typed handles for the quavitro_message_product_offer layout. Every field is non-null once built,
 * since bind is the only way to create an instance.
 */
public final class QuavitroMessageProductOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier quavitroAvatarBarrier;

  @NonNull
  public final QuavitroMessageAvatarBinding quavitroMessageAvatar;

  /**
   * Declared as a FrameLayout. findViewById returns an unchecked generic type, so an incompatible
   * view under this id would fail with a ClassCastException during bind.
   */
  @NonNull
  public final FrameLayout quavitroMessageContentLayout;

  @NonNull
  public final ConstraintLayout quavitroMessageLayout;

  @NonNull
  public final ProductOfferView quavitroProductOffer;

  private QuavitroMessageProductOfferBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier quavitroAvatarBarrier, @NonNull QuavitroMessageAvatarBinding quavitroMessageAvatar,
      @NonNull FrameLayout quavitroMessageContentLayout, @NonNull ConstraintLayout quavitroMessageLayout,
      @NonNull ProductOfferView quavitroProductOffer) {
    this.rootView = rootView;
    this.quavitroAvatarBarrier = quavitroAvatarBarrier;
    this.quavitroMessageAvatar = quavitroMessageAvatar;
    this.quavitroMessageContentLayout = quavitroMessageContentLayout;
    this.quavitroMessageLayout = quavitroMessageLayout;
    this.quavitroProductOffer = quavitroProductOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created without layout params from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself, so the view that gets bound is the same whether or
    // not it is attached. attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.quavitro_message_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageProductOfferBinding bind(@NonNull View rootView) {
    // id holds the view that was last looked up, so the error can name the missing one
    int id;
    // The label gives every failed lookup one shared exit: break skips the constructor call and
    // lands on the error code after the block.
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
      // The nested avatar binding is built before the remaining lookups, so it runs even if a
      // later view turns out to be missing.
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

      id = R.id.quavitro_product_offer;
      ProductOfferView quavitroProductOffer = rootView.findViewById(id);
      if (quavitroProductOffer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the cast here throws a ClassCastException
      // otherwise.
      return new QuavitroMessageProductOfferBinding((LinearLayout) rootView, quavitroAvatarBarrier,
          binding_quavitroMessageAvatar, quavitroMessageContentLayout, quavitroMessageLayout,
          quavitroProductOffer);
    }
    // id still holds whichever id was assigned just before the break, so the exception names
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
