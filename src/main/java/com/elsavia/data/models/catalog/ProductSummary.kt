/*
 * Holds a product's catalog summary and carries it between Android components through a Parcel.
 * writeToParcel writes the fields in constructor order, and CREATOR.createFromParcel reads them
 * back in that same order, so adding, removing or reordering a field means changing both together.
 * Each nullable value or nullable list is preceded by a 1/0 presence int, and each list by its
 * size. from adapts any other ProductBase to this type, and ERROR is a fixed placeholder instance.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount

/**
 * shortRef, pimId and productNameForFPActivity get their values from defaults, but as constructor
 * parameters they also take part in equals, hashCode and copy. copy keeps their current values
 * rather than recomputing them when id, brand or label change.
 */
data class ProductSummary(
    override val id: String,
    override val skuId: String,
    override val isLocked: Boolean,
    override val brand: String,
    override val pseudoCategory: String?,
    override val refCom: String,
    override val commercialLabel: String,
    override val exclusivity: String?,
    override val breadcrumb: List<BreadCrumb>,
    override val leadOffer: MerchantOffer,
    override val otherOffers: List<MerchantOffer>,
    override val rating: Float? = null,
    override val reviews: Int = 0,
    override val media: MediaSummary,
    override val stickers: List<Sticker>,
    override val flapStickers: List<FlapSticker>?,
    override val keyPoint: KeyPoint?,
    override val shortRef: String = id.asProductShortRef(),
    override val pimId: String = id.asPimId(),
    override val sapId: String?,
    override val typology: String,
    override val price: Price?,
    override val taxes: Taxes?,
    override val bundlesNumber: Int?,
    override val isEligibleBuyback: Boolean,
    override val buyBackBonus: Amount?,
    override val otherOffersCount: OtherOffersCount?,
    override val productCategoryId: String?,
    override val documents: List<ProductDocument>?,
    override val productPromiseMetadata: ProductPromiseMetadata?,

    // Commercial label without the brand and the pseudo-category, only when a pseudo-category is known
    val productNameForFPActivity: String? = pseudoCategory?.let {
        /**
         * Every occurrence of the brand and of the pseudo-category is removed, and then leading
         * spaces are dropped. For brand "Acme", pseudo-category "Kettle" and label "Acme Kettle
         * Steel", the steps give " Kettle Steel", then "  Steel", then "Steel". Spaces left in the
         * middle or at the end stay.
         */
        commercialLabel.replace(brand, "").replace(it, "").trimStart()
    }
) : ProductBase, Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProductSummary> {
            override fun createFromParcel(parcel: Parcel): ProductSummary {
                // Arguments are positional and must follow the write order exactly. The non-null
                // strings use !!, so a null read in one of those places throws
                // NullPointerException. The last readString restores productNameForFPActivity as
                // it was written instead of recomputing it.
                return ProductSummary(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    (0 until parcel.readInt()).map { BreadCrumb.CREATOR.createFromParcel(parcel) },
                    MerchantOffer.CREATOR.createFromParcel(parcel),
                    (0 until parcel.readInt()).map { MerchantOffer.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() != 0) parcel.readFloat() else null,
                    parcel.readInt(),
                    MediaSummary.CREATOR.createFromParcel(parcel),
                    (0 until parcel.readInt()).map { Sticker.CREATOR.createFromParcel(parcel) },
                    if (parcel.readInt() != 0) (0 until parcel.readInt()).map {
                        FlapSticker.CREATOR.createFromParcel(
                            parcel,
                        )
                    } else null,
                    if (parcel.readInt() != 0) KeyPoint.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) Price.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) Taxes.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                    if (parcel.readInt() != 0) Amount.CREATOR.createFromParcel(parcel) else null,
                    if (parcel.readInt() != 0) OtherOffersCount.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) (0 until parcel.readInt()).map {
                        // Documents were written with writeParcelable, which puts each element's
                        // class name first. They are therefore read with readParcelable and a
                        // class loader to resolve that name, and the cast drops the nullable
                        // element type that readParcelable returns.
                        parcel.readParcelable<ProductDocument>(
                            ProductSummary::class.java.classLoader,
                        )
                    } as List<ProductDocument> else null,
                    if (parcel.readInt() != 0) ProductPromiseMetadata.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString(),
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ProductSummary?> = arrayOfNulls(size)
        }

        /**
         * Placeholder product that is locked, has a zero-euro price and has empty lists. shortRef
         * and pimId still come from their id-based defaults, and productNameForFPActivity is null
         * because pseudoCategory is null.
         */
        val ERROR = ProductSummary(
            id = "0",
            skuId = "",
            isLocked = true,
            brand = "",
            pseudoCategory = null,
            refCom = "",
            commercialLabel = "",
            exclusivity = null,
            breadcrumb = emptyList(),
            leadOffer = MerchantOffer(
                "",
                "",
                null,
                null,
                null,
                Price(Amount.euro(0), null, null, null),
                Taxes(null, null, null, null),
                false,
                false,
                null,
                Buyability(false, false),
                null,
                null,
            ),
            otherOffers = emptyList(),
            media = MediaSummary(emptyList()),
            stickers = emptyList(),
            keyPoint = null,
            sapId = "",
            typology = "",
            price = Price(Amount.euro(0), null, null, null),
            taxes = Taxes(null, null, null, null),
            bundlesNumber = 0,
            isEligibleBuyback = false,
            buyBackBonus = null,
            otherOffersCount = null,
            productCategoryId = null,
            documents = null,
            productPromiseMetadata = null,
            flapStickers = null,
        )

        fun from(product: ProductBase): ProductSummary {
            // An existing ProductSummary is returned as the same instance, not copied.
            if (product is ProductSummary) {
                return product
            }
            // Other implementations are copied field by field. A null commercialLabel becomes an
            // empty string, media keeps only its images, and productNameForFPActivity is
            // recomputed by its default.
            return ProductSummary(
                product.id,
                product.skuId,
                product.isLocked,
                product.brand,
                product.pseudoCategory,
                product.refCom,
                product.commercialLabel.orEmpty(),
                product.exclusivity,
                product.breadcrumb,
                product.leadOffer,
                product.otherOffers,
                media = MediaSummary(product.media.images),
                rating = product.rating,
                reviews = product.reviews,
                stickers = product.stickers,
                keyPoint = product.keyPoint,
                shortRef = product.shortRef,
                pimId = product.pimId,
                sapId = product.sapId,
                typology = product.typology,
                price = product.price,
                taxes = product.taxes,
                bundlesNumber = product.bundlesNumber,
                isEligibleBuyback = product.isEligibleBuyback,
                buyBackBonus = product.buyBackBonus,
                otherOffersCount = product.otherOffersCount,
                productCategoryId = product.productCategoryId,
                documents = product.documents,
                productPromiseMetadata = product.productPromiseMetadata,
                flapStickers = product.flapStickers,
            )
        }
    }

    // No file descriptors are written, so the content flags are 0.
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(skuId)
            writeInt(if (isLocked) 1 else 0)
            writeString(brand)
            writeString(pseudoCategory)
            writeString(refCom)
            writeString(commercialLabel)
            writeString(exclusivity)
            writeInt(breadcrumb.size)
            // Elements are written through their own writeToParcel without class names, so the
            // reader rebuilds them with BreadCrumb.CREATOR directly.
            breadcrumb.forEach { it.writeToParcel(dest, flags) }
            leadOffer.writeToParcel(dest, flags)
            writeInt(otherOffers.size)
            otherOffers.forEach { it.writeToParcel(dest, flags) }
            // Writes flag 1 and then the float, or only 0. createFromParcel reads the flag first
            // to decide between readFloat and null.
            if (rating != null) {
                writeInt(1)
                writeFloat(rating)
            } else {
                writeInt(0)
            }
            writeInt(reviews)
            media.writeToParcel(dest, flags)
            writeInt(stickers.size)
            stickers.forEach { it.writeToParcel(dest, flags) }
            // Both a flag and the size are written, so a null list and an empty list stay distinct
            // after reading.
            if (flapStickers != null) {
                writeInt(1)
                writeInt(flapStickers.size)
                flapStickers.forEach { it.writeToParcel(dest, flags) }
            } else {
                writeInt(0)
            }
            if (keyPoint != null) {
                writeInt(1)
                keyPoint.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            // shortRef and pimId are written as stored rather than derived again from id, so
            // values passed explicitly to the constructor survive the round trip.
            writeString(shortRef)
            writeString(pimId)
            writeString(sapId)
            writeString(typology)
            if (price != null) {
                writeInt(1)
                price.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            if (taxes != null) {
                writeInt(1)
                taxes.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            if (bundlesNumber != null) {
                writeInt(1)
                writeInt(bundlesNumber)
            } else {
                writeInt(0)
            }

            writeInt(if (isEligibleBuyback) 1 else 0)
            if (buyBackBonus != null) {
                writeInt(1)
                // Inside with(dest), this is dest, so this call writes to the same parcel as the
                // dest calls around it.
                buyBackBonus.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            if (otherOffersCount != null) {
                writeInt(1)
                otherOffersCount.writeToParcel(dest, flags)
            } else {
                writeInt(0)
            }
            writeString(productCategoryId)
            if (documents != null) {
                writeInt(1)
                writeInt(documents.size)
                // Unlike the other nested objects, each document is written with its class name,
                // so the reader must use readParcelable to match.
                documents.forEach { writeParcelable(it, flags) }
            } else {
                writeInt(0)
            }
            if (productPromiseMetadata != null) {
                writeInt(1)
                productPromiseMetadata.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }
            // Written last to match the final readString, so the stored name is carried over
            // rather than rebuilt from brand and label.
            writeString(productNameForFPActivity)
        }
    }
}
