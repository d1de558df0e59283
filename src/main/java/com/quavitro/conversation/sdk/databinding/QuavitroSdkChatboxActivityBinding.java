/*
 * Binds the chatbox screen's layout to typed references to six of its views. The inflate overloads
 * inflate the layout without attaching it, add it to the parent if asked, and pass the root to
 * bind. bind looks up each child view by id in a fixed order and wraps the views and the root in
 * one immutable holder. If a lookup fails, bind stops at that view and throws, so any holder it
 * returns has every field set.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxErrorView;
import com.quavitro.conversation.ui.views.ComposeView;

public final class QuavitroSdkChatboxActivityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; a root of any other type makes bind
   * throw ClassCastException instead of returning a holder.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView quavitroSdkChatboxComposeview;

  @NonNull
  public final ChatboxErrorView quavitroSdkChatboxErrorView;

  @NonNull
  public final ProgressBar quavitroSdkChatboxLoader;

  @NonNull
  public final RecyclerView quavitroSdkChatboxRecyclerView;

  @NonNull
  public final LinearLayout quavitroSdkChatboxSheet;

  @NonNull
  public final Toolbar quavitroSdkChatboxToolbar;

  private QuavitroSdkChatboxActivityBinding(@NonNull FrameLayout rootView, @NonNull ComposeView quavitroSdkChatboxComposeview, @NonNull ChatboxErrorView quavitroSdkChatboxErrorView, @NonNull ProgressBar quavitroSdkChatboxLoader, @NonNull RecyclerView quavitroSdkChatboxRecyclerView, @NonNull LinearLayout quavitroSdkChatboxSheet, @NonNull Toolbar quavitroSdkChatboxToolbar) {
    this.rootView = rootView;
    this.quavitroSdkChatboxComposeview = quavitroSdkChatboxComposeview;
    this.quavitroSdkChatboxErrorView = quavitroSdkChatboxErrorView;
    this.quavitroSdkChatboxLoader = quavitroSdkChatboxLoader;
    this.quavitroSdkChatboxRecyclerView = quavitroSdkChatboxRecyclerView;
    this.quavitroSdkChatboxSheet = quavitroSdkChatboxSheet;
    this.quavitroSdkChatboxToolbar = quavitroSdkChatboxToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroSdkChatboxActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view gets no layout parameters from a parent, and it is attached
    // nowhere, so the caller has to add getRoot() itself, for example as the activity's content
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroSdkChatboxActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; bind needs that root both to search in and to cast.
    View root = inflater.inflate(R.layout.quavitro_sdk_chatbox_activity, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroSdkChatboxActivityBinding bind(@NonNull View rootView) {
    // Always holds the id of the last view looked up, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; only when all six
    // views are found does the return inside run.
    missingId: {
      id = R.id.quavitro_sdk_chatbox_composeview;
      ComposeView quavitroSdkChatboxComposeview = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkChatboxComposeview == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_chatbox_error_view;
      ChatboxErrorView quavitroSdkChatboxErrorView = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkChatboxErrorView == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_chatbox_loader;
      ProgressBar quavitroSdkChatboxLoader = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkChatboxLoader == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_chatbox_recycler_view;
      RecyclerView quavitroSdkChatboxRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkChatboxRecyclerView == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_chatbox_sheet;
      LinearLayout quavitroSdkChatboxSheet = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkChatboxSheet == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_chatbox_toolbar;
      Toolbar quavitroSdkChatboxToolbar = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkChatboxToolbar == null) {
        break missingId;
      }

      // The cast is what ties the root to FrameLayout; the six views were found under it in the
      // order above.
      return new QuavitroSdkChatboxActivityBinding((FrameLayout) rootView, quavitroSdkChatboxComposeview, quavitroSdkChatboxErrorView, quavitroSdkChatboxLoader, quavitroSdkChatboxRecyclerView, quavitroSdkChatboxSheet, quavitroSdkChatboxToolbar);
    }
    // getResourceName turns the numeric id into its package-qualified resource name. For example,
    // a layout without the toolbar yields a message that names the quavitro_sdk_chatbox_toolbar id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
