/*
 * Keeps the navigation bar's UI state in a single StateFlow that the UI collects and changes
 * through this view model's methods. A remote config listener started in init sets whether the AI
 * tab is shown. Every other state change copies the current state with one field replaced. Tooltip
 * and deep-link flags are shared with the chatbot repository, and tab clicks are sent to user
 * tracking together with the current page.
 */
package com.elsavia.core.ui.compose.navbar

import androidx.lifecycle.ViewModel
import com.elsavia.data.db.RealtimeDB
import com.elsavia.data.db.listen
import com.elsavia.data.db.synced
import com.elsavia.data.repo.chatbotRepo.ChatbotRepository
import com.elsavia.data.repo.tracking.UserTrackingRepo
import com.elsavia.data.usecase.GetCurrentPageUseCase
import com.google.firebase.database.DatabaseReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NavBarViewModel : ViewModel(), KoinComponent {

    private val getCurrentPageUseCase: GetCurrentPageUseCase by inject()
    private val userTrackingRepo: UserTrackingRepo by inject()
    private val chatbotRepository: ChatbotRepository by inject()

    private val aiConfig: DatabaseReference =
        RealtimeDB.conf("tab_bar/android/ai/enabled").synced()

    private val _uiState = MutableStateFlow(NavBarUiState())
    val uiState: StateFlow<NavBarUiState> = _uiState

    init {
        // The AI tab stays enabled unless the remote config is explicitly false
        aiConfig.listen { snapshot ->
            val isEnabled = (snapshot?.value as? Boolean) != false
            _uiState.update { it.copy(isAiEnabled = isEnabled) }
        }
    }

    fun selectItem(item: NavBarItem) {
        _uiState.value = _uiState.value.copy(selectedItem = item)
    }

    fun changeVisibility(isVisible: Boolean) {
        _uiState.value = _uiState.value.copy(isVisible = isVisible)
    }

    /**
     * Returns a snapshot of the current value and does not observe later changes.
     */
    fun isNavBarVisible(): Boolean {
        return _uiState.value.isVisible
    }

    fun setItemsInCart(count: Int) {
        _uiState.value = _uiState.value.copy(itemsInCart = count)
    }

    fun setKeyboardState(isOpen: Boolean) {
        _uiState.value = _uiState.value.copy(isKeyboardOpen = isOpen)
    }

    fun trackNavBarNavigation(tab: NavBarItem) {
        // The page is read at the moment of the call, so the tracked page depends on whether
        // navigation has already happened.
        val page = getCurrentPageUseCase()
        userTrackingRepo.trackClickNavigation(
            page,
            "tab_bar",
            null,
            null,
            tab.category
        )
    }

    /**
     * Copies the repository flag into UI state once. Later changes in the repository are not
     * observed until this is called again.
     */
    fun updateShowToolTip() {
        _uiState.update {
            it.copy(showTooltip = chatbotRepository.showToolTip)
        }
    }

    fun openFromDeepLink() {
        chatbotRepository.isFromDeepLink = true
    }

    /**
     * Clears both flags, so a later updateShowToolTip does not bring the tooltip back.
     */
    fun hideToolTipVisibility(){
        _uiState.value = _uiState.value.copy(showTooltip = false)
        chatbotRepository.showToolTip = false
    }

    fun scrollToTop(shouldScroll: Boolean){
        _uiState.value = _uiState.value.copy(scrollTop = shouldScroll)
    }
}
