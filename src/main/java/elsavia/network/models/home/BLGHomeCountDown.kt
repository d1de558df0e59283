/*
 * Builds an optional home countdown model from the countdown query response. The end date is the
 * one required field: if the countdown or its end date is missing, the factory returns null.
 * Otherwise it copies the background and logo fragments into their own models and passes the text
 * fields through unchanged.
 */
package elsavia.network.models.home

import elsavia.network.adapters.BLGOffsetDateTime

import com.elsavia.apollo.queries.GetHomepageCountDownQuery

data class BLGHomeCountDown (
    val background: BLGBackground? = null,
    val endDate: BLGOffsetDateTime,
    val logo: BLGLogo? = null,
    val redirectUrl: String? = null,
    val timeUnitColor: String? = null,
    val title: String? = null
) {
    companion object {
        fun from(response: GetHomepageCountDownQuery.Data): BLGHomeCountDown? {
            val homeCountDownFragment = response.getHomepageCountdown?.homeCountDownFragment

            val endDate = homeCountDownFragment?.endDate

            // In the else branch, endDate is smart-cast to non-null. Because endDate was read from
            // homeCountDownFragment, that fragment is also known to be non-null here.
            return if (endDate == null) { null }
            else {
                val background = homeCountDownFragment.background?.let {
                    BLGBackground(
                        accessibilityLabel = it.accessibilityLabel,
                        color = it.color,
                        imgUrl = it.imgUrl
                    )
                }
                val logo = homeCountDownFragment.logo?.let {
                    BLGLogo(
                        accessibilityLabel = it.accessibilityLabel,
                        imgUrl = it.imgUrl
                    )
                }

                BLGHomeCountDown(
                    background = background,
                    endDate = endDate,
                    logo = logo,
                    redirectUrl = homeCountDownFragment.redirectUrl,
                    timeUnitColor = homeCountDownFragment.timeUnitColor,
                    title = homeCountDownFragment.title
                )
            }
        }
    }
}
