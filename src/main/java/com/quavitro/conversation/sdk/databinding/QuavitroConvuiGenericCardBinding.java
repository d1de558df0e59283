/*
 * Binds the views of the generic card layout to typed fields so callers can reach them without
 * their own lookups. inflate attaches the layout's views to the given parent, finds each required
 * view below parent by id, and, if all are found, returns a binding whose root is the parent
 * itself. The lookups run in a fixed order and stop at the first view that is absent. That view is
 * reported by its resource name in a NullPointerException.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.quavitro.conversation.sdk.R;

public final class QuavitroConvuiGenericCardBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final LinearLayout quavitroConvuiGenericCard;

  @NonNull
  public final ShapeableImageView quavitroConvuiGenericCardImage;

  @NonNull
  public final LinearLayout quavitroConvuiGenericCardLinkLayout;

  @NonNull
  public final TextView quavitroConvuiGenericCardText;

  @NonNull
  public final TextView quavitroConvuiGenericCardTitle;

  @NonNull
  public final LinearLayout quavitroConvuiGenericCardTitleContentLayout;

  private QuavitroConvuiGenericCardBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout quavitroConvuiGenericCard, @NonNull ShapeableImageView quavitroConvuiGenericCardImage, @NonNull LinearLayout quavitroConvuiGenericCardLinkLayout, @NonNull TextView quavitroConvuiGenericCardText, @NonNull TextView quavitroConvuiGenericCardTitle, @NonNull LinearLayout quavitroConvuiGenericCardTitleContentLayout) {
    this.rootView = rootView;
    this.quavitroConvuiGenericCard = quavitroConvuiGenericCard;
    this.quavitroConvuiGenericCardImage = quavitroConvuiGenericCardImage;
    this.quavitroConvuiGenericCardLinkLayout = quavitroConvuiGenericCardLinkLayout;
    this.quavitroConvuiGenericCardText = quavitroConvuiGenericCardText;
    this.quavitroConvuiGenericCardTitle = quavitroConvuiGenericCardTitle;
    this.quavitroConvuiGenericCardTitleContentLayout = quavitroConvuiGenericCardTitleContentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroConvuiGenericCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Because parent is non-null, the two-argument inflate attaches the new views to parent. Every
    // lookup below then searches among parent's children.
    inflater.inflate(R.layout.quavitro_convui_generic_card, parent);
    // id is declared outside the labeled block so that after a break it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.quavitro_convui_generic_card;
      // findChildViewById searches below parent, not parent itself. Its generic result is cast to
      // the declared type, so a view with this id but another class fails with ClassCastException
      // rather than the missing-view error.
      LinearLayout quavitroConvuiGenericCard = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiGenericCard == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_image;
      ShapeableImageView quavitroConvuiGenericCardImage = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiGenericCardImage == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_link_layout;
      LinearLayout quavitroConvuiGenericCardLinkLayout = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiGenericCardLinkLayout == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_text;
      TextView quavitroConvuiGenericCardText = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiGenericCardText == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_title;
      TextView quavitroConvuiGenericCardTitle = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiGenericCardTitle == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_title_content_layout;
      LinearLayout quavitroConvuiGenericCardTitleContentLayout = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiGenericCardTitleContentLayout == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view. parent is stored as the root.
      return new QuavitroConvuiGenericCardBinding(parent, quavitroConvuiGenericCard, quavitroConvuiGenericCardImage, quavitroConvuiGenericCardLinkLayout, quavitroConvuiGenericCardText, quavitroConvuiGenericCardTitle, quavitroConvuiGenericCardTitleContentLayout);
    }
    // For example, if the title lookup fails, id still equals
    // R.id.quavitro_convui_generic_card_title, and the message ends with that id's full name in
    // package:type/entry form. The title-content lookup after it is never tried.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
