/*
 * Display data for one history row; timestamp decides the row order.
 */
package com.elsavia.catalog.ui.scan.history

data class ScanHistoryEntryViewModel(
    val productId: String,
    val timestamp: Long,
    val name: String,
    val icon: String?
)
