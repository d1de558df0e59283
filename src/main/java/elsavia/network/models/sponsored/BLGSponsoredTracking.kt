/*
 * Turns the optional tracking fragment into plain URL strings for click, load, video play, view
 * duration and view events.
 */
package elsavia.network.models.sponsored

import com.elsavia.apollo.queries.fragment.ProductsAdKaminoTrackingFragment

data class BLGSponsoredTracking(
    val clickedUrl: String?,
    val loadedUrl: String?,
    val videoPlayedUrl: String?,
    val viewDurationUrl: String?,
    val viewedUrl: String?
) {

    companion object {
        /**
         * A null fragment yields null. Otherwise each URL takes its raw value, or null when that
         * URL is absent.
         */
        fun from(dto: ProductsAdKaminoTrackingFragment?) = dto?.run {
            BLGSponsoredTracking(
                clickedUrl = clickedUrl?.raw,
                loadedUrl = loadedUrl?.raw,
                videoPlayedUrl = videoPlayedUrl?.raw,
                viewDurationUrl = viewDurationUrl?.raw,
                viewedUrl = viewedUrl?.raw
            )
        }
    }
}
