/*
 * Exposes the schema object type SearchCompanyResponse, built with no interfaces declared.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class SearchCompanyResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder(`name` = "SearchCompanyResponse").build()
  }
}
