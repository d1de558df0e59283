/*
 * Records one scan of a product, pairing its id and a Long timestamp with its summary.
 */
package com.elsavia.catalog.models.scan

import com.elsavia.catalog.models.catalog.ProductSummary

data class ScanHistoryEntry(
    val productId: String,
    val timestamp: Long,
    val summary: ProductSummary
)
