/*
 * GraphQL fragment data for a package, with all four fields nullable and the delivery date a
 * LocalDate.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment
import org.threeten.bp.LocalDate

data class OrderPackageFragment(
    val id: String?,
    val trackingUrl: String?,
    val quantity: Int?,
    val deliveryDate: LocalDate?
) : Fragment.Data
