/*
 * Binds a layout whose root is a single TextView and exposes it only through getRoot, with no
 * child fields and no lookups.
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

public final class QuavitroMessageQuickReplyTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private QuavitroMessageQuickReplyTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageQuickReplyTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageQuickReplyTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attach is requested as false, so the
    // TextView itself is returned and attached below only on request.
    View root = inflater.inflate(R.layout.quavitro_message_quick_reply_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageQuickReplyTextViewBinding bind(@NonNull View rootView) {
    // No findViewById call would fail on a null root here, and a cast of null succeeds, so without
    // this check a null would be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    return new QuavitroMessageQuickReplyTextViewBinding((TextView) rootView);
  }
}
