/*
 * Binds the generic card layout: title and content text inside their own ConstraintLayout, a
 * ShapeableImageView with a divider view, and a LinearLayout for links. The inflate overloads
 * build quavitro_generic_card and hand its root to bind. bind casts the root and then looks up six
 * views by ID in a fixed order. A missing view ends bind with a NullPointerException naming its
 * resource, and a view of the wrong type ends it with a ClassCastException.
 */
package com.quavitro.conversation.sdk.databinding;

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
 * The card root is exposed both as getRoot() and as quavitroGenericCard.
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

  /**
   * The divider is typed as a plain View, so any view class is accepted and no cast can fail for
   * it.
   */
  @NonNull
  public final View quavitroGenericCardImageDivider;

  @NonNull
  public final LinearLayout quavitroGenericCardLinkLayout;

  @NonNull
  public final TextView quavitroGenericCardTitle;

  @NonNull
  public final ConstraintLayout quavitroGenericCardTitleContentLayout;

  private QuavitroGenericCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quavitroGenericCard, @NonNull TextView quavitroGenericCardContent,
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroGenericCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater derive layout params for the
    // card from parent. The card is added to parent below, and only when asked.
    View root = inflater.inflate(R.layout.quavitro_generic_card, parent, false);
    // When this is true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is assigned before any lookup and is never null-checked. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException rather than reaching the
      // missing-ID error.
      ConstraintLayout quavitroGenericCard = (ConstraintLayout) rootView;

      id = R.id.quavitro_generic_card_content;
      TextView quavitroGenericCardContent = (TextView) rootView.findViewById(id);
      if (quavitroGenericCardContent == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_image;
      // If a view with this ID exists but is not a ShapeableImageView, the cast throws
      // ClassCastException. Only a null result goes to the missing-ID path.
      ShapeableImageView quavitroGenericCardImage = (ShapeableImageView) rootView.findViewById(id);
      if (quavitroGenericCardImage == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_image_divider;
      // No cast is needed here because the field is a plain View.
      View quavitroGenericCardImageDivider = rootView.findViewById(id);
      if (quavitroGenericCardImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_link_layout;
      LinearLayout quavitroGenericCardLinkLayout = (LinearLayout) rootView.findViewById(id);
      if (quavitroGenericCardLinkLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_title;
      TextView quavitroGenericCardTitle = (TextView) rootView.findViewById(id);
      if (quavitroGenericCardTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_generic_card_title_content_layout;
      ConstraintLayout quavitroGenericCardTitleContentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (quavitroGenericCardTitleContentLayout == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned views. rootView is cast again and is
      // the same object as quavitroGenericCard.
      return new QuavitroGenericCardBinding((ConstraintLayout) rootView, quavitroGenericCard,
          quavitroGenericCardContent, quavitroGenericCardImage, quavitroGenericCardImageDivider,
          quavitroGenericCardLinkLayout, quavitroGenericCardTitle,
          quavitroGenericCardTitleContentLayout);
    }
    // id holds the last ID tried, which is the one that failed. For example, after a missing title
    // it is R.id.quavitro_generic_card_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
