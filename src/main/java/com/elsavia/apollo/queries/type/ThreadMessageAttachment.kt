/*
 * Exposes the ThreadMessageAttachment object type descriptor, built by name with no interfaces.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.ObjectType

class ThreadMessageAttachment {
  companion object {
    public val type: ObjectType = ObjectType.Builder("ThreadMessageAttachment").build()
  }
}
