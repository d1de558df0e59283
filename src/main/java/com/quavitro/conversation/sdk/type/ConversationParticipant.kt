/*
 * Defines the ConversationParticipant union of six object types; Bot, Expert and IbbuManager among
 * them also implement the User interface type.
 */
package com.quavitro.conversation.sdk.type

import com.apollographql.apollo.api.UnionType

internal class ConversationParticipant {
  companion object {
    val type: UnionType = UnionType(
          "ConversationParticipant",
          *arrayOf(
              Visitor.type,
              ThirdPartyAccount.type,
              IbbuManager.type,
              Professional.type,
              Bot.type,
              Expert.type
          )
        )
  }
}
