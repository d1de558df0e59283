/*
 * Maps one product line of a purchase-detail query fragment into an immutable app model. The
 * single factory reads each fragment field and passes nested fragments to their own model's
 * `from`. It keeps nullable fields null and never calls a nested `from` when the fragment is
 * absent.
 */
package elsavia.network.models.purchase

import elsavia.network.adapters.BLGLocalDate
import elsavia.network.adapters.BLGLocalDateTime
import elsavia.network.models.price.BLGAmount

import com.elsavia.apollo.queries.fragment.PurchaseDetailProductFragment

/**
 * Data class, so equality, hashing and `copy` cover all eighteen properties; only `name`,
 * `quantity`, `status`, `actions` and `isPublished` are non-null.
 */
data class BLGPurchaseDetailProduct(val id: String?,
                                    val mkpLineid: String?,
                                    val name: String,
                                    val brand: String?,
                                    val imgUrl: String?,
                                    val productCondition: BLGProductCondition?,
                                    val quantity: Int,
                                    val mkpVendor: BLGProductVendor?,
                                    val mkpOpenedIncident: BLGPurchaseDetailMkpIncident?,
                                    val commissioning: List<String>?,
                                    val deliveryDate: BLGLocalDateTime?,
                                    val deliveryDetail: BLGDeliveryDetailProduct?,
                                    val warrantyEndDate: BLGLocalDate?,
                                    val amount: BLGAmount?,
                                    val taxes: List<BLGPurchaseTax>?,
                                    val status: BLGPurchaseProductStatus,
                                    val actions: List<BLGActionItem>,
                                    val isPublished: Boolean) {
    companion object {
        /**
         * Each optional nested value goes through `?.let`, so a missing outer field or inner
         * fragment yields null instead of calling the nested `from`. `taxes` and `actions` convert
         * item by item: a null tax list stays null, and an empty list stays empty.
         */
        fun from(dto: PurchaseDetailProductFragment): BLGPurchaseDetailProduct {
            // `deliveryDate` and `warrantyEndDate` are passed through unchanged, so the fragment
            // already exposes them as `BLGLocalDateTime` and `BLGLocalDate`. `commissioning` is
            // rebuilt as a new list with the same strings.
            return BLGPurchaseDetailProduct(id = dto.id,
                    mkpLineid = dto.mkpLineId,
                    name = dto.name,
                    brand = dto.brand,
                    imgUrl = dto.imgUrl,
                    productCondition = dto.productCondition?.productConditionFragment?.let { BLGProductCondition.from(it) },
                    quantity = dto.quantity,
                    mkpVendor = dto.mkpVendor?.productVendorFragment?.let { BLGProductVendor.from(it) },
                    mkpOpenedIncident = dto.mkpOpenedIncident?.purchaseDetailMkpIncidentFragment?.let { BLGPurchaseDetailMkpIncident.from(it) },
                    commissioning = dto.commissioning?.map { it },
                    deliveryDate = dto.deliveryDate,
                    deliveryDetail = dto.deliveryDetail?.deliveryDetailProductFragment?.let { BLGDeliveryDetailProduct.from(it) },
                    warrantyEndDate = dto.warrantyEndDate,
                    amount = dto.amount?.amountFragment?.let { BLGAmount.from(it) },
                    taxes = dto.taxes?.map { BLGPurchaseTax.from(it.purchaseTaxFragment) },
                    status = BLGPurchaseProductStatus.from(dto.status.purchaseProductStatusFragment),
                    actions = dto.actions.map { BLGActionItem.from(it.actionItemFragment) },
                    isPublished = dto.isPublished)


        }
    }
}
