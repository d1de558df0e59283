/*
 * Holds the __typename of a conversation participant plus six nullable typed fields.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class ConversationParticipant(
    val __typename: String,
    val bot: Bot?,
    val expert: Expert?,
    val ibbuManager: IbbuManager?,
    val professional: Professional?,
    val thirdPartyAccount: ThirdPartyAccount?,
    val visitor: Visitor?,
) : Fragment.Data
