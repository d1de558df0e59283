/*
 * Exposes an Apollo ObjectType descriptor for the GraphQL LegalWarranty type.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class LegalWarranty {
  companion object {
    val type: ObjectType = ObjectType.Builder("LegalWarranty").build()
  }
}
