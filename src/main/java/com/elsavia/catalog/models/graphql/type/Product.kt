/*
 * Exposes the Product schema object name as a static Apollo ObjectType, with no fields.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Un produit
 */
class Product {
    companion object {
        val type = ObjectType(
          name = "Product"
        )
    }
}
