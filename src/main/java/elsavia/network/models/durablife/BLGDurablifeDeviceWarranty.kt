/*
 * Holds three optional warranty validity dates: initial, extended and final.
 */
package elsavia.network.models.durablife

import elsavia.network.adapters.BLGLocalDate

data class BLGDurablifeDeviceWarranty(
    val initialValidity: BLGLocalDate?,
    val extendedValidity: BLGLocalDate?,
    val finalValidity: BLGLocalDate?
)
