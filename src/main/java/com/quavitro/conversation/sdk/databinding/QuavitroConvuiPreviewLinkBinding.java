package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavitro.conversation.sdk.R;

public final class QuavitroConvuiPreviewLinkBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ConstraintLayout quavitroConvuiPreviewLink;

  @NonNull
  public final Group quavitroConvuiPreviewLinkContentGroup;

  @NonNull
  public final TextView quavitroConvuiPreviewLinkDescription;

  @NonNull
  public final ImageView quavitroConvuiPreviewLinkImage;

  @NonNull
  public final View quavitroConvuiPreviewLinkImageDivider;

  @NonNull
  public final ProgressBar quavitroConvuiPreviewLinkLoader;

  @NonNull
  public final TextView quavitroConvuiPreviewLinkTitle;

  private QuavitroConvuiPreviewLinkBinding(@NonNull ViewGroup rootView, @NonNull ConstraintLayout quavitroConvuiPreviewLink, @NonNull Group quavitroConvuiPreviewLinkContentGroup, @NonNull TextView quavitroConvuiPreviewLinkDescription, @NonNull ImageView quavitroConvuiPreviewLinkImage, @NonNull View quavitroConvuiPreviewLinkImageDivider, @NonNull ProgressBar quavitroConvuiPreviewLinkLoader, @NonNull TextView quavitroConvuiPreviewLinkTitle) {
    this.rootView = rootView;
    this.quavitroConvuiPreviewLink = quavitroConvuiPreviewLink;
    this.quavitroConvuiPreviewLinkContentGroup = quavitroConvuiPreviewLinkContentGroup;
    this.quavitroConvuiPreviewLinkDescription = quavitroConvuiPreviewLinkDescription;
    this.quavitroConvuiPreviewLinkImage = quavitroConvuiPreviewLinkImage;
    this.quavitroConvuiPreviewLinkImageDivider = quavitroConvuiPreviewLinkImageDivider;
    this.quavitroConvuiPreviewLinkLoader = quavitroConvuiPreviewLinkLoader;
    this.quavitroConvuiPreviewLinkTitle = quavitroConvuiPreviewLinkTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroConvuiPreviewLinkBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.quavitro_convui_preview_link, parent);
    int id;
    missingId: {
      id = R.id.quavitro_convui_preview_link;
      ConstraintLayout quavitroConvuiPreviewLink = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiPreviewLink == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_content_group;
      Group quavitroConvuiPreviewLinkContentGroup = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiPreviewLinkContentGroup == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_description;
      TextView quavitroConvuiPreviewLinkDescription = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiPreviewLinkDescription == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_image;
      ImageView quavitroConvuiPreviewLinkImage = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiPreviewLinkImage == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_image_divider;
      View quavitroConvuiPreviewLinkImageDivider = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiPreviewLinkImageDivider == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_loader;
      ProgressBar quavitroConvuiPreviewLinkLoader = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiPreviewLinkLoader == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_preview_link_title;
      TextView quavitroConvuiPreviewLinkTitle = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiPreviewLinkTitle == null) {
        break missingId;
      }

      return new QuavitroConvuiPreviewLinkBinding(parent, quavitroConvuiPreviewLink, quavitroConvuiPreviewLinkContentGroup, quavitroConvuiPreviewLinkDescription, quavitroConvuiPreviewLinkImage, quavitroConvuiPreviewLinkImageDivider, quavitroConvuiPreviewLinkLoader, quavitroConvuiPreviewLinkTitle);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
