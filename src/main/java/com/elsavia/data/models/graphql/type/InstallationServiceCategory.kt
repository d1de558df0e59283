/*
 * Schema metadata for the InstallationServiceCategory object type, which declares no interfaces.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InstallationServiceCategory {
  companion object  {
    val type: ObjectType = ObjectType.Builder("InstallationServiceCategory").
    build()
  }
}
