/*
 * Combines up to four SDK event kinds into one GraphQL input object. Each field is an Apollo Input
 * that defaults to absent. The marshaller writes a field only when that field is defined, and
 * hands it to that event's own marshaller. Any number of the four fields may be set at once, and
 * an absent field leaves no key.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * An SDK event. Only defined inputs are written by the marshaller.
 */
data class SDKEventInput(
  val sdkMoreInformationTouchedInput: Input<SDKMoreInformationTouchedInput> = Input.absent(),
  val sdkConversationReducedInput: Input<SDKConversationReducedInput> = Input.absent(),
  val sdkChatButtonTouchedInput: Input<SDKChatButtonTouchedInput> = Input.absent(),
  val sdkNotificationTouchedInput: Input<SDKNotificationTouchedInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (sdkMoreInformationTouchedInput.defined) {
      // A defined Input whose value is null passes a null marshaller to writeObject, which differs
      // from an absent Input, where the key is skipped.
      writer.writeObject("sdkMoreInformationTouchedInput", sdkMoreInformationTouchedInput.value?.marshaller())
    }
    if (sdkConversationReducedInput.defined) {
      writer.writeObject("sdkConversationReducedInput", sdkConversationReducedInput.value?.marshaller())
    }
    if (sdkChatButtonTouchedInput.defined) {
      writer.writeObject("sdkChatButtonTouchedInput", sdkChatButtonTouchedInput.value?.marshaller())
    }
    if (sdkNotificationTouchedInput.defined) {
      writer.writeObject("sdkNotificationTouchedInput", sdkNotificationTouchedInput.value?.marshaller())
    }
  }
}
