package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

/**
 * A message of the conversation: one of its two fragments is set, after the typename.
 */
data class ConversationMessage(
  val typename: String,
  val participantConversationMessage: ParticipantConversationMessage?,
  val systemMessage: SystemMessage?,
) : Fragment.Data
