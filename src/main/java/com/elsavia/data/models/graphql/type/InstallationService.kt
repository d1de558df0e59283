/*
 * Schema metadata for the InstallationService object type, declared as implementing
 * ServiceInterface.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class InstallationService {
  companion object  {
    val type: ObjectType = ObjectType.Builder("InstallationService").
    interfaces(listOf(ServiceInterface.type)).build()
  }
}
