/*
 * Holds an optional paging cursor and a required page size.
 */
package elsavia.network.models.durablife

data class BLGSupportItemsPaginationInput(
    val cursor: String?,
    val limit: Int,
)
