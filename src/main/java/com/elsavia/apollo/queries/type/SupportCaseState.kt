/*
 * Declares the GraphQL union SupportCaseState over the draft, open, closed and cancelled state
 * object types.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.UnionType

class SupportCaseState {
  companion object {
    val type: UnionType = UnionType(
          "SupportCaseState",
          SupportCaseStateDraft.type,
          SupportCaseStateOpen.type,
          SupportCaseStateClosed.type,
          SupportCaseStateCancelled.type,
        )
  }
}
