/*
 * Holds an invoice's id and url, both required, as fragment data.
 */
package com.elsavia.apollo.queries.fragment

import com.apollographql.apollo.api.Fragment

data class SupportItemInvoiceFragment(
    val id: String,
    val url: String,
) : Fragment.Data
