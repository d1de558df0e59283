/*
 * Maps the store variant of an intervention summary fragment into store id, name and an optional
 * address.
 */
package elsavia.network.models.durablife

import elsavia.network.models.promises.store.BLGStoreAddress
import com.elsavia.apollo.queries.fragment.SupportInterventionSummaryFragment

data class BLGSupportStoreInterventionSummary(
    val storeId: String,
    val storeName: String,
    val storeAddress: BLGStoreAddress?
) {
    companion object {
        fun from(dto: SupportInterventionSummaryFragment.OnSupportStoreInterventionSummary): BLGSupportStoreInterventionSummary {
            // The parameter is the OnSupportStoreInterventionSummary case, so callers must select
            // that variant first.
            return BLGSupportStoreInterventionSummary(
                storeId = dto.storeId,
                storeName = dto.storeName,
                storeAddress = dto.storeAddress?.storeAddressFragment?.let {
                    // Reached only when both the address and its nested fragment are non-null;
                    // otherwise storeAddress stays null.
                    BLGStoreAddress.from(it)
                },
            )
        }
    }
}
