/*
 * Selects the fields of a conversation participant, which can be any of six concrete types.
 * __typename is asked for at the top and decides which type fragment applies. Bot, Expert and
 * IbbuManager fragments ask for nothing beyond __typename. For those three, the type name is all
 * the response gives. Professional, ThirdPartyAccount and Visitor reuse the field lists of their
 * own selections objects.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString

object ConversationParticipantSelections {
  /**
   * A typename outside these six matches no fragment and leaves only the top-level __typename.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "Bot", possibleTypes = listOf("Bot")).selections(listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build())).build(),
    CompiledFragment.Builder(typeCondition = "Expert", possibleTypes = listOf("Expert")).selections(listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build())).build(),
    CompiledFragment.Builder(typeCondition = "IbbuManager", possibleTypes = listOf("IbbuManager")).selections(listOf(CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build())).build(),
    CompiledFragment.Builder(typeCondition = "Professional", possibleTypes = listOf("Professional")).selections(ProfessionalSelections.__root).build(),
    CompiledFragment.Builder(typeCondition = "ThirdPartyAccount", possibleTypes = listOf("ThirdPartyAccount")).selections(ThirdPartyAccountSelections.__root).build(),
    CompiledFragment.Builder(typeCondition = "Visitor", possibleTypes = listOf("Visitor")).selections(VisitorSelections.visitorFields).build(),
  )
}
