package com.elsavia.catalog.analytics.tracking

import com.elsavia.data.models.catalog.MerchantOffer
import com.elsavia.data.models.catalog.ProductBase
import com.elsavia.data.models.catalog.Service
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.tracking.Page

/*
 * The older screens' tracking calls, on the app's tracking repository: a click, action or event is a
 * navigation click of the page (a click to a filtered list labelled "filtre"), a page or product sheet view its screen view, an add to cart the
 * product's (and each service's) add-to-cart events.
 */

fun UserTrackingRepo.trackClick(page: Page, label: String, filtered: Boolean = false) =
    trackClickNavigation(source = page, clickName = label, label = "filtre".takeIf { filtered })

fun UserTrackingRepo.trackAction(page: Page, step: String) = trackClickNavigation(source = page, clickName = step)

fun UserTrackingRepo.trackEvent(page: Page, label: String) = trackClickNavigation(source = page, clickName = label)

fun UserTrackingRepo.trackPageViewed(page: Page, filtered: Boolean) =
    trackScreenView(page, additionalInfos = listOf("filtre" to filtered.toString()))

fun UserTrackingRepo.trackProductPage(page: Page, product: ProductBase) {
    trackScreenView(page)
    trackProduct(page, product, productAlerting = false)
}

fun UserTrackingRepo.trackAddToCart(page: Page, product: ProductBase, offer: MerchantOffer = product.leadOffer, services: List<Service> = emptyList()) {
    trackAddToCart(product, offer)
    trackPianoAddToCart(page, product, offer = offer)
    services.forEach { service ->
        trackAddServiceToCart(
            page,
            product = product,
            productId = service.offerId,
            productName = service.label,
            productPriceWithVAT = service.price.withVAT.value.toString(),
            productPriceWithoutVAT = service.price.withoutVAT.value.toString(),
            productVariant = null
        )
    }
}
