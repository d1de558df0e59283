/*
 * Holds typed references to the views of the quavitro_compose_view layout: a text field, an inner
 * zone and four image buttons. Either inflate overload creates the layout and passes its root to
 * bind. bind looks up each child by ID and throws a NullPointerException naming the first one it
 * cannot find. The root must be a ConstraintLayout, and it is stored twice, as the binding root
 * and as quavitroComposeViewLayout.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavitro.conversation.sdk.R;

public final class QuavitroComposeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText quavitroComposeEdit;

  /**
   * This is the same object as rootView, because bind casts the root rather than searching for it
   * by ID.
   */
  @NonNull
  public final ConstraintLayout quavitroComposeViewLayout;

  @NonNull
  public final ConstraintLayout quavitroComposeZone;

  @NonNull
  public final ImageButton quavitroFileButton;

  @NonNull
  public final ImageButton quavitroImageButton;

  @NonNull
  public final ImageButton quavitroSendButton;

  @NonNull
  public final ImageButton quavitroTranslateButton;

  private QuavitroComposeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText quavitroComposeEdit, @NonNull ConstraintLayout quavitroComposeViewLayout,
      @NonNull ConstraintLayout quavitroComposeZone, @NonNull ImageButton quavitroFileButton,
      @NonNull ImageButton quavitroImageButton, @NonNull ImageButton quavitroSendButton,
      @NonNull ImageButton quavitroTranslateButton) {
    this.rootView = rootView;
    this.quavitroComposeEdit = quavitroComposeEdit;
    this.quavitroComposeViewLayout = quavitroComposeViewLayout;
    this.quavitroComposeZone = quavitroComposeZone;
    this.quavitroFileButton = quavitroFileButton;
    this.quavitroImageButton = quavitroImageButton;
    this.quavitroSendButton = quavitroSendButton;
    this.quavitroTranslateButton = quavitroTranslateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static QuavitroComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // parent while leaving it detached, so the layout's own root is what gets bound.
    View root = inflater.inflate(R.layout.quavitro_compose_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroComposeViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. The first null result breaks out to the
    // error path, so the views after it are never looked up.
    missingId: {
      id = R.id.quavitro_compose_edit;
      EditText quavitroComposeEdit = (EditText) rootView.findViewById(id);
      if (quavitroComposeEdit == null) {
        break missingId;
      }

      ConstraintLayout quavitroComposeViewLayout = (ConstraintLayout) rootView;

      id = R.id.quavitro_compose_zone;
      ConstraintLayout quavitroComposeZone = (ConstraintLayout) rootView.findViewById(id);
      if (quavitroComposeZone == null) {
        break missingId;
      }

      id = R.id.quavitro_file_button;
      ImageButton quavitroFileButton = (ImageButton) rootView.findViewById(id);
      if (quavitroFileButton == null) {
        break missingId;
      }

      id = R.id.quavitro_image_button;
      ImageButton quavitroImageButton = (ImageButton) rootView.findViewById(id);
      if (quavitroImageButton == null) {
        break missingId;
      }

      id = R.id.quavitro_send_button;
      ImageButton quavitroSendButton = (ImageButton) rootView.findViewById(id);
      if (quavitroSendButton == null) {
        break missingId;
      }

      id = R.id.quavitro_translate_button;
      ImageButton quavitroTranslateButton = (ImageButton) rootView.findViewById(id);
      if (quavitroTranslateButton == null) {
        break missingId;
      }

      // The root is cast again here. A root that is not a ConstraintLayout would already have
      // failed with ClassCastException at the earlier cast.
      return new QuavitroComposeViewBinding((ConstraintLayout) rootView, quavitroComposeEdit,
          quavitroComposeViewLayout, quavitroComposeZone, quavitroFileButton, quavitroImageButton,
          quavitroSendButton, quavitroTranslateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
