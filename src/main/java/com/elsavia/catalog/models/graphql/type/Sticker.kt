/*
 * The companion exposes an Apollo ObjectType named "Sticker"; no instance members exist.
 */
package com.elsavia.catalog.models.graphql.type

import com.apollographql.apollo3.api.ObjectType

public class Sticker {
  public companion object {
    public val type: ObjectType = ObjectType("Sticker")
  }
}
