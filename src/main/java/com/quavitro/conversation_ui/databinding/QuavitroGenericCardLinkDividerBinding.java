/*
 * Wraps the link divider layout, whose root is a bare View with no children bound. Because the
 * cast is to View, any root type is accepted, and the null check is the only test bind makes. Both
 * inflate overloads delegate to bind.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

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
    // The parent only shapes layout params. Attaching happens afterward through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.quavitro_generic_card_link_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroGenericCardLinkDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast to View cannot fail, so the root's actual type is never checked.
    return new QuavitroGenericCardLinkDividerBinding((View) rootView);
  }
}
