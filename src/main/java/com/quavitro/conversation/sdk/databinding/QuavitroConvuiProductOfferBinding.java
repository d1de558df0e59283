/*
 * Binds the views of the product-offer layout, including its actions container, availability,
 * description, image, divider, name and two price fields, to typed fields. inflate attaches the
 * layout's views to the given parent, then looks up all nine required views below parent in a
 * fixed order. If every lookup succeeds, it returns a binding whose root is parent. Otherwise the
 * first absent view is named in a NullPointerException and the later ids are not checked.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

public final class QuavitroConvuiProductOfferBinding implements ViewBinding {
  /**
   * This holds the parent given to inflate, not a view created from the layout, so getRoot returns
   * the caller's container.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final LinearLayout quavitroConvuiProductOffer;

  @NonNull
  public final LinearLayout quavitroConvuiProductOfferActions;

  @NonNull
  public final TextView quavitroConvuiProductOfferAvailability;

  @NonNull
  public final TextView quavitroConvuiProductOfferDescription;

  @NonNull
  public final ShapeableImageView quavitroConvuiProductOfferImage;

  /**
   * The field is typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View quavitroConvuiProductOfferImageDivider;

  @NonNull
  public final TextView quavitroConvuiProductOfferName;

  /**
   * The offer price and the origin price are two separate TextViews with their own ids, and each
   * one is required.
   */
  @NonNull
  public final TextView quavitroConvuiProductOfferOfferPrice;

  @NonNull
  public final TextView quavitroConvuiProductOfferOriginPrice;

  private QuavitroConvuiProductOfferBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout quavitroConvuiProductOffer, @NonNull LinearLayout quavitroConvuiProductOfferActions, @NonNull TextView quavitroConvuiProductOfferAvailability, @NonNull TextView quavitroConvuiProductOfferDescription, @NonNull ShapeableImageView quavitroConvuiProductOfferImage, @NonNull View quavitroConvuiProductOfferImageDivider, @NonNull TextView quavitroConvuiProductOfferName, @NonNull TextView quavitroConvuiProductOfferOfferPrice, @NonNull TextView quavitroConvuiProductOfferOriginPrice) {
    this.rootView = rootView;
    this.quavitroConvuiProductOffer = quavitroConvuiProductOffer;
    this.quavitroConvuiProductOfferActions = quavitroConvuiProductOfferActions;
    this.quavitroConvuiProductOfferAvailability = quavitroConvuiProductOfferAvailability;
    this.quavitroConvuiProductOfferDescription = quavitroConvuiProductOfferDescription;
    this.quavitroConvuiProductOfferImage = quavitroConvuiProductOfferImage;
    this.quavitroConvuiProductOfferImageDivider = quavitroConvuiProductOfferImageDivider;
    this.quavitroConvuiProductOfferName = quavitroConvuiProductOfferName;
    this.quavitroConvuiProductOfferOfferPrice = quavitroConvuiProductOfferOfferPrice;
    this.quavitroConvuiProductOfferOriginPrice = quavitroConvuiProductOfferOriginPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroConvuiProductOfferBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Passing a non-null parent makes inflate attach the new views to parent. That is why the
    // lookups below search parent and nothing is added later.
    inflater.inflate(R.layout.quavitro_convui_product_offer, parent);
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.quavitro_convui_product_offer;
      // findChildViewById searches parent's children, not parent itself. Its generic result is
      // cast to the declared type, so a matching id on a different view class throws
      // ClassCastException rather than the missing-view error.
      LinearLayout quavitroConvuiProductOffer = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOffer == null) {
        break missingId;
      }

      // The actions container only has to exist. Nothing here inspects or requires its children.
      id = R.id.quavitro_convui_product_offer_actions;
      LinearLayout quavitroConvuiProductOfferActions = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOfferActions == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_availability;
      TextView quavitroConvuiProductOfferAvailability = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOfferAvailability == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_description;
      TextView quavitroConvuiProductOfferDescription = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOfferDescription == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_image;
      ShapeableImageView quavitroConvuiProductOfferImage = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOfferImage == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_image_divider;
      View quavitroConvuiProductOfferImageDivider = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOfferImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_name;
      TextView quavitroConvuiProductOfferName = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOfferName == null) {
        break missingId;
      }

      // The two prices are looked up in a fixed order, offer price before origin price, so the
      // offer price is the one reported when both are absent.
      id = R.id.quavitro_convui_product_offer_offer_price;
      TextView quavitroConvuiProductOfferOfferPrice = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOfferOfferPrice == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_product_offer_origin_price;
      TextView quavitroConvuiProductOfferOriginPrice = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiProductOfferOriginPrice == null) {
        break missingId;
      }

      // This is reached only when all nine lookups found a view. parent is stored as the binding's
      // root.
      return new QuavitroConvuiProductOfferBinding(parent, quavitroConvuiProductOffer, quavitroConvuiProductOfferActions, quavitroConvuiProductOfferAvailability, quavitroConvuiProductOfferDescription, quavitroConvuiProductOfferImage, quavitroConvuiProductOfferImageDivider, quavitroConvuiProductOfferName, quavitroConvuiProductOfferOfferPrice, quavitroConvuiProductOfferOriginPrice);
    }
    // For example, if the offer-price lookup fails, id still equals
    // R.id.quavitro_convui_product_offer_offer_price, and the message ends with that id's full
    // resource name in package:type/entry form. The origin-price lookup is never attempted.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
