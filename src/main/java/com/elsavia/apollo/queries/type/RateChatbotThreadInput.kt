/*
 * Input holding integer rating and recommendation scores, plus a comment that defaults to
 * Optional.Absent.
 */
package com.elsavia.apollo.queries.type

import com.apollographql.apollo.api.Optional

data class RateChatbotThreadInput(
  val rating: Int,
  val recommendation: Int,
  val comment: Optional<String> = Optional.Absent
)
