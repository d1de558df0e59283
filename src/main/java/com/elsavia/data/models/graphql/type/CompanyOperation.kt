/*
 * Declares the schema object type CompanyOperation as an Apollo ObjectType with no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class CompanyOperation {
  companion object {
    val type: ObjectType = ObjectType.Builder("CompanyOperation").build()
  }
}
