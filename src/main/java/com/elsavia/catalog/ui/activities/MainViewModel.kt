/*
 * Holds a view model whose collaborators are injected lazily through Koin. It links privacy
 * consent changes to tracking and Attraqt setup, loads cart item info in the background and
 * returns chatbot metadata directly. Consent handling starts only once registerToConsentsChange is
 * called. Its coroutines run in viewModelScope, so they are cancelled when the view model is
 * cleared.
 */
package com.elsavia.catalog.ui.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elsavia.data.managers.AttraqtManager
import com.elsavia.data.managers.PrivacyManager
import com.elsavia.data.repo.cart.CartRepo
import com.elsavia.data.repo.chatbotRepo.ChatbotMetadata
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.usecase.GetChatbotMetadataUseCase
import com.elsavia.data.utils.launchApiRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class MainViewModel : ViewModel(), KoinComponent {

    internal val privacyManager: PrivacyManager by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    internal val attraqtManager: AttraqtManager by inject()
    private val cartRepo: CartRepo by inject()
    private val getChatbotMetadataUseCase: GetChatbotMetadataUseCase by inject()

    fun registerToConsentsChange() {
        privacyManager.onConsentChange {
            userTrackingRepo.updatePrivacyConfig(false)
            // The Attraqt check runs inside the coroutine, so the UUID is set only if consent
            // still allows Attraqt when the coroutine runs.
            viewModelScope.launchApiRequest("setAttraqtUUID") {
                if (privacyManager.isAttraqtEnabled()) {
                    attraqtManager.setAttraqtUUID()
                }
            }
        }
    }

    fun fetchCartItems() {
        // Errors go to exceptionBlock, which logs a warning and does not pass the error back to
        // the caller.
        viewModelScope.launchApiRequest(
            "fetchCartItems",
            exceptionBlock = { Timber.w(it, "Error while loading cart items info") }
        ) {
            cartRepo.fetchCartItemsInfos()
        }
    }

    fun getChatbotMetadata(): ChatbotMetadata {
        // Runs on the calling thread, not in viewModelScope.
        return getChatbotMetadataUseCase()
    }
}
