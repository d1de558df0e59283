/*
 * Provides the Apollo ObjectType descriptor named PriceMeasure, declared without any interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

/**
 * Prix ramené à l'unité
 */
class PriceMeasure {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PriceMeasure"
    ).build()
  }
}
