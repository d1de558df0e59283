/*
 * Holds one breadcrumb entry as a fragment result: a level number, a URL path slug and a label,
 * each of which may be null.
 */
@file:Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RemoveExplicitTypeArguments",
  "NestedLambdaShadowedImplicitParameter",
  "PropertyName",
  "RedundantVisibilityModifier",
  "RedundantUnitReturnType",
  "RemoveRedundantQualifierName",
  "UNUSED_EXPRESSION",
  "unused",
  "USELESS_CAST",
)

package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBreadcrumbFragment(
  val level: Int?,
  val siteUrlPathSlug: String?,
  val label: String?,
) : Fragment.Data
