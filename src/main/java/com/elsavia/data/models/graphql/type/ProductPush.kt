/*
 * Builds the ProductPush ObjectType descriptor and records GenericProduct's descriptor as an
 * interface it implements.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

// Type: ProductPush
class ProductPush {
    companion object {
        val type: ObjectType = ObjectType.Builder("ProductPush")
            .interfaces(listOf(GenericProduct.type)).build()
    }
}
