/*
 * Extends ProductBase with extra read-only product fields, such as characteristics, services and
 * bundled component products.
 */
package com.elsavia.data.models.catalog

interface ElsaviaProduct : ProductBase {
    val advancedPictos: List<AdvancedProductPicto>?
    val bundleComponents: List<Product>
    val characteristics: List<CharacteristicsGroup>
    val comparatorSheetWidgetId: String?
    val description: String?
    val financingUrl: String?
    val isVirtual: Boolean
    val liveShopping: LiveShopping?
    val productBoxContentSection: ProductBoxContentSection?
    val recommendations: Recommendations?
    val services: Services?
    val specialMentions: List<SpecialMention>?
}
