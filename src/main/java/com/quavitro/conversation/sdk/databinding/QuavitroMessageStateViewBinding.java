/*
 * Binds the message-state layout, whose root is the state TextView itself. bind skips any lookup
 * and stores the cast root twice, once as the root and once as the named field.
 */
package com.quavitro.conversation.sdk.databinding;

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

  /**
   * This is the same object as rootView, because the state text is the layout's only and root
   * view.
   */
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
    View root = inflater.inflate(R.layout.quavitro_message_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageStateViewBinding bind(@NonNull View rootView) {
    // Runtime nulls get past the @NonNull annotation, so this check gives a clear
    // NullPointerException instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the inflated or supplied root is not a TextView.
    TextView quavitroMessageState = (TextView) rootView;

    return new QuavitroMessageStateViewBinding((TextView) rootView, quavitroMessageState);
  }
}
