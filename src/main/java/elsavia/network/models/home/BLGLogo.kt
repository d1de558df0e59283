/*
 * Holds a logo image URL and its accessibility label, both optional.
 */
package elsavia.network.models.home

data class BLGLogo(
    val accessibilityLabel: String? = null,
    val imgUrl : String? = null
)
