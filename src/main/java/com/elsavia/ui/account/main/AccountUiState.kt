/*
 * Holds the account screen's state in one immutable data class, so any change means building a new
 * instance, for example with the generated copy(), rather than setting fields in place.
 */
package com.elsavia.ui.account.main

import androidx.compose.ui.graphics.ImageBitmap
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.bff.AfterSalesIntervention
import com.elsavia.data.models.bff.ClubLoyalty
import com.elsavia.data.models.bff.HeaderCarouselItem
import com.elsavia.data.models.product.reco.Recommendations
import com.elsavia.data.models.user.rcu.UserAccountInfo

/**
 * The defaults describe the state before any data arrives: ApiState.LOADING, an empty title,
 * logged out, every flag false, a null profile, image, loyalty, recommendations and store id, and
 * empty lists.
 */
data class AccountUiState(
    val apiState: ApiState = ApiState.LOADING,
    val title: String = "",
    val isLogged: Boolean = false,
    val isPro: Boolean = false,
    val recommendations: Recommendations? = null,
    val headerCarouselItems: List<HeaderCarouselItem> = emptyList(),
    val hasNewPurchases: Boolean = false,
    val hasNewNotifications: Boolean = false,
    val isLoyaltyLoading: Boolean = false,
    val isAppleCarePlusLoading: Boolean = false,
    val showConfirmLogoutDialog: Boolean = false,
    val isChatEnabled: Boolean = false,
    val showClientCardDialog: Boolean = false,
    val userProfile: UserAccountInfo? = null,
    val imageBitmap: ImageBitmap? = null,
    val userProgramLoyalty: ClubLoyalty? = null,
    val interventionsList: List<AfterSalesIntervention> = emptyList(),
    val showStorePicker: Boolean = false,
    val favoriteStoreId: String? = null,
)
