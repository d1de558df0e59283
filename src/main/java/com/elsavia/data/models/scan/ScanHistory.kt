/*
 * Wraps a mutable list of scan history entries, which starts out empty.
 */
package com.elsavia.data.models.scan

data class ScanHistory(
    var entries: MutableList<ScanHistoryEntry> = mutableListOf(),
)
