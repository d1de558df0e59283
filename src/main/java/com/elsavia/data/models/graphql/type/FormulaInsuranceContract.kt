/*
 * Provides the Apollo ObjectType descriptor for FormulaInsuranceContract, built from its schema
 * name alone.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class FormulaInsuranceContract {
    companion object {
        val type: ObjectType = ObjectType.Builder(
            name = "FormulaInsuranceContract"
        )
        .build()
    }
}
