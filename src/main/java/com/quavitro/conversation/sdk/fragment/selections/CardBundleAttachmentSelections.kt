/*
 * Describes the fields a card bundle query asks for. It holds an optional aliased title, a
 * required action type and a required list of cards. Each card reuses
 * CardAttachmentSelections.__root through a CardAttachment fragment. __cards is declared first so
 * that it is initialised before __root reads it.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.CardAttachment
import com.quavitro.conversation.sdk.type.CardBundleAttachmentActionType
import com.quavitro.conversation.sdk.type.GraphQLString

object CardBundleAttachmentSelections {
  /**
   * Each card reports its __typename; the card fields apply only when that is CardAttachment.
   */
  private val __cards: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "CardAttachment", possibleTypes = listOf("CardAttachment")).selections(CardAttachmentSelections.__root).build(),
  )
  /**
   * The response key for title is optionalTitle. cards may be empty but not null, and may not hold
   * null entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = GraphQLString.type).alias("optionalTitle").build(),
    CompiledField.Builder(name = "actionType", type = CardBundleAttachmentActionType.type.notNull()).build(),
    CompiledField.Builder(name = "cards", type = CardAttachment.type.notNull().list().notNull()).selections(__cards).build(),
  )
}
