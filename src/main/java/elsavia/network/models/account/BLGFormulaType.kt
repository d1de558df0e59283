/*
 * Enumerates the six formula kinds the account model distinguishes.
 */
package elsavia.network.models.account

enum class BLGFormulaType {
    MOBILE_SOLO,
    MOBILE_FAMILY,
    HOME_ONE_UNV,
    HOME_TWO_UNV,
    HOME_THREE_UNV,
    UNKNOWN__
}
