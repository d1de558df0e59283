/*
 * Read-only product contract that extends ProductBase with detail data: text, recommendations,
 * characteristic groups, several string lists, other merchant offers, nullable services and
 * financing URL, and a virtual flag.
 */
package com.elsavia.catalog.models.catalog

interface ElsaviaProduct : ProductBase {
    val description: String?
    val recommendations: com.elsavia.catalog.models.catalog.Recommendations
    val characteristics: List<com.elsavia.catalog.models.catalog.CharacteristicsGroup>
    val productFiche: List<String>
    val notices: List<String>
    val europeanProductFiche: List<String>
    val pictos: List<String>
    val otherOffers: List<com.elsavia.catalog.models.catalog.MerchantOffer>
    val services: com.elsavia.catalog.models.catalog.Services?
    val financingUrl: String?

    val isVirtual: Boolean
}
