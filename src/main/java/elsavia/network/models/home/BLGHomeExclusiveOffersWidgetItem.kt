/*
 * Holds one exclusive offer entry: its product, title and status, and a start date that may be
 * null.
 */
package elsavia.network.models.home

import elsavia.network.adapters.BLGOffsetDateTime
import elsavia.network.models.product.BLGProductLight

import com.elsavia.apollo.queries.type.HomepageExclusiveOfferWidgetItemStatus

data class BLGHomeExclusiveOffersWidgetItem (
    val product: BLGProductLight,
    val startDate: BLGOffsetDateTime?,
    val status: HomepageExclusiveOfferWidgetItemStatus,
    val title: String
)
