/*
 * Holds a button label with an optional textHexColor and backgroundHexColor, both null when not
 * supplied.
 */
package elsavia.network.models.home

data class BLGColoredButton(
    val text: String,
    val textHexColor: String? = null,
    val backgroundHexColor: String? = null
)
