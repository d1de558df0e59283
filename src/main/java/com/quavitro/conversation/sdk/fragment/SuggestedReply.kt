/*
 * Holds one suggested reply: a UUID identifier and its text.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment
import java.util.UUID

data class SuggestedReply(
    val id: UUID,
    val text: String
) : Fragment.Data
