/*
 * Binds the quavitro_generic_card_link_divider layout, keeping its root as a plain View with no
 * children looked up. Since no cast is made, bind fails only on a null view, with the message
 * rootView.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

import java.util.Objects;

public final class QuavitroGenericCardLinkDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private QuavitroGenericCardLinkDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroGenericCardLinkDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroGenericCardLinkDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it supplies layout params to the root. The root is attached only when
    // attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.quavitro_generic_card_link_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardLinkDividerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new QuavitroGenericCardLinkDividerBinding(rootView);
  }
}
