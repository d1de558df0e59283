/*
 * Exposes a name-only Apollo ObjectType descriptor for SupportInterventionPrice.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportInterventionPrice {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportInterventionPrice").build()
  }
}
