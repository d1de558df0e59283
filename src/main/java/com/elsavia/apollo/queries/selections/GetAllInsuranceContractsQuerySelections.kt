/*
 * Describes a query that takes no arguments and reads the nullable getInsuranceContracts field.
 * Any returned object is read through the InsuranceContractResponse fragment selections, alongside
 * __typename.
 */
package com.elsavia.apollo.queries.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.elsavia.apollo.queries.fragment.selections.InsuranceContractsFragmentSelections
import com.elsavia.apollo.queries.type.GraphQLString
import com.elsavia.apollo.queries.type.InsuranceContractResponse

object GetAllInsuranceContractsQuerySelections {
    /**
     * The property is named after the field it selects, not after this object. The fragment fields
     * apply when __typename equals the single listed possible type.
     */
    private val __getInsuranceContracts = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "InsuranceContractResponse", 
            possibleTypes = listOf("InsuranceContractResponse")
        ).selections(InsuranceContractsFragmentSelections.__root).build()
    )

    /**
     * Because the type is left without notNull, a null response is permitted.
     */
    val __root = listOf<CompiledSelection>(
        CompiledField.Builder(
            name = "getInsuranceContracts", 
            type = InsuranceContractResponse.type
        ).selections(__getInsuranceContracts).build()
    )
}
