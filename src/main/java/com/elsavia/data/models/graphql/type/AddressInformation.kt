/*
 * Provides the Apollo ObjectType metadata for the GraphQL type AddressInformation.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class AddressInformation {
  companion object {
    val type: ObjectType = ObjectType.Builder("AddressInformation").build()
  }
}
