/*
 * Holds five tracking URLs of one response object, each typed as BLGUri and each allowed to be
 * null.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

// @formatter:off
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter",
    "PropertyName", "RedundantVisibilityModifier", "RedundantUnitReturnType",
    "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "CanBeVal",
    "PropertyWrapper", "UnnecessaryVariable", "UnusedVariable", "JoinDeclarationAndAssignment"
)
/**
 * No field is required, so an instance with every URL null is valid, and code reading these values
 * has to handle null for each one.
 */
data class ProductsAdKaminoTrackingFragment(
  val clickedUrl: elsavia.network.adapters.BLGUri?,
  val loadedUrl: elsavia.network.adapters.BLGUri?,
  val videoPlayedUrl: elsavia.network.adapters.BLGUri?,
  val viewDurationUrl: elsavia.network.adapters.BLGUri?,
  val viewedUrl: elsavia.network.adapters.BLGUri?,
) : Fragment.Data
