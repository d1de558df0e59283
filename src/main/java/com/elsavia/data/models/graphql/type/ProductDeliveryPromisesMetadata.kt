/*
 * Holds the Apollo ObjectType descriptor for the GraphQL name ProductDeliveryPromisesMetadata,
 * with no interfaces attached.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductDeliveryPromisesMetadata
class ProductDeliveryPromisesMetadata {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductDeliveryPromisesMetadata").build()
    }
}
