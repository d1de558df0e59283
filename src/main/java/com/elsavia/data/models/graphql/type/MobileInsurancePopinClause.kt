/*
 * Declares the MobileInsurancePopinClause object type, listing GenericClause.type as the one
 * interface it implements.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MobileInsurancePopinClause {
    companion object {
        val type: ObjectType = ObjectType.Builder("MobileInsurancePopinClause").interfaces(listOf(GenericClause.type)).build()
    }
}
