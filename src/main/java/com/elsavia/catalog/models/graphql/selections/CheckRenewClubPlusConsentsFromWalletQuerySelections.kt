package com.elsavia.catalog.models.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.elsavia.catalog.models.graphql.type.GraphQLBoolean

internal object CheckRenewClubPlusConsentsFromWalletQuerySelections {
  /**
   * The field returns a bare non-null Boolean, so it has no sub-selections. The argument and the
   * variable are both named idJaltaLia.
   */
  val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "checkRenewClubPlusConsentsFromWallet",
        type = GraphQLBoolean.type.notNull()
    ).arguments(listOf(
        CompiledArgument(
            name = "idJaltaLia",
            value = CompiledVariable("idJaltaLia")
        )))
    .build())
}
