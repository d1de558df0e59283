/*
 * Holds one page of search results: the products with their facets, the current sort and the
 * available sorts, plus paging counts.
 */
package com.elsavia.catalog.models.catalog

import com.elsavia.data.models.catalog.ProductSummary

data class SearchResult(
    val facets: List<Facet>,
    val products: List<ProductSummary>,
    val sort: SortMode?,
    val sorts: List<SortMode>,
    val startIndex: Int,
    val pageSize: Int,
    val total: Int,
    val alternateContent: String? = null
)
