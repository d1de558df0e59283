/*
 * Exposes the ProductBreadcrumb schema object name as a static Apollo ObjectType, with no instance
 * state.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Un 'breadcrumb' produit
 */
class ProductBreadcrumb {
    companion object {
        val type = ObjectType(
          name = "ProductBreadcrumb"
        )
    }
}
