/*
 * Inflates or wraps the compose layout and looks up its text field, inner zone and four image
 * buttons by id. If a view is missing, it throws a NullPointerException that names the first id
 * not found. Both inflate overloads end in bind, so every way of creating the object runs the same
 * checks in the same order. The root ConstraintLayout is stored twice: as the private root and as
 * quavitroComposeViewLayout.
 */
package com.quavitro.conversation_ui.databinding;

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

/**
 * Holds the views of the quavitro_compose_view layout. Every field is non-null because bind refuses
 * to build the object if any required view is absent.
 */
public final class QuavitroComposeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText quavitroComposeEdit;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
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

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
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

  @NonNull
  public static QuavitroComposeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout params of the layout's root element,
    // so the caller supplies params when adding the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroComposeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always turned off here and done by addView instead, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.quavitro_compose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroComposeViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    // Lookups run in a fixed order, starting with quavitro_compose_edit, so when several views are
    // missing the exception names the first one checked.
    missingId: {
      id = R.id.quavitro_compose_edit;
      EditText quavitroComposeEdit = rootView.findViewById(id);
      if (quavitroComposeEdit == null) {
        break missingId;
      }

      // The cast runs only after the edit text is found. A root of the wrong type that also lacks
      // the edit text therefore reports the missing id rather than a ClassCastException.
      ConstraintLayout quavitroComposeViewLayout = (ConstraintLayout) rootView;


      id = R.id.quavitro_compose_zone;
      ConstraintLayout quavitroComposeZone = rootView.findViewById(id);
      if (quavitroComposeZone == null) {
        break missingId;
      }

      id = R.id.quavitro_file_button;
      ImageButton quavitroFileButton = rootView.findViewById(id);
      if (quavitroFileButton == null) {
        break missingId;
      }

      id = R.id.quavitro_image_button;
      ImageButton quavitroImageButton = rootView.findViewById(id);
      if (quavitroImageButton == null) {
        break missingId;
      }

      id = R.id.quavitro_send_button;
      ImageButton quavitroSendButton = rootView.findViewById(id);
      if (quavitroSendButton == null) {
        break missingId;
      }

      id = R.id.quavitro_translate_button;
      ImageButton quavitroTranslateButton = rootView.findViewById(id);
      if (quavitroTranslateButton == null) {
        break missingId;
      }

      return new QuavitroComposeViewBinding((ConstraintLayout) rootView, quavitroComposeEdit,
          quavitroComposeViewLayout, quavitroComposeZone, quavitroFileButton, quavitroImageButton,
          quavitroSendButton, quavitroTranslateButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
