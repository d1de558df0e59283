/*
 * Holds an Apollo ObjectType descriptor named SupportInterventionIntakeStep, built once in the
 * companion.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportInterventionIntakeStep {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportInterventionIntakeStep").build()
  }
}
