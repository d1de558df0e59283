/*
 * Binds the video lobby screen's layout to typed references to its camera, microphone,
 * camera-switch, join and decline controls, the local video view, and the permissions message and
 * button. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * pass the root to bind. bind finds the eight views by id one after another and builds the holder
 * only when all of them exist. Otherwise it throws with the missing id's resource name.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavitro.conversation.sdk.R;
import com.twilio.video.VideoTextureView;

public final class QuavitroSdkVideoLobbyActivityBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so a layout whose root is of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton cameraButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final VideoTextureView localVideoView;

  @NonNull
  public final ImageButton microphoneButton;

  @NonNull
  public final Button permissionsButton;

  @NonNull
  public final TextView permissionsMessage;

  @NonNull
  public final ImageButton quavitroSdkVideoLobbyCameraSwitch;

  @NonNull
  public final Button quavitroSdkVideoLobbyJoinAcceptButton;

  private QuavitroSdkVideoLobbyActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageButton cameraButton, @NonNull Button declineButton, @NonNull VideoTextureView localVideoView, @NonNull ImageButton microphoneButton, @NonNull Button permissionsButton, @NonNull TextView permissionsMessage, @NonNull ImageButton quavitroSdkVideoLobbyCameraSwitch, @NonNull Button quavitroSdkVideoLobbyJoinAcceptButton) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.declineButton = declineButton;
    this.localVideoView = localVideoView;
    this.microphoneButton = microphoneButton;
    this.permissionsButton = permissionsButton;
    this.permissionsMessage = permissionsMessage;
    this.quavitroSdkVideoLobbyCameraSwitch = quavitroSdkVideoLobbyCameraSwitch;
    this.quavitroSdkVideoLobbyJoinAcceptButton = quavitroSdkVideoLobbyJoinAcceptButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuavitroSdkVideoLobbyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller places getRoot() on screen itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuavitroSdkVideoLobbyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate returns the layout root rather than the parent, which bind needs as
    // its root.
    View root = inflater.inflate(R.layout.quavitro_sdk_video_lobby_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuavitroSdkVideoLobbyActivityBinding bind(@NonNull View rootView) {
    // Always the id of the view looked up last, so it identifies the missing view once the block
    // is left by a break.
    int id;
    // Each null lookup breaks to the throw after the block. The return inside is reached only when
    // all eight views were found, in the order listed.
    missingId: {
      id = R.id.camera_button;
      ImageButton cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.local_video_view;
      VideoTextureView localVideoView = ViewBindings.findChildViewById(rootView, id);
      if (localVideoView == null) {
        break missingId;
      }

      id = R.id.microphone_button;
      ImageButton microphoneButton = ViewBindings.findChildViewById(rootView, id);
      if (microphoneButton == null) {
        break missingId;
      }

      id = R.id.permissions_button;
      Button permissionsButton = ViewBindings.findChildViewById(rootView, id);
      if (permissionsButton == null) {
        break missingId;
      }

      id = R.id.permissions_message;
      TextView permissionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (permissionsMessage == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_camera_switch;
      ImageButton quavitroSdkVideoLobbyCameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyCameraSwitch == null) {
        break missingId;
      }

      id = R.id.quavitro_sdk_video_lobby_join_accept_button;
      Button quavitroSdkVideoLobbyJoinAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (quavitroSdkVideoLobbyJoinAcceptButton == null) {
        break missingId;
      }

      // The eight views go to the constructor in declaration order, which differs from the lookup
      // order only in naming, not in position.
      return new QuavitroSdkVideoLobbyActivityBinding((FrameLayout) rootView, cameraButton, declineButton, localVideoView, microphoneButton, permissionsButton, permissionsMessage, quavitroSdkVideoLobbyCameraSwitch, quavitroSdkVideoLobbyJoinAcceptButton);
    }
    // getResourceName gives the package-qualified name of the missing id. For example, a layout
    // without the decline button produces a message naming decline_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
