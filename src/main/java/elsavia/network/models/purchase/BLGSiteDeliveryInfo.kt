/*
 * Builds a plain delivery-info model from an Apollo site-delivery fragment, handing each nested
 * fragment (site address, regular hours, special hours, drive hours) to the matching model's from
 * function and copying the scalar fields unchanged.
 */
package elsavia.network.models.purchase

import elsavia.network.models.common.BLGOpeningHours
import elsavia.network.models.common.BLGSpecialOpeningHours
import com.elsavia.apollo.queries.fragment.SiteDeliveryInfoFragment

data class BLGSiteDeliveryInfo(
    val label: String,
    val contactPhoneNumber: String?,
    val siteAddress: BLGPurchaseSiteAddress,
    val siteOpeningHours: BLGOpeningHours,
    val specialOpeningHours: List<BLGSpecialOpeningHours>,
    val collectedBy: String?,
    val driveComment: String?,
    val driveOpeningHours: BLGOpeningHours?,
) {
    companion object {
        /**
         * with(dto) lets the named arguments read the fragment's fields directly; siteAddress and
         * siteOpeningHours are dereferenced without null checks, while the special-hours and drive
         * fields are null-guarded.
         */
        fun from(dto: SiteDeliveryInfoFragment) = with(dto) {
            BLGSiteDeliveryInfo(
                label = label,
                contactPhoneNumber = contactPhoneNumber,
                siteAddress = BLGPurchaseSiteAddress.from(siteAddress.purchaseSiteAddressFragment),
                siteOpeningHours = BLGOpeningHours.from(siteOpeningHours.openingHoursFragment),
                specialOpeningHours = specialOpeningHours?.mapNotNull {
                    // A null list becomes empty, and null entries or entries lacking the fragment
                    // are dropped, so three entries with one null give two items.
                    it?.specialOpeningHoursFragment
                        ?.let(BLGSpecialOpeningHours::from)
                } ?: emptyList(),
                collectedBy = collectedBy,
                driveComment = driveComment,
                driveOpeningHours = driveOpeningHours?.openingHoursFragment?.let(BLGOpeningHours::from)
            )
        }
    }
}
