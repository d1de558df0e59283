/*
 * Holds a breadcrumb's optional label and level as fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class ProductBreadcrumbFragment(
    val label: String?,
    val level: Int?
) : Fragment.Data
