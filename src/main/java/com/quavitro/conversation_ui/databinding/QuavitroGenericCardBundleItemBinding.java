/*
 * Wraps a layout whose root is itself a GenericCardView and has no child ids to look up, so bind
 * only checks for null and casts. The same view object fills both the private root and
 * quavitroGenericCardBundleItem. Both inflate overloads delegate to bind.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation_ui.views.GenericCardView;

public final class QuavitroGenericCardBundleItemBinding implements ViewBinding {
  @NonNull
  private final GenericCardView rootView;

  @NonNull
  public final GenericCardView quavitroGenericCardBundleItem;

  private QuavitroGenericCardBundleItemBinding(@NonNull GenericCardView rootView,
      @NonNull GenericCardView quavitroGenericCardBundleItem) {
    this.rootView = rootView;
    this.quavitroGenericCardBundleItem = quavitroGenericCardBundleItem;
  }

  @Override
  @NonNull
  public GenericCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroGenericCardBundleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroGenericCardBundleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.quavitro_generic_card_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardBundleItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null would be stored in both fields
    // marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any other view type.
    GenericCardView quavitroGenericCardBundleItem = (GenericCardView) rootView;

    return new QuavitroGenericCardBundleItemBinding((GenericCardView) rootView,
        quavitroGenericCardBundleItem);
  }
}
