/*
 * Lists four boolean flags, contact, defaultContact, defaultLogin and login, each without
 * notNull(), so any of them may come back null. No nested objects or fragments are selected.
 */
package com.elsavia.apollo.queries.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.elsavia.apollo.queries.type.GraphQLBoolean

object UserContactFragmentSelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "contact", type = GraphQLBoolean.type).build(),
    CompiledField.Builder(name = "defaultContact", type = GraphQLBoolean.type).build(),
    CompiledField.Builder(name = "defaultLogin", type = GraphQLBoolean.type).build(),
    CompiledField.Builder(name = "login", type = GraphQLBoolean.type).build()
  )
}
