/*
 * Holds an Apollo ObjectType descriptor named SupportInterventionContact, built once in the
 * companion.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class SupportInterventionContact {
  companion object {
    val type: ObjectType = ObjectType.Builder("SupportInterventionContact").build()
  }
}
