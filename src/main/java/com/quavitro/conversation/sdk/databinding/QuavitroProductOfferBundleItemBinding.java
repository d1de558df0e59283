/*
 * Binds a layout whose root is itself a ProductOfferView, with no child views to look up, so bind
 * only checks for null and casts. inflate creates the view, optionally adds it to the parent, and
 * returns the binding. getRoot and the single public field both return that same root.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.ui.views.ProductOfferView;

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
  public static QuavitroProductOfferBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroProductOfferBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitro_product_offer_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroProductOfferBundleItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of being passed on to the
    // constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProductOfferView throws ClassCastException. No id lookups follow, so a
    // wrong layout shows up only as this cast failure.
    ProductOfferView quavitroProductOfferBundleItem = (ProductOfferView) rootView;

    return new QuavitroProductOfferBundleItemBinding((ProductOfferView) rootView,
        quavitroProductOfferBundleItem);
  }
}
