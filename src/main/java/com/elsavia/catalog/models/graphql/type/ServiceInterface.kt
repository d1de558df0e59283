/*
 * The companion exposes an Apollo InterfaceType, not an ObjectType, named "ServiceInterface"; no
 * instance members.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.InterfaceType

public class ServiceInterface {
  public companion object {
    public val type: InterfaceType = InterfaceType("ServiceInterface")
  }
}
