/*
 * Declares the Apollo ObjectType descriptor for the schema's "Category" object type.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class Category {
  companion object {
    val type: ObjectType = ObjectType("Category")
  }
}
