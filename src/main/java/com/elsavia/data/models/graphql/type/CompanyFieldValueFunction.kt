/*
 * Declares the GraphQL object type CompanyFieldValueFunction as an Apollo ObjectType descriptor.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class CompanyFieldValueFunction {
  companion object {
    val type: ObjectType = ObjectType.Builder("CompanyFieldValueFunction").build()
  }
}
