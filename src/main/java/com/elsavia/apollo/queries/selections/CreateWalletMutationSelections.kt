/*
 * Describes the createWallet mutation as a single non-null string field whose input argument is
 * read from the walletCreationInput variable. A scalar result has no nested selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.Mutation

object CreateWalletMutationSelections {
    /**
     * Renaming the variable here without changing the operation would leave the argument unbound.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "createWallet", 
            type = GraphQLString.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(Mutation.__createWallet_input)
                .value(CompiledVariable("walletCreationInput")).build()
        )).build()
    )
}
