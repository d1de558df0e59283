/*
 * Lists the fields of an offer attachment: title, image URL, target URL and description, all
 * required.
 */
package com.quavitro.conversation.sdk.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.quavitro.conversation.sdk.type.GraphQLString
import com.quavitro.conversation.sdk.type.URL

object OfferAttachmentSelections {
  /**
   * imageUrl and url are both URL scalars; the first is the picture and the second is where the
   * offer leads.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "title", type = GraphQLString.type.notNull()).build(),
    CompiledField.Builder(name = "imageUrl", type = URL.type.notNull()).build(),
    CompiledField.Builder(name = "url", type = URL.type.notNull()).build(),
    CompiledField.Builder(name = "description", type = GraphQLString.type.notNull()).build(),
  )
}
