package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Binding for a LinearLayout root that must contain the quavitroLoad button.
 */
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
    View root = inflater.inflate(R.layout.quavitro_load_past_conversation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming quavitro_load if the button is absent, and
   * ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static QuavitroLoadPastConversationViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.quavitro_load;
      Button quavitroLoad = rootView.findViewById(id);
      if (quavitroLoad == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing button is reported before a
      // wrong root type.
      return new QuavitroLoadPastConversationViewBinding((LinearLayout) rootView, quavitroLoad);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
