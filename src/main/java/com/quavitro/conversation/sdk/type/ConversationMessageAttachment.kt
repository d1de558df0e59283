/*
 * Defines the ConversationMessageAttachment union, the set of object types a message attachment
 * may resolve to, by gathering the type handle of each member class. Reading type here loads every
 * listed member's companion first, so none of those companions may read this union back while
 * initialising, or it would see the field before it is set.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.UnionType

internal class ConversationMessageAttachment {
  companion object {
    /**
     * Thirty-six members are spread from the array into the vararg constructor; a type left out of
     * this list, such as ConversationClosedSystemAttachment, is not a member of this union, so a
     * new attachment type needs its entry added here.
     */
    val type: UnionType = UnionType(
          "ConversationMessageAttachment",
          *arrayOf(
              ImageAttachment.type,
              OfferAttachment.type,
              LinkAttachment.type,
              ProductAttachment.type,
              FileAttachment.type,
              QuickReplyMenuAttachment.type,
              ProductOfferAttachment.type,
              CardBundleAttachment.type,
              CardAttachment.type,
              ProductOfferBundleAttachment.type,
              FileBundleAttachment.type,
              ContextualInfosAttachment.type,
              ListPickerAttachment.type,
              ListPickerResponseAttachment.type,
              TimePickerAttachment.type,
              TimePickerResponseAttachment.type,
              AuthenticationRequestedAttachment.type,
              FailedAuthenticationResponseAttachment.type,
              SuccessfulAuthenticationResponseAttachment.type,
              ApplePayPaymentRequestedAttachment.type,
              FailedApplePayPaymentResponseAttachment.type,
              SuccessfulApplePayPaymentResponseAttachment.type,
              AppleBusinessChatMessageExtensionAttachment.type,
              ConversationBlockedAttachment.type,
              EscalationAcceptedAttachment.type,
              EscalationInvitationSentAttachment.type,
              EscalationEndedAttachment.type,
              PickedUpAttachment.type,
              HungUpAttachment.type,
              LiveAgentRequestedAttachment.type,
              FeedbackRequested.type,
              FeedbackSent.type,
              SuggestedReplySent.type,
              SuggestedReplies.type,
              ConversationStarterSent.type,
              UnsupportedAttachment.type
          )
        )
  }
}
