/*
 * Exposes the product offer layout's root and its eight child views as typed final fields:
 * availability, description, image, divider, link layout, name, origin price and price. inflate
 * builds the view tree and hands it to bind. bind walks the children by id and calls the private
 * constructor only after all eight are found. The first absent child becomes a
 * NullPointerException carrying its resource name, so no instance exists with a null field. The
 * binding keeps no state beyond these references.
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
 * Typed handles to the views of R.layout.quavitro_product_offer, all resolved once in bind. Every
 * field is non-null once an instance exists.
 */
public final class QuavitroProductOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same reference as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout quavitroProductOffer;

  @NonNull
  public final TextView quavitroProductOfferAvailability;

  @NonNull
  public final TextView quavitroProductOfferDescription;

  @NonNull
  public final ShapeableImageView quavitroProductOfferImage;

  @NonNull
  public final View quavitroProductOfferImageDivider;

  @NonNull
  public final LinearLayout quavitroProductOfferLinkLayout;

  @NonNull
  public final TextView quavitroProductOfferName;

  @NonNull
  public final TextView quavitroProductOfferOriginPrice;

  @NonNull
  public final TextView quavitroProductOfferPrice;

  /**
   * Takes the root plus one argument per field in declaration order. Only bind calls it, after
   * every lookup has succeeded.
   */
  private QuavitroProductOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quavitroProductOffer,
      @NonNull TextView quavitroProductOfferAvailability,
      @NonNull TextView quavitroProductOfferDescription,
      @NonNull ShapeableImageView quavitroProductOfferImage,
      @NonNull View quavitroProductOfferImageDivider,
      @NonNull LinearLayout quavitroProductOfferLinkLayout,
      @NonNull TextView quavitroProductOfferName,
      @NonNull TextView quavitroProductOfferOriginPrice,
      @NonNull TextView quavitroProductOfferPrice) {
    this.rootView = rootView;
    this.quavitroProductOffer = quavitroProductOffer;
    this.quavitroProductOfferAvailability = quavitroProductOfferAvailability;
    this.quavitroProductOfferDescription = quavitroProductOfferDescription;
    this.quavitroProductOfferImage = quavitroProductOfferImage;
    this.quavitroProductOfferImageDivider = quavitroProductOfferImageDivider;
    this.quavitroProductOfferLinkLayout = quavitroProductOfferLinkLayout;
    this.quavitroProductOfferName = quavitroProductOfferName;
    this.quavitroProductOfferOriginPrice = quavitroProductOfferOriginPrice;
    this.quavitroProductOfferPrice = quavitroProductOfferPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroProductOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attach, so the
    // returned root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroProductOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because attach is passed as false. Attaching, when asked
    // for, is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_product_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows the attach, so a layout missing a child is already in parent when bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static QuavitroProductOfferBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before the first
      // child lookup.
      ConstraintLayout quavitroProductOffer = (ConstraintLayout) rootView;

      // Lookups run in field order. For example, if both the image and the price are absent, the
      // message names quavitro_product_offer_image, since it is checked first.
      id = R.id.quavitro_product_offer_availability;
      TextView quavitroProductOfferAvailability = rootView.findViewById(id);
      if (quavitroProductOfferAvailability == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_description;
      TextView quavitroProductOfferDescription = rootView.findViewById(id);
      if (quavitroProductOfferDescription == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_image;
      ShapeableImageView quavitroProductOfferImage = rootView.findViewById(id);
      if (quavitroProductOfferImage == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_image_divider;
      View quavitroProductOfferImageDivider = rootView.findViewById(id);
      if (quavitroProductOfferImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_link_layout;
      LinearLayout quavitroProductOfferLinkLayout = rootView.findViewById(id);
      if (quavitroProductOfferLinkLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_name;
      TextView quavitroProductOfferName = rootView.findViewById(id);
      if (quavitroProductOfferName == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_origin_price;
      TextView quavitroProductOfferOriginPrice = rootView.findViewById(id);
      if (quavitroProductOfferOriginPrice == null) {
        break missingId;
      }

      id = R.id.quavitro_product_offer_price;
      TextView quavitroProductOfferPrice = rootView.findViewById(id);
      if (quavitroProductOfferPrice == null) {
        break missingId;
      }

      // All eight children were found by this point. The root is passed twice, once as rootView
      // and once as the named field.
      return new QuavitroProductOfferBinding((ConstraintLayout) rootView, quavitroProductOffer,
          quavitroProductOfferAvailability, quavitroProductOfferDescription, quavitroProductOfferImage,
          quavitroProductOfferImageDivider, quavitroProductOfferLinkLayout, quavitroProductOfferName,
          quavitroProductOfferOriginPrice, quavitroProductOfferPrice);
    }
    // id is the last value assigned before the break. For example, when only the link layout is
    // missing it is R.id.quavitro_product_offer_link_layout, and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
