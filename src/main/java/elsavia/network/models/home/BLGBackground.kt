/*
 * Describes a home background with a required color and an optional image URL and accessibility
 * label, both defaulting to null.
 */
package elsavia.network.models.home

data class BLGBackground(
    val accessibilityLabel: String? = null,
    val color: String,
    val imgUrl: String? = null
)
