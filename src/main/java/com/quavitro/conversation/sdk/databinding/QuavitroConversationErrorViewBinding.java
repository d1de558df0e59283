/*
 * Binds an error view made of a title, a subtitle and a retry control, all held as TextViews.
 * Unlike the other bindings, inflate takes a required parent, inflates the layout straight into it
 * and then binds the parent itself. As a result, getRoot returns the caller's ViewGroup, and the
 * three views are searched for anywhere under it.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

import java.util.Objects;

public final class QuavitroConversationErrorViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView iadivzeConversationErrorSubtitle;

  @NonNull
  public final TextView iadivzeConversationErrorTitle;

  @NonNull
  public final TextView quavitroConversationRetryButton;

  private QuavitroConversationErrorViewBinding(@NonNull View rootView,
      @NonNull TextView iadivzeConversationErrorSubtitle,
      @NonNull TextView iadivzeConversationErrorTitle,
      @NonNull TextView quavitroConversationRetryButton) {
    this.rootView = rootView;
    this.iadivzeConversationErrorSubtitle = iadivzeConversationErrorSubtitle;
    this.iadivzeConversationErrorTitle = iadivzeConversationErrorTitle;
    this.quavitroConversationRetryButton = quavitroConversationRetryButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroConversationErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with a NullPointerException whose message is
    // parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which is why bind is given
    // parent rather than the return value.
    inflater.inflate(R.layout.quavitro_conversation_error_view, parent);
    return bind(parent);
  }

  @NonNull
  public static QuavitroConversationErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run subtitle, title, then retry. The first one missing decides which ID the
    // exception names.
    missingId: {
      id = R.id.iadivze_conversation_error_subtitle;
      TextView iadivzeConversationErrorSubtitle = (TextView) rootView.findViewById(id);
      if (iadivzeConversationErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.iadivze_conversation_error_title;
      TextView iadivzeConversationErrorTitle = (TextView) rootView.findViewById(id);
      if (iadivzeConversationErrorTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_conversation_retry_button;
      TextView quavitroConversationRetryButton = (TextView) rootView.findViewById(id);
      if (quavitroConversationRetryButton == null) {
        break missingId;
      }

      return new QuavitroConversationErrorViewBinding(rootView, iadivzeConversationErrorSubtitle,
          iadivzeConversationErrorTitle, quavitroConversationRetryButton);
    }
    // This resolves id to its full resource name for the message. For example, when only the retry
    // view is absent, the name ends in quavitro_conversation_retry_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
