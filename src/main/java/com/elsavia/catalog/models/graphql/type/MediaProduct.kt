package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

/**
 * Média d'un produit d'un article
 */
class MediaProduct {
    companion object {
        /**
         * Changing this literal without changing the schema breaks the type name match.
         */
        val type = ObjectType(
          name = "MediaProduct"
        )
    }
}
