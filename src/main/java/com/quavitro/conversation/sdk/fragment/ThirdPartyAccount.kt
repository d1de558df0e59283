/*
 * Holds a fragment whose only data is the object's __typename.
 */
package com.quavitro.conversation.sdk.fragment

import com.apollographql.apollo.api.Fragment

data class ThirdPartyAccount(
  val __typename: String
) : Fragment.Data
