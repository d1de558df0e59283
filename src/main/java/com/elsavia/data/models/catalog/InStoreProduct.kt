/*
 * Holds one catalog product, with its in-store data, as an ElsaviaProduct and lets Android pass it
 * between components through a Parcel. writeToParcel flattens the constructor properties into the
 * parcel in a fixed order. The private constructor reads them back in that same order, and CREATOR
 * reaches it through Creator.createFromParcel. Lists are written as a count followed by their
 * items. Nullable objects and numbers are written as a 1 or 0 flag, followed by the value only
 * when the flag is 1. The mutable stockAvailability and stock fields stay out of the parcel, so an
 * unparcelled copy starts with both null.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount
import com.elsavia.catalog.models.graphql.type.StockAvailabilityStatus

/**
 * As a data class, its equals, hashCode, copy and toString use only the primary constructor's
 * properties, so two instances that differ only in stockAvailability or stock compare equal.
 * shortRef falls back to id.asProductShortRef() when a caller leaves it out.
 */
data class InStoreProduct(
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
    override val rating: Float? = null,
    override val reviews: Int = 0,
    override val media: Media,
    override val stickers: List<Sticker>,
    override val flapStickers: List<FlapSticker>?,
    override val keyPoint: KeyPoint? = null,
    override val shortRef: String = id.asProductShortRef(),
    override val pimId: String,
    override val sapId: String?,
    override val typology: String,
    override val price: Price,
    override val taxes: Taxes?,
    override val isVirtual: Boolean,
    override val description: String?,
    override val otherOffers: List<MerchantOffer>,
    override val characteristics: List<CharacteristicsGroup>,
    override val services: Services?,
    override val financingUrl: String?,
    override val recommendations: Recommendations,
    override val liveShopping : LiveShopping?,
    override val comparatorSheetWidgetId: String?,
    override val bundlesNumber: Int?,
    override val bundleComponents: List<Product>,
    override val specialMentions: List<SpecialMention>?,
    override val isEligibleBuyback: Boolean,
    override val buyBackBonus: Amount?,
    override val otherOffersCount: OtherOffersCount?,
    override val productCategoryId: String?,
    override val documents: List<ProductDocument>?,
    override val advancedPictos: List<AdvancedProductPicto>?,
    override val productPromiseMetadata: ProductPromiseMetadata?,
    override val productBoxContentSection: ProductBoxContentSection?,
) : ElsaviaProduct, Parcelable {
    /** The product's stock in the store, once the older in-store screen has read it (not parcelled). */
    var stockAvailability: StockAvailabilityStatus? = null

    /** How many the store holds, once read with the product (not parcelled); null when unknown. */
    var stock: Int? = null

    // Returns ElsaviaProduct's default implementation unchanged. The super<ElsaviaProduct>
    // qualifier names which supertype supplies it.
    override val isRefurbished: Boolean?
        get() = super<ElsaviaProduct>.isRefurbished

    // Rebuilds the product by reading values in exactly the order writeToParcel wrote them.
    // Adding, removing or reordering a property needs the same change on both sides, or every
    // later read picks up the wrong data. Each !! throws if the parcel holds null where a required
    // string was expected.
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        arrayListOf<BreadCrumb>().apply {
            // A count of 0 gives an empty list, so the non-null breadcrumb property gets a list
            // object whatever the count.
            val breadCrumbLvl = parcel.readInt()
            repeat(breadCrumbLvl) {
                add(BreadCrumb.CREATOR.createFromParcel(parcel))
            }
        },
        MerchantOffer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
            // The float is read only when the flag before it was 1, because writeToParcel writes
            // no float at all for a null rating.
            parcel.readFloat()
        } else {
            null
        },
        parcel.readInt(),
        Media.CREATOR.createFromParcel(parcel),
        arrayListOf<Sticker>().apply {
            val stickerCount = parcel.readInt()
            repeat(stickerCount) {
                add(Sticker.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            // flapStickers carries two ints before its items: the presence flag, then the count. A
            // null list writes just 0 and an empty list writes 1 then 0, so the two stay distinct
            // after the round trip.
            arrayListOf<FlapSticker>().apply {
                val flapStickerCount = parcel.readInt()
                repeat(flapStickerCount) {
                    add(FlapSticker.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            KeyPoint.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
            Taxes.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readInt() != 0,
        parcel.readString(),
        arrayListOf<MerchantOffer>().apply {
            val otherOfferCount = parcel.readInt()
            repeat(otherOfferCount) {
                add(MerchantOffer.CREATOR.createFromParcel(parcel))
            }
        },
        arrayListOf<CharacteristicsGroup>().apply {
            val group = parcel.readInt()
            repeat(group) {
                add(CharacteristicsGroup.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            Services.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        Recommendations.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
            LiveShopping.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            // bundlesNumber is a nullable Int, so it uses a flag too; a stored 0 comes back as 0,
            // not null, because its flag is 1.
            parcel.readInt()
        } else {
            null
        },
        arrayListOf<Product>().apply {
            // bundleComponents is non-null, so it has only a count and no flag, unlike
            // specialMentions just after it.
            val bundleCount = parcel.readInt()
            repeat(bundleCount) {
                add(Product.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() != 0) {
            arrayListOf<SpecialMention>().apply {
                val mentions = parcel.readInt()
                repeat(mentions) {
                    add(SpecialMention.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) {
            Amount.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            OtherOffersCount.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        parcel.readString(),
        if (parcel.readInt() != 0) {
            arrayListOf<ProductDocument>().apply {
                val docs = parcel.readInt()
                repeat(docs) {
                    // Documents are read with readParcelable rather than a CREATOR, because
                    // writeToParcel writes them with writeParcelable, which also records each
                    // item's class name. The class loader given here is used to find that class,
                    // and the !! throws if an entry reads back as null.
                    add(parcel.readParcelable<ProductDocument>(InStoreProduct::class.java.classLoader)!!)
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            arrayListOf<AdvancedProductPicto>().apply {
                val pictos = parcel.readInt()
                repeat(pictos) {
                    add(AdvancedProductPicto.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ProductPromiseMetadata.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            ProductBoxContentSection.CREATOR.createFromParcel(parcel)
        } else {
            null
        },
    )

    // Writes each constructor property in the order the private constructor reads it. Booleans
    // become 1 or 0 ints, since this code writes them with writeInt.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(skuId)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeString(brand)
        parcel.writeString(pseudoCategory)
        parcel.writeString(refCom)
        parcel.writeString(commercialLabel)
        parcel.writeString(exclusivity)
        // The count goes first so the reader knows how many entries follow. Items are written with
        // their own writeToParcel, which stores no class name, so the reader must use
        // BreadCrumb.CREATOR directly.
        parcel.writeInt(breadcrumb.size)
        breadcrumb.forEach {
            it.writeToParcel(parcel, flags)
        }
        leadOffer.writeToParcel(parcel, flags)
        // For a null rating only 0 is written; for 4.5f the parcel gets 1 and then 4.5f, so the
        // reader knows whether a float follows.
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rating)
        }
        parcel.writeInt(reviews)
        media.writeToParcel(parcel, flags)
        parcel.writeInt(stickers.size)
        stickers.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (flapStickers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(flapStickers.size)
            flapStickers.forEach { sticker -> sticker.writeToParcel(parcel, flags) }
        }
        if (keyPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            keyPoint.writeToParcel(parcel, flags)
        }
        // shortRef is written rather than recomputed, so the unparceled object keeps the stored
        // value even if it differs from id.asProductShortRef().
        parcel.writeString(shortRef)
        parcel.writeString(pimId)
        parcel.writeString(sapId)
        parcel.writeString(typology)
        price.writeToParcel(parcel, flags)
        if (taxes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxes.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isVirtual) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(otherOffers.size)
        otherOffers.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(characteristics.size)
        characteristics.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (services == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            services.writeToParcel(parcel, flags)
        }
        parcel.writeString(financingUrl)

        // Recommendations, like price and media, is non-null and written without a flag, so its
        // reader calls Recommendations.CREATOR unconditionally.
        recommendations.writeToParcel(parcel, flags)

        if (liveShopping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            liveShopping.writeToParcel(parcel, flags)
        }

        parcel.writeString(comparatorSheetWidgetId)

        // For bundlesNumber = 3 the parcel gets 1 and then 3; for null it gets only 0.
        if (bundlesNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bundlesNumber)
        }
        parcel.writeInt(bundleComponents.size)
        bundleComponents.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (specialMentions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(specialMentions.size)
            specialMentions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isEligibleBuyback) 1 else 0)
        if (buyBackBonus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            buyBackBonus.writeToParcel(parcel, flags)
        }
        if (otherOffersCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            otherOffersCount.writeToParcel(parcel, flags)
        }

        parcel.writeString(productCategoryId)

        // Unlike the other lists, documents go through writeParcelable, which stores each item's
        // class name before its data. This must stay paired with readParcelable in the
        // constructor.
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            documents.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
        if (advancedPictos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(advancedPictos.size)
            advancedPictos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (productPromiseMetadata == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productPromiseMetadata.writeToParcel(parcel, flags)
        }
        if (productBoxContentSection == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productBoxContentSection.writeToParcel(parcel, flags)
        }
    }

    // Returns 0, flagging no special objects such as file descriptors in the parcelled content.
    override fun describeContents(): Int = 0

    // Builds instances for Android's Parcelable machinery. createFromParcel is how code outside
    // this class reaches the private parcel constructor, which a nested class is allowed to call.
    class Creator : Parcelable.Creator<InStoreProduct> {
        override fun createFromParcel(parcel: Parcel): InStoreProduct {
            return InStoreProduct(parcel)
        }

        override fun newArray(size: Int): Array<InStoreProduct?> {
            // Returns an array of the requested size filled with nulls, for the platform to fill
            // when it reads arrays of products.
            return kotlin.arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InStoreProduct> = Creator()
    }
}
