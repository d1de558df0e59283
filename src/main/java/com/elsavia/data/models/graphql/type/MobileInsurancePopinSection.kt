/*
 * Declares the MobileInsurancePopinSection schema object type by name, with no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class MobileInsurancePopinSection {
    companion object {
        val type: ObjectType = ObjectType.Builder("MobileInsurancePopinSection").build()
    }
}
