/*
 * Carries only the GraphQL __typename of a visitor, as a required string.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class Visitor(
  val __typename: String,
) : Fragment.Data
