/*
 * Describes the deleteUserAddress mutation as a single non-null boolean field. Its addressId
 * argument is filled from the operation's addressId variable, and the scalar result needs no
 * nested selections.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.type.GraphQLBoolean
import com.elsavia.apollo.queries.type.Mutation

object DeleteUserAddressMutationSelections {
    /**
     * Variable and operation declaration must agree by name.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "deleteUserAddress", 
            type = GraphQLBoolean.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(Mutation.__deleteUserAddress_addressId)
                .value(CompiledVariable("addressId")).build()
        )).build()
    )
}
