package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavitro.conversation.sdk.R;

public final class QuavitroConvuiGenericCardBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final LinearLayout quavitroConvuiGenericCard;

  @NonNull
  public final ImageView quavitroConvuiGenericCardImage;

  private QuavitroConvuiGenericCardBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout quavitroConvuiGenericCard, @NonNull ImageView quavitroConvuiGenericCardImage) {
    this.rootView = rootView;
    this.quavitroConvuiGenericCard = quavitroConvuiGenericCard;
    this.quavitroConvuiGenericCardImage = quavitroConvuiGenericCardImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroConvuiGenericCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.quavitro_convui_generic_card, parent);
    int id;
    missingId: {
      id = R.id.quavitro_convui_generic_card;
      LinearLayout quavitroConvuiGenericCard = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiGenericCard == null) {
        break missingId;
      }

      id = R.id.quavitro_convui_generic_card_image;
      ImageView quavitroConvuiGenericCardImage = ViewBindings.findChildViewById(parent, id);
      if (quavitroConvuiGenericCardImage == null) {
        break missingId;
      }

      return new QuavitroConvuiGenericCardBinding(parent, quavitroConvuiGenericCard, quavitroConvuiGenericCardImage);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
