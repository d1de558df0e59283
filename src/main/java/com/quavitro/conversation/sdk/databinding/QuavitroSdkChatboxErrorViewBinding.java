/*
 * Inflates the chatbox error layout straight into the given ChatboxErrorView and binds its title
 * and subtitle TextViews. The parent itself serves as the binding's root, and both text views are
 * looked up among its children. If either view is missing, an exception naming that view's
 * resource id is thrown.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxErrorView;

public final class QuavitroSdkChatboxErrorViewBinding implements ViewBinding {
  @NonNull
  private final ChatboxErrorView rootView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  private QuavitroSdkChatboxErrorViewBinding(@NonNull ChatboxErrorView rootView,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroSdkChatboxErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ChatboxErrorView parent) {
    // With a non-null parent and no attachToRoot flag, the inflated views are attached to the
    // parent, so the lookups below search the parent.
    inflater.inflate(R.layout.quavitro_sdk_chatbox_error_view, parent);
    int id;
    // id is set before each lookup, so when a break jumps out it still holds the id that was not
    // found.
    missingId: {
      id = R.id.iadivze_chatbox_error_view_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(parent, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.iadivze_chatbox_error_view_title;
      TextView titleView = ViewBindings.findChildViewById(parent, id);
      if (titleView == null) {
        break missingId;
      }

      // The parent is passed as rootView, so getRoot returns the ChatboxErrorView and not a
      // separately inflated view.
      return new QuavitroSdkChatboxErrorViewBinding(parent, subtitleView,
          titleView);
    }
    // If the title view is missing, id holds the title id and the message names that resource.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
