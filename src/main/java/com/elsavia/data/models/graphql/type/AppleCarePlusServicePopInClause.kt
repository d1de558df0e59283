/*
 * Declares the AppleCarePlusServicePopInClause object type, recorded as implementing the
 * GenericClause interface for fragment matching.
 */
package com.elsavia.data.models.graphql.type

import com.apollographql.apollo.api.ObjectType

class AppleCarePlusServicePopInClause {
  companion object {
    val type: ObjectType = ObjectType.Builder("AppleCarePlusServicePopInClause").interfaces(listOf(GenericClause.type)).build()
  }
}
