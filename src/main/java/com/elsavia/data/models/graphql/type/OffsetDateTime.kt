/*
 * Declares the GraphQL custom scalar OffsetDateTime, whose client-side class name is
 * org.threeten.bp.ZonedDateTime.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.CustomScalarType

public class OffsetDateTime {
  public companion object {
    public val type: CustomScalarType =
        CustomScalarType("OffsetDateTime", "org.threeten.bp.ZonedDateTime")
  }
}
