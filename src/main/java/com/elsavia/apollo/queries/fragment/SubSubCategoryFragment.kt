/*
 * Holds a category entry's id, label and path slug, with optional image and redirection URLs.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SubSubCategoryFragment(
  val id: String,
  val imageUrl: String?,
  val label: String,
  val siteUrlPathSlug: String,
  val redirectionUrl: String?,
): Fragment.Data
