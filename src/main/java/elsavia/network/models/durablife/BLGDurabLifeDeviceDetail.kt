/*
 * Builds the device detail model from the detail query result, pairing an optional device with its
 * actions and its support case history.
 */
package elsavia.network.models.durablife

import com.elsavia.apollo.queries.GetDurabLifeDeviceDetailQuery

data class BLGDurabLifeDeviceDetail(
    val device: BLGDurabLifeDevice?,
    val actions: List<BLGDurabLifeActionItem>,
    val history: List<BLGDurabLifeSupportCase>
) {
    companion object {
        fun from(dto: GetDurabLifeDeviceDetailQuery.GetDurabLifeDeviceDetail): BLGDurabLifeDeviceDetail {
            // device stays null when the query returns none. actions drops any entry whose
            // conversion yields null. A null history becomes an empty list, so neither list is
            // ever null.
            return BLGDurabLifeDeviceDetail(
                device = dto.device?.let { device ->
                    BLGDurabLifeDevice.from(device.durabLifeDeviceFragment)
                },
                actions = dto.actions.mapNotNull { action ->
                    BLGDurabLifeActionItem.from(action.durabLifeActionItemFragment)
                },
                history = dto.history?.map { historyItem ->
                    BLGDurabLifeSupportCase.from(historyItem.durabLifeSupportCaseFragment)
                } ?: emptyList()
            )
        }
    }
}
