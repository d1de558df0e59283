/*
 * Open holds the closing time and Closed the next opening. ClosedUndetermined means no next
 * opening was found.
 */
package elsavia.network.models.promises.store

import elsavia.network.adapters.BLGLocalTime

sealed class BLGStoreOpeningStatus {
    class ClosedUndetermined: BLGStoreOpeningStatus()
    data class Open(val closingTime: BLGLocalTime): BLGStoreOpeningStatus()
    data class Closed(val nextOpening: BLGNextOpening): BLGStoreOpeningStatus()
}
