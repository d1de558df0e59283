/*
 * Holds an ended escalation's correlation UUID, its escalation type and the reason it ended, as
 * fragment data.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment
import com.quavitro.conversation.sdk.type.EscalationEndReason
import com.quavitro.conversation.sdk.type.EscalationType
import java.util.UUID

public data class EscalationEndedAttachment(
  public val correlationId: UUID,
  public val type: EscalationType,
  public val reason: EscalationEndReason,
) : Fragment.Data
