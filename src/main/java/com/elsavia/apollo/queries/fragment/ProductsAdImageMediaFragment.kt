/*
 * Holds the redirectUrl and url values of one response object, both typed as BLGUri.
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
 * Only url is required, while redirectUrl may be null, matching the nullable adapter used for it
 * when reading.
 */
data class ProductsAdImageMediaFragment(
  val redirectUrl: elsavia.network.adapters.BLGUri?,
  val url: elsavia.network.adapters.BLGUri,
) : Fragment.Data
