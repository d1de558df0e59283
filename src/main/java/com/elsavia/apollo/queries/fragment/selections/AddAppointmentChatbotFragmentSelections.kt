/*
 * Declares the single field selected by the appointment chatbot fragment: sumup, a string wrapped
 * in notNull and so typed as non-null.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object AddAppointmentChatbotFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sumup",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
