/*
 * App-side purchase status filter with exactly two values.
 */
package elsavia.network.models.purchase

enum class BLGFilterPurchaseStatus {
    COMPLETED,
    PENDING,
}
