/*
 * Holds one scanned product's id, timestamp, label and brand, with optional icon URL and price.
 */
package com.elsavia.data.models.scan

import elsavia.network.models.price.BLGPrice

data class ScanHistoryEntry(
	val productId: String,
	val timestamp: Long,
	val commercialLabel: String,
	val iconUrl: String?,
	val brand: String,
	val price: BLGPrice?,
)
