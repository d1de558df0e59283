/*
 * Binds the generic card layout: a ConstraintLayout root with a title, content text, a shaped
 * image, an image divider, a link container and an inner title-and-content layout. bind checks the
 * root type first, then looks up the six children by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads delegate to
 * bind, so no instance exists unless every lookup succeeded. Callers fill the link container
 * themselves; the link and divider bindings in this package provide views it could hold.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * Holds the views of the quavitro_generic_card layout. All fields are non-null because bind throws
 * before construction if any lookup fails.
 */
public final class QuavitroGenericCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout quavitroGenericCard;

  @NonNull
  public final TextView quavitroGenericCardContent;

  @NonNull
  public final ShapeableImageView quavitroGenericCardImage;

  @NonNull
  public final View quavitroGenericCardImageDivider;

  /**
   * A container with no children bound here; any link rows it shows are added to it at runtime.
   */
  @NonNull
  public final LinearLayout quavitroGenericCardLinkLayout;

  @NonNull
  public final TextView quavitroGenericCardTitle;

  @NonNull
  public final ConstraintLayout quavitroGenericCardTitleContentLayout;

  private QuavitroGenericCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quavitroGenericCard,
      @NonNull TextView quavitroGenericCardContent,
      @NonNull ShapeableImageView quavitroGenericCardImage,
      @NonNull View quavitroGenericCardImageDivider,
      @NonNull LinearLayout quavitroGenericCardLinkLayout,
      @NonNull TextView quavitroGenericCardTitle,
      @NonNull ConstraintLayout quavitroGenericCardTitleContentLayout) {
    this.rootView = rootView;
    this.quavitroGenericCard = quavitroGenericCard;
    this.quavitroGenericCardContent = quavitroGenericCardContent;
    this.quavitroGenericCardImage = quavitroGenericCardImage;
    this.quavitroGenericCardImageDivider = quavitroGenericCardImageDivider;
    this.quavitroGenericCardLinkLayout = quavitroGenericCardLinkLayout;
    this.quavitroGenericCardTitle = quavitroGenericCardTitle;
    this.quavitroGenericCardTitleContentLayout = quavitroGenericCardTitleContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroGenericCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout params are ignored, and no attachment happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroGenericCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachToParent true then adds the view with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_generic_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when child views are also missing.
      ConstraintLayout quavitroGenericCard = (ConstraintLayout) rootView;


      // Each step sets id before its lookup, so the break leaves the id of the view that was not
      // found.
      id = R.id.quavitro_generic_card_content;
      TextView quavitroGenericCardContent = rootView.findViewById(id);
      if (quavitroGenericCardContent == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_image;
      ShapeableImageView quavitroGenericCardImage = rootView.findViewById(id);
      if (quavitroGenericCardImage == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_image_divider;
      // Held as a plain View, so a view of any type with this id passes.
      View quavitroGenericCardImageDivider = rootView.findViewById(id);
      if (quavitroGenericCardImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_link_layout;
      LinearLayout quavitroGenericCardLinkLayout = rootView.findViewById(id);
      if (quavitroGenericCardLinkLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_title;
      TextView quavitroGenericCardTitle = rootView.findViewById(id);
      if (quavitroGenericCardTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_title_content_layout;
      // Looked up last; a missing inner layout is reported only if all the earlier views were
      // found.
      ConstraintLayout quavitroGenericCardTitleContentLayout = rootView.findViewById(id);
      if (quavitroGenericCardTitleContentLayout == null) {
        break missingId;
      }

      // rootView is passed both as the root and as quavitroGenericCard, because they are one
      // object.
      return new QuavitroGenericCardBinding((ConstraintLayout) rootView, quavitroGenericCard,
          quavitroGenericCardContent, quavitroGenericCardImage, quavitroGenericCardImageDivider,
          quavitroGenericCardLinkLayout, quavitroGenericCardTitle,
          quavitroGenericCardTitleContentLayout);
    }
    // Builds a readable package:type/entry name from the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
