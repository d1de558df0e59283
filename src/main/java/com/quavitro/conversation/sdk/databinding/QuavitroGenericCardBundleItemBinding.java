/*
 * Wraps the quavitro_generic_card_bundle_item layout, whose root is a GenericCardView, so binding
 * needs no child lookups. bind only checks for null and casts. Any failure is therefore a
 * NullPointerException for a null view or a ClassCastException for a root of another type.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.ui.views.GenericCardView;

import java.util.Objects;

/**
 * The layout is a single GenericCardView, so the root and quavitroGenericCardBundleItem are the
 * same object.
 */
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
    // Here parent only supplies layout params. The card is added to parent below only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.quavitro_generic_card_bundle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardBundleItemBinding bind(@NonNull View rootView) {
    // A null view fails here, before the cast, with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    GenericCardView quavitroGenericCardBundleItem = (GenericCardView) rootView;

    return new QuavitroGenericCardBundleItemBinding((GenericCardView) rootView,
        quavitroGenericCardBundleItem);
  }
}
