/*
 * Inflates the waiting-dots layout, attaches it to the given WaitingDotsView, and binds its three
 * dot ImageViews and its root LinearLayout. The dots are looked up by id inside the inflated root,
 * and a missing dot stops the lookup with an exception that names that id. The root is cast to
 * LinearLayout, so the layout's top element has to be one.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavitro.conversation.sdk.R;
import com.quavitro.conversation.ui.views.WaitingDotsView;

public final class QuavitroConvuiWaitingDotsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final ImageView dot2;

  @NonNull
  public final ImageView dot3;

  @NonNull
  public final LinearLayout dotsContainer;

  private QuavitroConvuiWaitingDotsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dot1, @NonNull ImageView dot2, @NonNull ImageView dot3,
      @NonNull LinearLayout dotsContainer) {
    this.rootView = rootView;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.dotsContainer = dotsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroConvuiWaitingDotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull WaitingDotsView parent) {
    // Inflating with attachToRoot false returns the layout's own root, which the next line adds to
    // the parent by hand.
    View root = inflater.inflate(R.layout.quavitro_convui_waiting_dots_view, parent, false);
    parent.addView(root);
    int id;
    // Each id is stored before its lookup, so a break leaves id holding the failing view's id for
    // the error message.
    missingId: {
      id = R.id.quavitro_convui_waiting_dot1;
      ImageView dot1 = ViewBindings.findChildViewById(root, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_waiting_dot2;
      ImageView dot2 = ViewBindings.findChildViewById(root, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_waiting_dot3;
      ImageView dot3 = ViewBindings.findChildViewById(root, id);
      if (dot3 == null) {
        break missingId;
      }

      // dotsContainer and rootView refer to the same object.
      LinearLayout dotsContainer = (LinearLayout) root;

      return new QuavitroConvuiWaitingDotsViewBinding((LinearLayout) root, dot1, dot2, dot3,
          dotsContainer);
    }
    // If dot2 is missing, id still holds the dot2 id, so the message names that resource.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
