/*
 * Binds the two video texture views of a layout that is merged into a caller's container. inflate
 * needs a non-null parent and inflates straight into it, then searches the parent for the local
 * view and then the remote view. The parent itself becomes the binding's root. A missing view ends
 * in a NullPointerException that names its id.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavitro.conversation.sdk.R;
import com.twilio.video.VideoTextureView;

public final class QuavitroSdkThumbnailVideoViewBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final VideoTextureView quavitroSdkThumbnailVideoLocal;

  @NonNull
  public final VideoTextureView quavitroSdkThumbnailVideoRemote;

  private QuavitroSdkThumbnailVideoViewBinding(@NonNull ViewGroup rootView, @NonNull VideoTextureView quavitroSdkThumbnailVideoLocal, @NonNull VideoTextureView quavitroSdkThumbnailVideoRemote) {
    this.rootView = rootView;
    this.quavitroSdkThumbnailVideoLocal = quavitroSdkThumbnailVideoLocal;
    this.quavitroSdkThumbnailVideoRemote = quavitroSdkThumbnailVideoRemote;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroSdkThumbnailVideoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent and no attach flag, the inflated views are added to parent. That is
    // why the lookups below search parent and no separate root is kept.
    inflater.inflate(R.layout.quavitro_sdk_thumbnail_video_view, parent);
    // Holds the id of the last lookup, so the message after a break names the missing view.
    int id;
    missingId: {
      id = R.id.quavitro_sdk_thumbnail_video_local;
      VideoTextureView quavitroSdkThumbnailVideoLocal = ViewBindings.findChildViewById(parent, id);
      if (quavitroSdkThumbnailVideoLocal == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_thumbnail_video_remote;
      VideoTextureView quavitroSdkThumbnailVideoRemote = ViewBindings.findChildViewById(parent, id);
      if (quavitroSdkThumbnailVideoRemote == null) {
        break missingId;
      }

      // The caller's parent is stored as root, so getRoot returns that container, not a view
      // created here.
      return new QuavitroSdkThumbnailVideoViewBinding(parent, quavitroSdkThumbnailVideoLocal, quavitroSdkThumbnailVideoRemote);
    }
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
