/*
 * Declares the GraphQL object type ProductBoxContentSection as a shared Apollo ObjectType
 * descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

public class ProductBoxContentSection {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ProductBoxContentSection").build()
  }
}
