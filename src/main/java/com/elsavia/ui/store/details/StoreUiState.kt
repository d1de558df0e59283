/*
 * Holds one immutable snapshot of the store detail screen: load status, store data, reviews, extra
 * info, linked corners, local events, flags, and optional dialog, toast and page values.
 */
package com.elsavia.ui.store.details

import com.elsavia.core.models.ApiState
import com.elsavia.core.models.StoreData
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.data.models.rest.store.socle.StoreAdditionalInfo
import com.elsavia.data.models.rest.store.socle.StoreLinkedCorner
import com.elsavia.data.models.rest.store.socle.StoreLocalEvent
import com.elsavia.data.models.rest.store.socle.StoreReviews
import com.elsavia.data.tracking.Page

import fr.elsavia.designsystem.toaster.ToastData

/**
 * Every property has a default, so StoreUiState() is an idle state with no store loaded.
 */
data class StoreUiState(
    val apiState: ApiState = ApiState.IDLE,
    val isUpdatingFavorite: Boolean = false,
    val store: StoreData? = null,
    val isInStore: Boolean = false,
    val isFavorite: Boolean? = null,
    val isLogged: Boolean = false,
    val alertMessage: String? = null,
    val reviews: StoreReviews? = null,
    val additionalInfo: StoreAdditionalInfo? = null,
    val linkedCorners: List<StoreLinkedCorner> = emptyList(),
    val localEvents: List<StoreLocalEvent> = emptyList(),
    val alertDialogData: AlertDialogData? = null,
    val toastData: ToastData?  = null,
    val showStorePicker: Boolean  = false,
    val page: Page? = null
)
