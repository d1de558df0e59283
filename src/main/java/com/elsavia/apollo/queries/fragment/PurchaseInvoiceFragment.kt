/*
 * Holds an invoice's pdf and sequenceId, both required non-null strings.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class PurchaseInvoiceFragment(
  val pdf: String,
  val sequenceId: String
) : Fragment.Data
