/*
 * Lists the fields of an escalation-accepted attachment: the escalation's correlation UUID and its
 * type, both required.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.EscalationType
import com.quavitro.conversation.sdk.type.UUID

object EscalationAcceptedAttachmentSelections {
  /**
   * EscalationType is an enum, so an unknown type string would decode as UNKNOWN__ rather than
   * failing.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "correlationId", type = UUID.type.notNull()).build(),
    CompiledField.Builder(name = "type", type = EscalationType.type.notNull()).build(),
  )
}
