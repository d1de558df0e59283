/*
 * Holds an interstitial message and its redirect URL, both optional.
 */
package elsavia.network.models.home

data class BLGHomeInterstitial (
    val message: String? = null,
    val redirectUrl: String? = null
)
