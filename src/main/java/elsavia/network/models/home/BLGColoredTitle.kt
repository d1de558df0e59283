/*
 * Holds title text paired with an optional textHexColor that defaults to null.
 */
package elsavia.network.models.home

data class BLGColoredTitle(val text: String, val textHexColor: String? = null)
