/*
 * Holds a thread subject as two required strings, a label and a reason code, taken from a GraphQL
 * response fragment.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

@Suppress(
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UnusedImport",
  "unused",
  "REDUNDANT_PROJECTION",
  "DEPRECATION"
)
data class ThreadSubjectFragment(
  val label: String,
  val reasonCode: String
) : Fragment.Data
