/*
 * Holds an ad video's optional MIME type and its required URL.
 */
package com.elsavia.apollo.queries.fragment

import elsavia.network.adapters.BLGUri

import com.apollographql.apollo.api.Fragment

data class ProductsAdVideoMediaFragment(
    val mimeType: String?,
    val url: BLGUri,
) : Fragment.Data
