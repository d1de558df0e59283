/*
 * Holds the keyPoints string list and an optional advantage string.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class KeyPointFragment(
  val keyPoints: List<String>,
  val advantage: String?
) : Fragment.Data
