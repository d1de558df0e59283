/*
 * Names the assistant type to use; metadata and supported content types stay Optional.Absent, and
 * so are left out, unless given.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class ChatbotAssistantInput(
  val assistantType: ChatbotAssistantType,
  val metadata: Optional<ChatbotAssistantMetadataInput?> = Optional.Absent,
  val supportedContentTypes: Optional<List<ChatbotContentType>?> = Optional.Absent
)
