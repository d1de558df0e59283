/*
 * Orders scan history entries newest first, by timestamp.
 */
package com.elsavia.data.repo.user

import com.elsavia.data.models.scan.ScanHistoryEntry

class ScanHistoryDescComparator : java.util.Comparator<ScanHistoryEntry> {
    override fun compare(o1: ScanHistoryEntry, o2: ScanHistoryEntry): Int {
        // The arguments are swapped, so timestamp 9 sorts before 5.
        return compareValues(o2.timestamp, o1.timestamp)
    }

}
