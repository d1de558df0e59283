/*
 * The companion exposes an Apollo ObjectType named "Sort"; no instance members exist.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Sort {
  public companion object {
    public val type: ObjectType = ObjectType("Sort")
  }
}
