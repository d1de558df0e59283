package com.elsavia.ui.account.details.profiledetails

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.rcu.UserAccountInfo
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

private fun ProfileDetailsViewModel.applyProfileUpdateSuccess(profile: UserAccountInfo) {
    // One state write ends the update: loading returns to IDLE, the updating flag clears, and a
    // short success toast is queued.
    _uiState.value = _uiState.value.copy(
        profile = profile.copy(),
        isLoading = ApiState.IDLE,
        isUpdatingProfile = false,
        showModificationSuccess = true,
        needToShowUserFeedback = ToastData(
            title = ToastType.Success,
            duration = ToastDuration.Short,
            messageId = R.string.user_update_success
        )
    )
}
