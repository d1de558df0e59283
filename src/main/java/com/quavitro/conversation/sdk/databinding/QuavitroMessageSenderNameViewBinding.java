/*
 * Binds the sender-name layout, whose root is the TextView itself. bind needs no lookups, so the
 * same view object fills both the root and the named field. inflate reaches bind the same way as
 * the other bindings.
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

public final class QuavitroMessageSenderNameViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This refers to the same object as rootView, because the id belongs to the layout's root.
   */
  @NonNull
  public final TextView quavitroSenderName;

  private QuavitroMessageSenderNameViewBinding(@NonNull TextView rootView,
      @NonNull TextView quavitroSenderName) {
    this.rootView = rootView;
    this.quavitroSenderName = quavitroSenderName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageSenderNameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageSenderNameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitro_message_sender_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageSenderNameViewBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, because the annotation alone does not stop a null at
    // runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast instead of searched with findViewById, so a root of another type throws a
    // ClassCastException.
    TextView quavitroSenderName = (TextView) rootView;

    return new QuavitroMessageSenderNameViewBinding((TextView) rootView, quavitroSenderName);
  }
}
