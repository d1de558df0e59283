package com.elsavia.ui.chatbot

import com.elsavia.core.models.ApiState
import com.elsavia.data.models.catalog.ProductSummary
import com.elsavia.data.models.user.rcu.UserAccountInfo
import com.elsavia.data.repo.chatbotRepo.AppointmentDay
import com.elsavia.data.repo.chatbotRepo.ChatbotAppointmentContent
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantMetadata
import com.elsavia.data.repo.chatbotRepo.ChatbotAssistantType
import com.elsavia.data.repo.chatbotRepo.ChatbotCurrentPageType
import com.elsavia.data.repo.chatbotRepo.ChatbotMessage
import com.elsavia.data.repo.chatbotRepo.ChatbotThreadStatus
import org.threeten.bp.OffsetDateTime

/**
 * UI state for the chatbot, containing all state related to chatbot conversations,
 * loading states, and UI visibility.
 */
data class ChatbotUiState(
    // API State
    val apiState: ApiState = ApiState.IDLE,
    
    // Visibility state
    val isVisible: Boolean = false,
    
    // Core chatbot configuration state
    val chatbotAssistantType: ChatbotAssistantType = ChatbotAssistantType.IA_CONV,
    val chatbotThreadId: String? = null,
    val chatbotAssistantId: String? = null,
    val chatbotCreatedAt: OffsetDateTime? = null,
    
    // Chat messages and interaction state
    val chatbotMessages: List<ChatbotMessage> = listOf(),
    val isWaitingForReply: Boolean = false,
    
    // UI overlay states
    val isFullScreenVideoVisible: String? = null,
    
    // Product-related states
    val productList: List<ProductSummary>? = null,
    
    // Feature flags and user consent states
    val showConsentBottomSheet: Boolean = false,
    val showLegalBottomSheet: Boolean = false,
    val canUseChatbot: Boolean = false,
    val isOppositionSelected: Boolean = false,
    val productsByMessage: Map<String, List<ProductSummary>> = mapOf(),
    val showDSBottomSheetSlot: Boolean = false,
    
    // Assistant metadata and settings
    val assistantMetadata: ChatbotAssistantMetadata? = null,
    val pimIds: List<String> = listOf(),
    val assistantType: ChatbotAssistantType = ChatbotAssistantType.IA_CONV,
    val currentPageType: ChatbotCurrentPageType = ChatbotCurrentPageType.HOME_PAGE,
    
    // Appointment states
    val appointmentDay: List<AppointmentDay>? = null,
    val validateSlotErrors: List<String>? = listOf(),
    val appointmentContentData: ChatbotAppointmentContent? = null,
    
    // Special states for different chatbot flows
    val chatbotThreadResume: String? = null,
    val savProductCard: ProductSummary? = null,
    val userInfo: UserAccountInfo? = null,
    val savProductBuyingDate: String? = null,
    val isLoading: Boolean = false,
    val threadStatus: ChatbotThreadStatus? = null,
    
    val reactionMessageState: Map<String,Reaction> = mapOf()
)
