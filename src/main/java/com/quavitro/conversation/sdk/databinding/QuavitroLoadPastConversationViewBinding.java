/*
 * Binds the quavitro_load_past_conversation_view layout: a LinearLayout root holding one Button
 * found by ID. inflate hands the root to bind, which throws a NullPointerException naming the
 * quavitro_load resource if that button is absent.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

public final class QuavitroLoadPastConversationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button quavitroLoad;

  private QuavitroLoadPastConversationViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button quavitroLoad) {
    this.rootView = rootView;
    this.quavitroLoad = quavitroLoad;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroLoadPastConversationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroLoadPastConversationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this point parent only provides layout params. Attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.quavitro_load_past_conversation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroLoadPastConversationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quavitro_load;
      // findViewById searches the root and its descendants. A view with this ID that is not a
      // Button fails the cast with ClassCastException.
      Button quavitroLoad = (Button) rootView.findViewById(id);
      if (quavitroLoad == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a missing button is reported before a
      // root of the wrong type.
      return new QuavitroLoadPastConversationViewBinding((LinearLayout) rootView, quavitroLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
