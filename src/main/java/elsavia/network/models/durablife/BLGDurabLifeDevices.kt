/*
 * Wraps one result of the devices list query. The counts and the more-items flag are copied as
 * given, and each item is converted through BLGDurabLifeDevice.from.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.GetDurabLifeDevicesQuery

data class BLGDurabLifeDevices(
    val nbItems: Int,
    val nbPurchases: Int,
    val mayHasMoreItems: Boolean,
    val items: List<BLGDurabLifeDevice>
) {
    companion object {
        fun from(dto: GetDurabLifeDevicesQuery.GetDurabLifeDevices): BLGDurabLifeDevices {
            // nbItems comes from the response rather than items.size, so it need not match the
            // length of items.
            return BLGDurabLifeDevices(
                nbItems = dto.nbItems,
                nbPurchases = dto.nbPurchases,
                mayHasMoreItems = dto.mayHasMoreItems,
                items = dto.items.map { item ->  BLGDurabLifeDevice.from(item.durabLifeDeviceFragment) }
            )
        }
    }
}
