package com.elsavia.ui.account.details.identifier

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.rcu.UserAccountInfo
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

/**
 * Applies the updated profile to the UI state.
 *
 * @param profile The updated profile to apply.
 * @param fromEmail Whether the update was from an email change.
 */
internal fun ProfileIdentifierViewModel.applyUpdatedProfile(profile: UserAccountInfo, fromEmail: Boolean) {
    // A single assignment clears loading, resets the API state and sets the toast together, so
    // observers never see a partial update. Email changes get their own toast title.
    _uiState.value = _uiState.value.copy(
        apiState = ApiState.IDLE,
        originalProfile = profile.copy(),
        updateProfileApiState = ApiState.IDLE,
        toastData = ToastData(
            type = ToastType.Success,
            duration = ToastDuration.Short,
            titleId = if (fromEmail) R.string.user_update_success_title_email else R.string.user_update_success_title
        )
    )
}
