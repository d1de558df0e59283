/*
 * Holds scan entries in a mutable list that starts empty and can be edited in place or replaced.
 */
package com.elsavia.catalog.models.scan

data class ScanHistory(var entries: MutableList<ScanHistoryEntry> = mutableListOf())
