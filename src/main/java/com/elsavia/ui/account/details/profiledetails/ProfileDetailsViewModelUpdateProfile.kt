package com.elsavia.ui.account.details.profiledetails

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.data.models.user.rcu.UserAccountInfo
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType

internal fun ProfileDetailsViewModel.applyProfileUpdateSuccess(profile: UserAccountInfo) {
    // One state write ends the update: loading returns to IDLE and a short success toast is
    // queued.
    _uiState.value = _uiState.value.copy(
        originalProfile = profile.copy(),
        updateProfileApiState = ApiState.IDLE,
        successUpdate = true,
        toastData = ToastData(
            type = ToastType.Success,
            duration = ToastDuration.Short,
            messageId = R.string.user_update_success
        )
    )
}
