/*
 * Binds the message state layout, whose root is the message state TextView. Both inflate overloads
 * end in bind. bind does no lookups; it only rejects a null root and casts it, so the root and
 * quavitroMessageState refer to the same object.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

public final class QuavitroMessageStateViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView quavitroMessageState;

  private QuavitroMessageStateViewBinding(@NonNull TextView rootView,
      @NonNull TextView quavitroMessageState) {
    this.rootView = rootView;
    this.quavitroMessageState = quavitroMessageState;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, attach stays false so the TextView is returned, and it is
    // added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_message_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageStateViewBinding bind(@NonNull View rootView) {
    // A null root would pass both casts below unnoticed, so it is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the state view itself, so no findViewById call is needed; a root that is not a
    // TextView throws ClassCastException here.
    TextView quavitroMessageState = (TextView) rootView;

    return new QuavitroMessageStateViewBinding((TextView) rootView, quavitroMessageState);
  }
}
