/*
 * Holds a category tree with three fixed levels under the root. Each level is a separate data
 * class, and nesting stops at SubCategory2, which has no children.
 */
package com.elsavia.catalog.models.graphql.fragment

import com.apollographql.apollo3.api.Fragment

public data class CategoryFragment(
  public val code: String,
  public val label: String,
  public val siteUrlPathSlug: String?,
  public val subCategories: List<SubCategory>
) : Fragment.Data {
  /**
   * image exists only at this first sublevel. The root and the deeper levels have no image field,
   * and the root also lacks cinemagraph and redirectionUrl.
   */
  public data class SubCategory(
    public val code: String,
    public val label: String,
    public val image: String?,
    public val cinemagraph: String?,
    public val siteUrlPathSlug: String?,
    public val redirectionUrl: String?,
    public val subCategories: List<SubCategory1>
  )

  public data class SubCategory1(
    public val code: String,
    public val label: String,
    public val siteUrlPathSlug: String?,
    public val cinemagraph: String?,
    public val redirectionUrl: String?,
    public val subCategories: List<SubCategory2>
  )

  /**
   * This is the leaf level. It has no subCategories list, so the types fix the depth of the tree.
   */
  public data class SubCategory2(
    public val code: String,
    public val label: String,
    public val cinemagraph: String?,
    public val siteUrlPathSlug: String?,
    public val redirectionUrl: String?
  )
}
