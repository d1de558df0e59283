/*
 * Holds the Apollo object type descriptor named AddressInformation.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

class AddressInformation {
  companion object {
    val type: ObjectType = ObjectType(
      name = "AddressInformation"
    )
  }
}
