/*
 * Declares the MobileInsurancePlan schema object type by name alone, with no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MobileInsurancePlan {
    companion object {
        val type: ObjectType = ObjectType.Builder("MobileInsurancePlan").build()
    }
}
