/*
 * Holds a purchase's status from the GraphQL response: a numeric code, its label and a StatusType,
 * all non-null, filled in by PurchaseStatusFragmentImpl_ResponseAdapter.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST", "USELESS_IS_CHECK")

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import com.elsavia.data.models.graphql.type.StatusType

data class PurchaseStatusFragment(
  val code: Int,
  val label: String,
  val statusType: StatusType
) : Fragment.Data
