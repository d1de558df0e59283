/*
 * Binds the system message layout, exposing a nested date binding and the system content text. The
 * date binding type comes from the com.quavitro.conversation.sdk.databinding package, not from
 * this one. inflate inflates the layout and calls bind. bind resolves the two required views in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.quavitro.conversation_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.sdk.databinding.QuavitroMessageDateViewBinding;

public final class QuavitroMessageSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuavitroMessageDateViewBinding quavitroMessageDate;

  @NonNull
  public final TextView quavitroMessageSystemContent;

  private QuavitroMessageSystemBinding(@NonNull LinearLayout rootView,
      @NonNull QuavitroMessageDateViewBinding quavitroMessageDate,
      @NonNull TextView quavitroMessageSystemContent) {
    this.rootView = rootView;
    this.quavitroMessageDate = quavitroMessageDate;
    this.quavitroMessageSystemContent = quavitroMessageSystemContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root container layout params while attach is false, so the layout root
    // is returned; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.quavitro_message_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroMessageSystemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still names the view that was
      // not found.
      id = R.id.quavitro_message_date;
      View quavitroMessageDate = rootView.findViewById(id);
      if (quavitroMessageDate == null) {
        break missingId;
      }
      // The date view is passed to QuavitroMessageDateViewBinding.bind, and only that nested
      // binding is kept in the field.
      QuavitroMessageDateViewBinding binding_quavitroMessageDate = QuavitroMessageDateViewBinding.bind(quavitroMessageDate);

      id = R.id.quavitro_message_system_content;
      TextView quavitroMessageSystemContent = rootView.findViewById(id);
      if (quavitroMessageSystemContent == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new QuavitroMessageSystemBinding((LinearLayout) rootView,
          binding_quavitroMessageDate, quavitroMessageSystemContent);
    }
    // Only a break reaches here; getResourceName turns the failing id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
