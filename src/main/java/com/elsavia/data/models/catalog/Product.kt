/*
 * Defines the full catalog product model and some read-only helpers over the shared product base
 * type. Product holds every catalog field and can be flattened into an Android Parcel.
 * writeToParcel emits the fields in one fixed sequence, and the Parcel constructor, reached
 * through the CREATOR companion, reads them back in exactly that sequence, so the two must always
 * change together. Nested values write themselves through their own writeToParcel and are rebuilt
 * through their own creators, and bundle components are Products that go through this same
 * routine. The top-level extensions derive a thumbnail, document URL lists, id formats and a
 * web-exclusivity flag from ProductBase fields.
 */
package com.elsavia.data.models.catalog

import android.os.Parcel
import android.os.Parcelable
import com.elsavia.data.models.bff.Amount
import com.elsavia.data.models.graphql.type.ProductDocumentType
import com.elsavia.data.models.product.collections.Collection

/**
 * leadOffer and otherOffers are var, and as primary-constructor properties of a data class they
 * take part in equals and hashCode, so reassigning them on an instance that sits in a hash-based
 * set or map key changes its hash. shortRef defaults to the id with its leading zeros removed, so
 * an id of "000123" gives "123" unless a caller passes its own value.
 */
data class Product(
    override val id: String,
    override val skuId: String,
    override val isLocked: Boolean,
    override val brand: String,
    override val pseudoCategory: String?,
    override val refCom: String,
    override val commercialLabel: String,
    override val exclusivity: String?,
    override val breadcrumb: List<BreadCrumb>,
    override var leadOffer: MerchantOffer,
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
    override val isVirtual: Boolean,
    override val description: String?,
    override var otherOffers: List<MerchantOffer>,
    override val characteristics: List<CharacteristicsGroup>,
    override val services: Services?,
    override val financingUrl: String?,
    override val recommendations: Recommendations?,
    override val liveShopping: LiveShopping?,
    override val comparatorSheetWidgetId: String?,
    override val price: Price?,
    override val taxes: Taxes?,
    override val bundlesNumber: Int?,
    override val bundleComponents: List<Product>,
    override val specialMentions: List<SpecialMention>?,
    override val isEligibleBuyback: Boolean,
    override val buyBackBonus: Amount?,
    override val otherOffersCount: OtherOffersCount?,
    override val productCategoryId: String?,
    override val documents: List<ProductDocument>?,
    val insuranceServices: List<InsuranceServicePlan>,
    val installationServiceDialogContent: InstallationServiceDialogContent?,
    val appleCarePlusServices: AppleCarePlusServices?,
    val collections: List<Collection>?,
    override val advancedPictos: List<AdvancedProductPicto>?,
    override val productPromiseMetadata: ProductPromiseMetadata?,
    val simulatedLoyaltyGain: SimulatedLoyaltyGain?,
    val availability: Availability?,
    override val productBoxContentSection: ProductBoxContentSection?
) : ElsaviaProduct, Parcelable {

    // Returns whatever the ElsaviaProduct default getter computes; the qualified super call
    // selects that supertype's implementation by name.
    override val isRefurbished: Boolean? get() = super<ElsaviaProduct>.isRefurbished

    // Rebuilds a Product from a parcel written by writeToParcel, reading each value in the same
    // order it was written, because a Parcel has no field names and any shift misreads every later
    // value. Non-null strings are asserted with !!, so a parcel with a null in one of those slots
    // throws here. Nullable objects and lists are preceded by an int flag, where 0 means null and
    // any other value means the content follows.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<BreadCrumb>().apply {
            // The element count is read first, then that many breadcrumbs are parsed one after
            // another; a count of 0 gives an empty list, not null.
            repeat(parcel.readInt()) { add(BreadCrumb.createFromParcel(parcel)) }
        },
        MerchantOffer.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readFloat() else null,
        parcel.readInt(),
        Media.createFromParcel(parcel),
        mutableListOf<Sticker>().apply {
            repeat(parcel.readInt()) { add(Sticker.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<FlapSticker>().apply {
            // This slot holds two ints before the items, the presence flag and then the size, so a
            // list of 2 stickers starts with 1, 2.
            repeat(parcel.readInt()) { add(FlapSticker.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else KeyPoint.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString(),
        mutableListOf<MerchantOffer>().apply {
            repeat(parcel.readInt()) { add(MerchantOffer.CREATOR.createFromParcel(parcel)) }
        },
        mutableListOf<CharacteristicsGroup>().apply {
            repeat(parcel.readInt()) { add(CharacteristicsGroup.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else Services.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Recommendations.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else LiveShopping.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Taxes.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        mutableListOf<Product>().apply {
            // Each bundle component is a whole Product, so this call re-enters this constructor
            // and consumes that component's complete field sequence before the next one starts.
            repeat(parcel.readInt()) { add(Product.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<SpecialMention>().apply {
            repeat(parcel.readInt()) { add(SpecialMention.createFromParcel(parcel)) }
        },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Amount.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else OtherOffersCount.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<ProductDocument>().apply {
            // Documents are read with readParcelable, which expects the class name that
            // writeParcelable puts before each item, unlike the other lists, whose entries carry
            // no such header.
            repeat(parcel.readInt()) {
                add(
                    parcel.readParcelable(Product::class.java.classLoader)!!
                )
            }
        },
        mutableListOf<InsuranceServicePlan>().apply {
            repeat(parcel.readInt()) { add(InsuranceServicePlan.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else InstallationServiceDialogContent.CREATOR.createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else AppleCarePlusServices.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<Collection>().apply {
            repeat(parcel.readInt()) { add(Collection.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else mutableListOf<AdvancedProductPicto>().apply {
            repeat(parcel.readInt()) { add(AdvancedProductPicto.CREATOR.createFromParcel(parcel)) }
        },
        if (parcel.readInt() == 0) null else ProductPromiseMetadata.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SimulatedLoyaltyGain.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Availability.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductBoxContentSection.CREATOR.createFromParcel(parcel)
    )

    // Writes in the order the Parcel constructor reads. Booleans become 1 or 0, nullable strings
    // go straight to writeString, and other nullable values get a 1 flag plus their content, or a
    // lone 0 when null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(skuId)
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeString(brand)
        // Nullable strings need no presence flag here because writeString accepts null and
        // readString returns it.
        parcel.writeString(pseudoCategory)
        parcel.writeString(refCom)
        parcel.writeString(commercialLabel)
        parcel.writeString(exclusivity)
        parcel.writeInt(breadcrumb.size)
        breadcrumb.forEach { it.writeToParcel(parcel, flags) }
        leadOffer.writeToParcel(parcel, flags)
        // The ?: branch runs only when rating is null, since writeInt returns Unit and the let
        // block never yields null.
        rating?.let {
            parcel.writeInt(1)
            parcel.writeFloat(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(reviews)
        media.writeToParcel(parcel, flags)
        parcel.writeInt(stickers.size)
        stickers.forEach { it.writeToParcel(parcel, flags) }
        flapStickers?.let {
            parcel.writeInt(1)
            // The size follows the presence flag, matching the two reads in the constructor.
            parcel.writeInt(flapStickers.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        keyPoint?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The stored shortRef is written and read back as is, so a value set by a caller survives
        // the round trip rather than being recomputed from id.
        parcel.writeString(shortRef)
        parcel.writeString(pimId)
        parcel.writeString(sapId)
        parcel.writeString(typology)
        parcel.writeInt(if (isVirtual) 1 else 0)
        parcel.writeString(description)
        parcel.writeInt(otherOffers.size)
        otherOffers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(characteristics.size)
        characteristics.forEach { it.writeToParcel(parcel, flags) }
        services?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(financingUrl)
        recommendations?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        liveShopping?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(comparatorSheetWidgetId)
        price?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        taxes?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // bundlesNumber takes two ints when present, the flag 1 and then the count, so a count of
        // 3 is written as 1, 3.
        bundlesNumber?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(bundleComponents.size)
        // Each component writes its own full layout, nested products included, after the count.
        bundleComponents.forEach { it.writeToParcel(parcel, flags) }
        specialMentions?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isEligibleBuyback) 1 else 0)
        buyBackBonus?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        otherOffersCount?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(productCategoryId)
        documents?.let {
            parcel.writeInt(1)
            // The count comes before the items so the reader knows how many readParcelable calls
            // to make.
            it.size.also { parcel.writeInt(it) }
            it.forEach {
                // writeParcelable records the item's class name before its content, which is what
                // readParcelable in the constructor consumes.
                parcel.writeParcelable(it, flags)
            }
        } ?: parcel.writeInt(0)
        parcel.writeInt(insuranceServices.size)
        insuranceServices.forEach { it.writeToParcel(parcel, flags) }
        installationServiceDialogContent?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        appleCarePlusServices?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // Collections, pictos and the later objects keep the same flag, then size, then items
        // pattern as the constructor's reads.
        collections?.let {
            parcel.writeInt(1)
            it.size.also { size -> parcel.writeInt(size) }
            it.forEach { collection -> collection.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        advancedPictos?.let {
            parcel.writeInt(1)
            it.size.also { size -> parcel.writeInt(size) }
            it.forEach { advancedPicto -> advancedPicto.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        productPromiseMetadata?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        simulatedLoyaltyGain?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        availability?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        productBoxContentSection?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    // Returns 0, declaring no special objects such as file descriptors among the parcel contents.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR so that Parcelable consumers that look for a CREATOR field
    // can find it.
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        /**
         * Gives an array of the requested length filled with nulls, for callers that fill it
         * afterwards.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * Takes the first image in the media list, or null when the list is empty.
 */
val ProductBase.thumbnail get() = media.images.firstOrNull()

/** The URLs of the product's documents of one type, in their order (notices, fiches, as the older screens list them). */
private fun ProductBase.documentUrls(type: ProductDocumentType) = documents.orEmpty().filter { it.documentType == type }.mapNotNull { it.documentUrl }

/**
 * Entries whose type is NOTICE and whose URL is present; when documents is null or has none of
 * that type, the list is empty.
 */
val ProductBase.notices get() = documentUrls(ProductDocumentType.NOTICE)

/**
 * Same filtering as notices, keeping only UE_PRODUCT_FICHE documents.
 */
val ProductBase.europeanProductFiche get() = documentUrls(ProductDocumentType.UE_PRODUCT_FICHE)

/**
 * Same filtering as notices, keeping only PRODUCT_FICHE documents.
 */
val ProductBase.productFiche get() = documentUrls(ProductDocumentType.PRODUCT_FICHE)

/**
 * Left-pads with zeros to 18 characters, so "123" becomes fifteen zeros then "123"; a string of 18
 * or more characters is returned unchanged.
 */
fun String.asPimId() = padStart(18, '0')

/**
 * Removes every leading zero, so "000123" becomes "123", reversing asPimId for ids that did not
 * start with zeros of their own.
 */
fun String.asProductShortRef() = trimStart('0')

/**
 * A null exclusivity counts as a blank string and gives false; the match ignores case but must be
 * exact, so "web" and "w" give true while "WEBSHOP" gives false.
 */
val ProductBase.isExcluWeb get() = (exclusivity ?: "").uppercase() == "W" || (exclusivity ?: "").uppercase() == "WEB"

/**
 * The price reductions the product is sold under: none without a price, else its discount if any.
 */
val Product.promotions: List<Discount>? get() = price?.let { listOfNotNull(it.discount) }
