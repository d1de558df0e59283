/*
 * Holds one catalog product's identity, offers, media, ratings and detail data as an immutable
 * value that implements ElsaviaProduct by overriding its properties, and is Parcelable so Android
 * components can pass it in a Bundle or Intent.
 */
package com.elsavia.catalog.models.catalog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes every primary-constructor property to the parcel, including defaulted ones.
 * shortRef defaults to id with all leading zeros removed, so "000123" gives "123" and an all-zero
 * id gives an empty string.
 */
@Parcelize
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
    override val price: Price?,
) : ElsaviaProduct, Parcelable
