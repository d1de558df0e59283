/*
 * Provides the Apollo ObjectType descriptor named ProductBreadcrumb, declared without any
 * interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Élément du fil d'Ariane
 */
class ProductBreadcrumb {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "ProductBreadcrumb"
    ).build()
  }
}
