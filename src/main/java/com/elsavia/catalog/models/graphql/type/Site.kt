/*
 * Companion-only holder of the Apollo ObjectType descriptor named "Site", usable without
 * instances.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Site {
  public companion object {
    public val type: ObjectType = ObjectType("Site")
  }
}
