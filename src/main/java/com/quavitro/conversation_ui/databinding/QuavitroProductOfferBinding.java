/*
 * Binds the product offer layout: inflate expands R.layout.quavitro_product_offer under an
 * optional parent and hands the root to bind. bind casts the root to ConstraintLayout, then finds
 * availability, description, image, divider, link layout, name, origin price and price by id. Only
 * when all eight lookups succeed does the private constructor store them with the root; otherwise
 * bind throws, naming the first missing id. Callers read the public final fields to fill in an
 * offer, and the binding holds no other state.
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
 * Holds the views of the quavitro_product_offer layout. Each field is non-null because bind refuses
 * to build an instance with any view missing.
 */
public final class QuavitroProductOfferBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the very object also held in quavitroProductOffer.
     */
    @NonNull
    private final ConstraintLayout rootView;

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

    /**
     * Typed as LinearLayout, so bind throws ClassCastException if the layout puts this id on a
     * view of another class.
     */
    @NonNull
    public final LinearLayout quavitroProductOfferLinkLayout;

    @NonNull
    public final TextView quavitroProductOfferName;

    @NonNull
    public final TextView quavitroProductOfferOriginPrice;

    @NonNull
    public final TextView quavitroProductOfferPrice;

    /**
     * Callable only from bind, after every argument has been checked.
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
        // Delegates with no parent, so the root is inflated detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitroProductOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so inflate returns the new root
        // rather than the parent and bind can cast it; addView then attaches it by hand.
        View root = inflater.inflate(R.layout.quavitro_product_offer, parent, false);
        // A true flag with a null parent fails at addView, so callers that attach must pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitroProductOfferBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Checks run in declaration order; if the name and price views were both absent, id would
        // hold quavitro_product_offer_name at the break, and only that one would be reported.
        missingId: {
            // The root doubles as the quavitro_product_offer view, so rootView and this field hold
            // the same object.
            ConstraintLayout quavitroProductOffer = (ConstraintLayout) rootView;

            // The root cast above runs before any lookup, so a root of another class fails with
            // ClassCastException rather than the missing-view message.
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

            // Reached only with all eight views found; the second cast of rootView cannot fail
            // because the first already succeeded.
            return new QuavitroProductOfferBinding((ConstraintLayout) rootView, quavitroProductOffer,
                    quavitroProductOfferAvailability, quavitroProductOfferDescription,
                    quavitroProductOfferImage, quavitroProductOfferImageDivider,
                    quavitroProductOfferLinkLayout, quavitroProductOfferName,
                    quavitroProductOfferOriginPrice, quavitroProductOfferPrice);
        }
        // The resource name has the form package:id/entry, e.g. ending in
        // id/quavitro_product_offer_price; throwing means no caller ever receives a binding with a
        // null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
