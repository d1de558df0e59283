/*
 * A product summary used for pushed recommendations, which implements ProductBase and travels
 * between Android components as a Parcelable. writeToParcel writes every field in a fixed order,
 * and the private parcel constructor reads them back in exactly that order, so the two must always
 * be changed together. A nullable field is preceded by a 1/0 presence flag, a list by its size,
 * and a nullable list by a flag and then a size. The companion provides the CREATOR that the
 * platform uses to rebuild instances, plus an ERROR placeholder value.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable

import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.product.reco.AnyPushRecommendations

/**
 * When shortRef and pimId are not passed, they default to values derived from id, because Kotlin
 * evaluates these defaults after id is bound.
 */
data class RecommendedProductsSummary(
    override val id: String,
    override val skuId: String,
    override val isLocked: Boolean,
    override val brand: String,
    override val pseudoCategory: String?,
    override val refCom: String,
    override val commercialLabel: String,
    override val exclusivity: String?,
    override val rating: Float? = null,
    override val reviews: Int = 0,
    override val leadOffer: MerchantOffer,
    override val otherOffers: List<MerchantOffer>,
    override val media: MediaSummary,
    override val stickers: List<Sticker>,
    override val flapStickers: List<FlapSticker>?,
    override val keyPoint: KeyPoint?,
    override val shortRef: String = id.asProductShortRef(),
    override val pimId: String = id.asPimId(),
    override val typology: String,
    override val price: Price,
    override val taxes: Taxes?,
    override val breadcrumb: List<BreadCrumb>,
    override val sapId: String?,
    override val bundlesNumber: Int?,
    override val isEligibleBuyback: Boolean,
    override val buyBackBonus: Amount?,
    override val otherOffersCount: OtherOffersCount?,
    override val productCategoryId: String?,
    override val documents: List<ProductDocument>?,
    override val productPromiseMetadata: ProductPromiseMetadata?,
) : ProductBase, Parcelable, AnyPushRecommendations {

    /**
     * Reads fields in the same sequence that writeToParcel writes them. The !! on the non-null
     * strings holds only while that order matches, because one misaligned read shifts every later
     * value.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        skuId = parcel.readString()!!,
        isLocked = parcel.readInt() != 0,
        brand = parcel.readString()!!,
        pseudoCategory = parcel.readString(),
        refCom = parcel.readString()!!,
        commercialLabel = parcel.readString()!!,
        exclusivity = parcel.readString(),
        rating = if (parcel.readInt() != 0) parcel.readFloat() else null,
        reviews = parcel.readInt(),
        leadOffer = MerchantOffer.CREATOR.createFromParcel(parcel),
        otherOffers = List(parcel.readInt()) { MerchantOffer.CREATOR.createFromParcel(parcel) },
        media = MediaSummary.CREATOR.createFromParcel(parcel),
        stickers = List(parcel.readInt()) { Sticker.CREATOR.createFromParcel(parcel) },
        flapStickers = if (parcel.readInt() != 0) List(parcel.readInt()) {
            FlapSticker.CREATOR.createFromParcel(parcel)
        } else null,
        keyPoint = if (parcel.readInt() != 0) KeyPoint.CREATOR.createFromParcel(parcel) else null,
        shortRef = parcel.readString()!!,
        pimId = parcel.readString()!!,
        typology = parcel.readString()!!,
        price = Price.CREATOR.createFromParcel(parcel),
        taxes = if (parcel.readInt() != 0) Taxes.CREATOR.createFromParcel(parcel) else null,
        breadcrumb = List(parcel.readInt()) { BreadCrumb.CREATOR.createFromParcel(parcel) },
        sapId = parcel.readString(),
        bundlesNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
        isEligibleBuyback = parcel.readInt() != 0,
        buyBackBonus = if (parcel.readInt() != 0) Amount.CREATOR.createFromParcel(parcel) else null,
        otherOffersCount = if (parcel.readInt() != 0) OtherOffersCount.CREATOR.createFromParcel(parcel) else null,
        productCategoryId = parcel.readString(),
        documents = if (parcel.readInt() != 0) List(parcel.readInt()) {
            // Documents are written with writeParcelable, which records the class name, so reading
            // them needs a class loader, taken here from this class. The other nested types are
            // read through their CREATOR directly, without a class name.
            parcel.readParcelable(
                RecommendedProductsSummary::class.java.classLoader
            )!!
        } else null,
        productPromiseMetadata = if (parcel.readInt() != 0) ProductPromiseMetadata.CREATOR.createFromParcel(parcel) else null,
    )

    /**
     * The write order here is the wire format that the parcel constructor depends on. Inserting or
     * reordering a field means editing both places at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(skuId)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeString(brand)
        parcel.writeString(pseudoCategory)
        parcel.writeString(refCom)
        parcel.writeString(commercialLabel)
        parcel.writeString(exclusivity)
        // The let block binds the nullable property once, so that it smart-casts to a non-null
        // value inside the else branch.
        rating.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeFloat(it)
            }
        }
        parcel.writeInt(reviews)
        // Non-null nested objects are written inline by their own writeToParcel with no flag, so
        // the reader calls their CREATOR unconditionally.
        leadOffer.writeToParcel(parcel, flags)
        // The size is written before the elements so that the reader knows how many
        // createFromParcel calls to make.
        parcel.writeInt(otherOffers.size)
        otherOffers.forEach { it.writeToParcel(parcel, flags) }
        media.writeToParcel(parcel, flags)
        parcel.writeInt(stickers.size)
        stickers.forEach { it.writeToParcel(parcel, flags) }
        flapStickers.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { sticker -> sticker.writeToParcel(parcel, flags) }
            }
        }
        keyPoint.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // shortRef and pimId are written explicitly rather than recomputed from id on read. Values
        // that differ from id.asProductShortRef() or id.asPimId() therefore survive the round trip.
        parcel.writeString(shortRef)
        parcel.writeString(pimId)
        parcel.writeString(typology)
        price.writeToParcel(parcel, flags)
        taxes.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(breadcrumb.size)
        breadcrumb.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(sapId)
        bundlesNumber.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(if (isEligibleBuyback) 1 else 0)
        buyBackBonus.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        otherOffersCount.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(productCategoryId)
        documents.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Each element is written with its class name, which pairs with readParcelable in
                // the constructor.
                it.forEach { document -> parcel.writeParcelable(document, flags) }
            }
        }
        productPromiseMetadata.let {
            if (it == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0, so no special contents such as file descriptors are declared.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendedProductsSummary> = object : Parcelable.Creator<RecommendedProductsSummary> {
            override fun createFromParcel(parcel: Parcel): RecommendedProductsSummary {
                return RecommendedProductsSummary(parcel)
            }

            // Returns an array of nulls of the requested size, for the platform to fill.
            override fun newArray(size: Int): Array<RecommendedProductsSummary?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Placeholder summary: id "0", locked, blank strings, zero-euro prices and empty lists.
         * The first sixteen arguments are positional, shortRef and pimId come from their defaults
         * on "0", and bundlesNumber is 0, not null, so it parcels as flag 1 followed by 0.
         */
        val ERROR = RecommendedProductsSummary(
            "0",
            "",
            true,
            "",
            null,
            "",
            "",
            null,
            null,
            0,
            MerchantOffer("", "", null, null, null, Price(Amount.euro(0), null, null, null), Taxes(null, null, null, null), false, false, null, Buyability(false, false), null, null),
            emptyList(),
            MediaSummary(emptyList()),
            emptyList(),
            null,
            null,
            typology = "",
            price = Price(Amount.euro(0), null, null, null),
            taxes = Taxes(null, null, null, null),
            breadcrumb = emptyList(),
            sapId = null,
            bundlesNumber = 0,
            isEligibleBuyback = false,
            buyBackBonus = null,
            otherOffersCount = null,
            productCategoryId = null,
            documents = null,
            productPromiseMetadata = null
        )
    }
}
