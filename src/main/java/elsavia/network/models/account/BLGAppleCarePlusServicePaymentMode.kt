/*
 * Four payment modes for the service, the last named UNKNOWN__.
 */
package elsavia.network.models.account

enum class BLGAppleCarePlusServicePaymentMode {
    CASH, MONTHLY, YEARLY, UNKNOWN__
}
