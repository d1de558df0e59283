/*
 * Names the SupportInterventionOptionsSuccess object type, one member of the options result union.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportInterventionOptionsSuccess {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportInterventionOptionsSuccess").build()
  }
}
