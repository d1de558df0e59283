/*
 * Holds the GraphQL object type ApplePayPaymentRequestedAttachment from ObjectTypeFactory, one of
 * the members of the ConversationMessageAttachment union.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.ObjectType
import com.quavitro.conversation.proguarded.ObjectTypeFactory

internal class ApplePayPaymentRequestedAttachment {
  companion object {
    val type: ObjectType = ObjectTypeFactory.objectType("ApplePayPaymentRequestedAttachment")
  }
}
