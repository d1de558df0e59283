/*
 * Declares loyalty club and subscription calls as suspend functions wrapped in BLGResult. They
 * read the club state and suggested subscriptions, subscribe or cancel, and list or remove renewal
 * payment methods.
 */
package elsavia.network.repositories.interfaces

import elsavia.network.errors.BLGResult
import elsavia.network.models.account.BLGRenewalPaymentMethods
import elsavia.network.models.loyalty.BLGClubLoyalty
import elsavia.network.models.loyalty.BLGLoyaltyProgram
import elsavia.network.models.loyalty.BLGSuggestedSubscription

interface ILoyaltyRepository {
    suspend fun findClubLoyalty(): BLGResult<BLGClubLoyalty?>

    suspend fun getSuggestedSubscriptions(): BLGResult<BLGSuggestedSubscription?>

    /**
     * Subscribing takes a whole BLGLoyaltyProgram object, while cancelling needs only the
     * subscriptionId string.
     */
    suspend fun subscribeProgram(program: BLGLoyaltyProgram): BLGResult<Boolean>

    suspend fun cancelLoyaltySubscription(subscriptionId: String): BLGResult<Boolean>

    suspend fun getRenewalPaymentMethods(): BLGResult<BLGRenewalPaymentMethods>

    /**
     * The card is addressed by idJaltaLia together with subscriptionType, not by a single id.
     */
    suspend fun removeRenewalCard(idJaltaLia: String, subscriptionType: String): BLGResult<Boolean>
}
