/*
 * Maps the exclusive offers query response into a titled widget whose items each wrap a light
 * product model with the offer's dates and status.
 */
package elsavia.network.models.home

import elsavia.network.models.product.BLGProductLight

import com.elsavia.apollo.queries.GetHomeExclusiveOffersWidgetQuery

data class BLGHomeExclusiveOffersWidget (
    val title: String,
    val items: List<BLGHomeExclusiveOffersWidgetItem>
) {
    companion object {
        fun from(response: GetHomeExclusiveOffersWidgetQuery.Data): BLGHomeExclusiveOffersWidget? {
            // A null widget, fragment or items list makes the whole result null. An empty items
            // list still yields a widget with no items.
            return response.homepageExclusiveOffersWidget?.homepageExclusiveOffersWidgetFragment?.items?.map {
                val offer = it.homepageExclusiveOfferWidgetItemFragment
                BLGHomeExclusiveOffersWidgetItem(
                    product = BLGProductLight.from(offer.product.productLightFragment),
                    startDate = offer.startDate,
                    status = offer.status,
                    title = offer.title
                )
            }?.let {
                BLGHomeExclusiveOffersWidget(
                    title = response.homepageExclusiveOffersWidget!!.homepageExclusiveOffersWidgetFragment!!.title,
                    items = it
                )
            }
        }
    }
}
