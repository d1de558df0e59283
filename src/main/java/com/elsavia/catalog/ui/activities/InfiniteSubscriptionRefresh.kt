/*
 * Asks InfiniteApiHelper for the user's premium subscription inside
 * jaltaLiaRepo.executeWithFreshToken and stores the answer in accountRepo.premiumInfiniteToShow.
 * When that answer has a non-empty subscription list and splashVM flags a first-connection start,
 * a coroutine calls executeWithFreshToken again and then updateAccountInfo.
 */
package com.elsavia.catalog.ui.activities

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun MainActivity.infiniteSubscriptionRefresh() {
        jaltaLiaRepo.executeWithFreshToken {
            // The helper is called from the main dispatcher.
            withContext(Dispatchers.Main) {
                InfiniteApiHelper.checkPremiumSubscription(
                    context = applicationContext,
                    userId = accountRepo.getId(),
                    email = accountRepo.getEmail(),
                    onSuccess = {
                        accountRepo.premiumInfiniteToShow = it
                        // on rafraichi au premier lancement de l'app si la session infinite est bien créée et si au moins un abonnement est en cours
                        if (accountRepo.premiumInfiniteToShow?.getAllSubscriptionList()?.isEmpty()?.not() == true
                            && splashVM.isInitAppWithFirstConnexion
                        ) {
                            try {
                                // Runs in the activity's lifecycleScope, so it is cancelled if the
                                // activity is destroyed first.
                                lifecycleScope.launch {
                                    jaltaLiaRepo.executeWithFreshToken()
                                    accountRepo.updateAccountInfo(networkErrorMessage)
                                }
                            } catch (exception: Exception) {
                            }
                        }
                    }
                )
            }
        }
    }
