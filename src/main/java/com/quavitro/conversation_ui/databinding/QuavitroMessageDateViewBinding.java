/*
 * Wraps the date layout, whose root is itself the single TextView. inflate builds
 * R.layout.quavitro_message_date_view, and bind wraps that root without any child lookup.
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

public final class QuavitroMessageDateViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView quavitroMessageDate;

  private QuavitroMessageDateViewBinding(@NonNull TextView rootView,
      @NonNull TextView quavitroMessageDate) {
    this.rootView = rootView;
    this.quavitroMessageDate = quavitroMessageDate;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quavitro_message_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageDateViewBinding bind(@NonNull View rootView) {
    // The explicit check runs despite @NonNull. Without it, a null root would pass the casts below
    // and yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the date field, so getRoot() and quavitroMessageDate are the same
    // object. A root that is not a TextView throws a ClassCastException here.
    TextView quavitroMessageDate = (TextView) rootView;

    return new QuavitroMessageDateViewBinding((TextView) rootView, quavitroMessageDate);
  }
}
