/*
 * Identifies one reviewable sale item by sale, product and line number.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class ReviewableProductSaleFragment(
   val saleId: String,
   val productId: String,
   val saleItemLineNumber: Int,
) : Fragment.Data
