/*
 * Copies a ProductVendorFragment into an app model field by field. vendorId may be null, but
 * vendorName is always set.
 */
package elsavia.network.models.purchase

import com.elsavia.apollo.queries.fragment.ProductVendorFragment

/**
 * from fragment ProductVendorFragment
 */
data class BLGProductVendor(
    val vendorId: Int?,
    val vendorName: String,
) {
    companion object {
        fun from(dto: ProductVendorFragment): BLGProductVendor =
            BLGProductVendor(
                vendorId = dto.vendorId,
                vendorName = dto.vendorName
            )
    }
}
