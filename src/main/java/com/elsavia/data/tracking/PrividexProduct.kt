/*
 * Turns two catalog models, ProductBase and BLGProductLight, into tracking product records. Both
 * mappers pass text through snake(), shorten ids with asProductShortRef and default quantity to 1.
 * ProductBase picks its categories by breadcrumb level number, while BLGProductLight picks them by
 * list position.
 */
package com.elsavia.data.tracking

import elsavia.network.models.catalog.BLGCatalogCategory
import elsavia.network.models.product.BLGProductLight
import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.asProductShortRef
import com.elsavia.data.utils.snake

data class PrividexProduct(
    val id: String,
    val name: String,
    val category1: String?, // The first level of product category
    val category2: String?, // The second level of product category
    val category3: String?, // The third level of product category
    val brand: String?,
    val unitPriceAti: Double,
    val unitPriceTf: Double?,
    val quantity: Int?
) {
    companion object {
        /**
         * Returns the label of the first breadcrumb entry whose level equals the argument, so
         * cat(3) on a two-level breadcrumb gives null.
         */
        private fun ProductBase.cat(level: Int): String? = breadcrumb.find { it.level == level }?.label?.snake()
        /**
         * The prices come from the offer, which defaults to leadOffer, so passing another offer
         * changes only the prices.
         */
        fun ProductBase.mappingPrividexProduct(
            offer: MerchantOffer = this.leadOffer,
            quantity: Int? = 1
        ) = PrividexProduct(
            pimId.asProductShortRef(),
            this.commercialLabel.snake(),
            cat(1),
            cat(2),
            cat(3),
            brand.snake(),
            offer.price.current.value,
            offer.taxFreePrice.value,
            quantity
        )


        /**
         * Index 0 becomes category1, so the list must be ordered top level first; a null or short
         * list leaves the missing levels null.
         */
        fun BLGProductLight.mappingPrividexProduct(
            breadCrumb: List<BLGCatalogCategory>? = null,
            quantity: Int? = 1
        ) = PrividexProduct(
            elsaviaProductId.asProductShortRef(),
            this.name.commercialLabel.snake(),
            breadCrumb?.getOrNull(0)?.title?.snake(),
            breadCrumb?.getOrNull(1)?.title?.snake(),
            breadCrumb?.getOrNull(2)?.title?.snake(),
            this.name.brand.snake(),
            this.price.current.value,
            this.price.currentTaxFree?.value,
            quantity
        )

    }
}
