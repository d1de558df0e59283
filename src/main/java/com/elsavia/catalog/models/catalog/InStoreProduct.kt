/*
 * Holds one in-store product as an ElsaviaProduct, adding a stock count and a stock availability
 * status, the only property that can be reassigned after construction. When no shortRef is passed,
 * it defaults to the id with its leading zeros stripped, so an id of "00042" gives "42".
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import com.elsavia.catalog.models.graphql.type.StockAvailabilityStatus
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every constructor
 * property, including stockAvailability, must have a type it can write. Each value is written and
 * restored as it stands, so shortRef keeps its stored value rather than being derived from id
 * again.
 */
@Parcelize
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
    override val keyPoint: KeyPoint? = null,
    override val shortRef: String = id.trimStart('0'),
    override val pimId: String,
    override val sapId: String?,
    override val typology: String,
    override val price: Price,
    override val isVirtual: Boolean,
    override val description: String?,
    override val pictos: List<String>,
    override val notices: List<String>,
    override val europeanProductFiche: List<String>,
    override val productFiche: List<String>,
    override val otherOffers: List<MerchantOffer>,
    override val characteristics: List<CharacteristicsGroup>,
    override val services: Services?,
    override val financingUrl: String?,
    override val recommendations: Recommendations,
    val stock: Int?,
    var stockAvailability: StockAvailabilityStatus?
) : ElsaviaProduct, Parcelable
