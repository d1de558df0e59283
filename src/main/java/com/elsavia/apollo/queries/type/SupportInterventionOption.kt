/*
 * Holds an Apollo ObjectType descriptor named SupportInterventionOption, built once in the
 * companion.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportInterventionOption {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportInterventionOption").build()
  }
}
