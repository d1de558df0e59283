/*
 * Object type AemSearchCategory, built with no interfaces; AnySearchCategory lists it as a union
 * member.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class AemSearchCategory {
  companion object {
    val type: ObjectType = 
        ObjectType.Builder(name = "AemSearchCategory")
    .build()
  }
}
