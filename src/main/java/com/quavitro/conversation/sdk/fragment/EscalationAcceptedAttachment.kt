/*
 * Holds an accepted escalation's correlation UUID and its escalation type as fragment data.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment
import com.quavitro.conversation.sdk.type.EscalationType
import java.util.UUID

public data class EscalationAcceptedAttachment(
  public val correlationId: UUID,
  public val type: EscalationType,
) : Fragment.Data
