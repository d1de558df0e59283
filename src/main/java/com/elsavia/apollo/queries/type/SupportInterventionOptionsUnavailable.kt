/*
 * Names the SupportInterventionOptionsUnavailable object type, the other member of the options
 * result union.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportInterventionOptionsUnavailable {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportInterventionOptionsUnavailable").build()
  }
}
