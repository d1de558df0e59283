/*
 * Wraps the link preview layout so callers reach its root, title, description, image, divider,
 * loader and nested title layout through typed final fields instead of repeated lookups. Both
 * inflate overloads end in bind. bind casts the root, finds each child by id in a fixed order, and
 * calls the private constructor only when every lookup succeeds. A missing child makes bind throw
 * NullPointerException naming the first absent resource, so no instance is ever built with a null
 * field. The fields are set once and never reassigned.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

/**
 * Typed handles to the views of R.layout.quavitro_preview_link, all resolved once in bind. Every
 * field is non-null once an instance exists.
 */
public final class QuavitroPreviewLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout quavitroPreviewLink;

  @NonNull
  public final Group quavitroPreviewLinkContentGroup;

  @NonNull
  public final TextView quavitroPreviewLinkDescription;

  @NonNull
  public final ShapeableImageView quavitroPreviewLinkImage;

  @NonNull
  public final View quavitroPreviewLinkImageDivider;

  @NonNull
  public final ProgressBar quavitroPreviewLinkLoader;

  @NonNull
  public final TextView quavitroPreviewLinkTitle;

  @NonNull
  public final ConstraintLayout quavitroPreviewLinkTitleContentLayout;

  /**
   * Private, so bind is the only way to get an instance, and every child argument has already
   * passed a null check there.
   */
  private QuavitroPreviewLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout quavitroPreviewLink,
      @NonNull Group quavitroPreviewLinkContentGroup,
      @NonNull TextView quavitroPreviewLinkDescription,
      @NonNull ShapeableImageView quavitroPreviewLinkImage,
      @NonNull View quavitroPreviewLinkImageDivider,
      @NonNull ProgressBar quavitroPreviewLinkLoader,
      @NonNull TextView quavitroPreviewLinkTitle,
      @NonNull ConstraintLayout quavitroPreviewLinkTitleContentLayout) {
    this.rootView = rootView;
    this.quavitroPreviewLink = quavitroPreviewLink;
    this.quavitroPreviewLinkContentGroup = quavitroPreviewLinkContentGroup;
    this.quavitroPreviewLinkDescription = quavitroPreviewLinkDescription;
    this.quavitroPreviewLinkImage = quavitroPreviewLinkImage;
    this.quavitroPreviewLinkImageDivider = quavitroPreviewLinkImageDivider;
    this.quavitroPreviewLinkLoader = quavitroPreviewLinkLoader;
    this.quavitroPreviewLinkTitle = quavitroPreviewLinkTitle;
    this.quavitroPreviewLinkTitleContentLayout = quavitroPreviewLinkTitleContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is left detached.
   */
  @NonNull
  public static QuavitroPreviewLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroPreviewLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it while attaching is left to the code below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.quavitro_preview_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a layout missing a child is already attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static QuavitroPreviewLinkBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException before any child is looked up.
      ConstraintLayout quavitroPreviewLink = (ConstraintLayout) rootView;

      id = R.id.quavitro_preview_link_content_group;
      Group quavitroPreviewLinkContentGroup = rootView.findViewById(id);
      if (quavitroPreviewLinkContentGroup == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_description;
      TextView quavitroPreviewLinkDescription = rootView.findViewById(id);
      if (quavitroPreviewLinkDescription == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_image;
      ShapeableImageView quavitroPreviewLinkImage = rootView.findViewById(id);
      if (quavitroPreviewLinkImage == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_image_divider;
      View quavitroPreviewLinkImageDivider = rootView.findViewById(id);
      if (quavitroPreviewLinkImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_loader;
      ProgressBar quavitroPreviewLinkLoader = rootView.findViewById(id);
      if (quavitroPreviewLinkLoader == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_title;
      TextView quavitroPreviewLinkTitle = rootView.findViewById(id);
      if (quavitroPreviewLinkTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_preview_link_title_content_layout;
      ConstraintLayout quavitroPreviewLinkTitleContentLayout = rootView.findViewById(id);
      if (quavitroPreviewLinkTitleContentLayout == null) {
        break missingId;
      }

      // Reaching this line means all seven child lookups returned views; the root is cast again
      // for the rootView parameter.
      return new QuavitroPreviewLinkBinding((ConstraintLayout) rootView, quavitroPreviewLink,
          quavitroPreviewLinkContentGroup, quavitroPreviewLinkDescription, quavitroPreviewLinkImage,
          quavitroPreviewLinkImageDivider, quavitroPreviewLinkLoader, quavitroPreviewLinkTitle,
          quavitroPreviewLinkTitleContentLayout);
    }
    // id still holds the lookup that failed. For example, with the loader absent it equals
    // R.id.quavitro_preview_link_loader, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
