/*
 * Carries optional year and onlyInfinity filters before conversion to query input.
 */
package elsavia.network.models.durablife

data class BLGSupportItemsFilterInput(
    val onlyInfinity: Boolean?,
    val year: String?,
)
