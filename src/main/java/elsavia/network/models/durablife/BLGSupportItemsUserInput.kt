/*
 * Wraps the user's loyalty program for the support items query.
 */
package elsavia.network.models.durablife

import elsavia.network.models.loyalty.BLGLoyaltyProgram

data class BLGSupportItemsUserInput(
    val loyalty: BLGLoyaltyProgram
)
