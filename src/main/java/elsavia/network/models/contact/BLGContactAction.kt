/*
 * Describes a single contact action: a required value with an optional label that defaults to
 * null.
 */
package elsavia.network.models.contact

data class BLGContactAction(
    val label: String? = null,
    val value: String
)
