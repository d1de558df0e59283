/*
 * Enumerates the contract statuses: five named states plus an `UNKNOWN__` entry.
 */
package elsavia.network.models.account

enum class BLGContractStatus {
    SUBSCRIBED,
    SUSPENDED,
    CANCELED,
    TERMINATED,
    PRE_SUBSCRIBED,
    UNKNOWN__
}
