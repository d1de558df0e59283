/*
 * A ViewBinding with no views or inflate method, whose getRoot returns null.
 */
package com.quavitro.conversation.sdk.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class QuavitroConvuiFastReplyItemBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
