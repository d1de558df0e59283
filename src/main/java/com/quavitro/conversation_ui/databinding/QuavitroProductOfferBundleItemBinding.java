/*
 * Wraps the bundle item layout, whose root is itself a ProductOfferView. inflate expands
 * R.layout.quavitro_product_offer_bundle_item, and bind only casts that root, so there are no
 * child lookups and no missing-view error.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.ProductOfferView;

/**
 * Both fields point at the same ProductOfferView: getRoot returns one and the public field exposes
 * the other.
 */
public final class QuavitroProductOfferBundleItemBinding implements ViewBinding {
    @NonNull
    private final ProductOfferView rootView;

    @NonNull
    public final ProductOfferView quavitroProductOfferBundleItem;

    private QuavitroProductOfferBundleItemBinding(@NonNull ProductOfferView rootView,
            @NonNull ProductOfferView quavitroProductOfferBundleItem) {
        this.rootView = rootView;
        this.quavitroProductOfferBundleItem = quavitroProductOfferBundleItem;
    }

    @Override
    @NonNull
    public ProductOfferView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuavitroProductOfferBundleItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuavitroProductOfferBundleItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflated ProductOfferView itself is returned and can be
        // cast; a true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.quavitro_product_offer_bundle_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuavitroProductOfferBundleItemBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException with the message rootView; a non-null
        // root of another class fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ProductOfferView quavitroProductOfferBundleItem = (ProductOfferView) rootView;

        return new QuavitroProductOfferBundleItemBinding((ProductOfferView) rootView, quavitroProductOfferBundleItem);
    }
}
