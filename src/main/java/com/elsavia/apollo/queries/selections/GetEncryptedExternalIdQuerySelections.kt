/*
 * Describes the getEncryptedExternalId query as one root field returning a non-null string, with
 * no arguments and no nested selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString

object GetEncryptedExternalIdQuerySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "getEncryptedExternalId",
        type = GraphQLString.type.notNull()
    ).build()
  )
}
