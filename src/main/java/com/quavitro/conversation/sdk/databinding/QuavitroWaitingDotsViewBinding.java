/*
 * Binds the waiting dots layout, whose LinearLayout root holds three dot images that callers reach
 * through fields numbered 1 to 3. inflate builds the views, optionally attaches them, and passes
 * the root to bind. bind must find all three dots before the private constructor runs, and it
 * throws with the first missing dot's resource name otherwise. The fields never change after
 * construction.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

/**
 * Typed handles to the three dot images of R.layout.quavitro_waiting_dots_view. The root is not
 * exposed as a separate named field.
 */
public final class QuavitroWaitingDotsViewBinding implements ViewBinding {
  /**
   * The only reference to the root; getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView quavitroWaitingDot1;

  @NonNull
  public final ImageView quavitroWaitingDot2;

  @NonNull
  public final ImageView quavitroWaitingDot3;

  private QuavitroWaitingDotsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView quavitroWaitingDot1, @NonNull ImageView quavitroWaitingDot2,
      @NonNull ImageView quavitroWaitingDot3) {
    this.rootView = rootView;
    this.quavitroWaitingDot1 = quavitroWaitingDot1;
    this.quavitroWaitingDot2 = quavitroWaitingDot2;
    this.quavitroWaitingDot3 = quavitroWaitingDot3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroWaitingDotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroWaitingDotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attaching happens through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.quavitro_waiting_dots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The dots are checked in the order 1, 2, 3. For example, with dots 2 and 3 both absent, the
   * message names only quavitro_waiting_dot2.
   */
  @NonNull
  public static QuavitroWaitingDotsViewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.quavitro_waiting_dot1;
      ImageView quavitroWaitingDot1 = rootView.findViewById(id);
      if (quavitroWaitingDot1 == null) {
        break missingId;
      }

      id = R.id.quavitro_waiting_dot2;
      ImageView quavitroWaitingDot2 = rootView.findViewById(id);
      if (quavitroWaitingDot2 == null) {
        break missingId;
      }

      id = R.id.quavitro_waiting_dot3;
      ImageView quavitroWaitingDot3 = rootView.findViewById(id);
      if (quavitroWaitingDot3 == null) {
        break missingId;
      }

      // The root is cast only here, after all three dots are found. A root that is not a
      // LinearLayout therefore throws ClassCastException only when every dot is present; otherwise
      // the missing-view exception comes first.
      return new QuavitroWaitingDotsViewBinding((LinearLayout) rootView, quavitroWaitingDot1,
          quavitroWaitingDot2, quavitroWaitingDot3);
    }
    // id is the lookup that failed. For instance, a layout with no dots at all reports
    // quavitro_waiting_dot1, since the block is left at the first check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
