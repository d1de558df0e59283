/*
 * Holds an invoice's sequenceId and pdf strings, and both are required.
 */
package com.elsavia.data.models.graphql.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseInvoiceFragment(
  val sequenceId: String,
  val pdf: String
) : Fragment.Data {
}
