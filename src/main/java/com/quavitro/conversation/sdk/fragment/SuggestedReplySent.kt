/*
 * Holds a sent suggested reply: its UUID identifier and text.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment
import java.util.UUID

data class SuggestedReplySent(
    val id: UUID,
    val text: String
) : Fragment.Data
