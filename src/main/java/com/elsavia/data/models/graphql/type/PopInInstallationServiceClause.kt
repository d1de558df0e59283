/*
 * Declares GraphQL object type PopInInstallationServiceClause, listing GenericClause.type as the
 * one interface it implements.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

public class PopInInstallationServiceClause {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("PopInInstallationServiceClause")
        .interfaces(listOf(GenericClause.type)).build()
  }
}
