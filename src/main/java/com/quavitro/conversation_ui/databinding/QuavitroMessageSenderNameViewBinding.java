/*
 * Binds the sender name layout, whose root is the sender name TextView itself. The inflate
 * overloads inflate the layout and pass the result to bind. bind does no lookups; it only rejects
 * a null root and casts it, so the binding's two fields are the same object.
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

public final class QuavitroMessageSenderNameViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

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
    // The parent provides layout params for the root while attach stays false, so the TextView
    // itself is returned and added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_message_sender_name_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageSenderNameViewBinding bind(@NonNull View rootView) {
    // A null root would pass both casts unnoticed, so it is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the sender name view, so rootView and quavitroSenderName always refer to
    // the same object and no lookup is needed.
    TextView quavitroSenderName = (TextView) rootView;

    // A root that is not a TextView fails at the cast with ClassCastException.
    return new QuavitroMessageSenderNameViewBinding((TextView) rootView, quavitroSenderName);
  }
}
