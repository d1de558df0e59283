/*
 * Deletes a stored address through the user repository, then posts a success toast that leads back
 * once it ends. A refused deletion throws AccountException before any state is written.
 */
package com.elsavia.ui.account.details.address

import com.elsavia.core.R
import com.elsavia.data.models.user.rcu.UserAccountAddress
import com.elsavia.data.utils.AccountException
import fr.elsavia.designsystem.toaster.ToastData
import fr.elsavia.designsystem.toaster.ToastDuration
import fr.elsavia.designsystem.toaster.ToastType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 'deleteAddress' new state extraction.
 */
internal class DeleteAddressTask(
    private val address: UserAccountAddress,
    private val viewModel: ProfileAddressViewModel,
) {

    suspend operator fun invoke() {
        // An address with a null id makes no repository call and still reaches the success update
        // below.
        address.id?.let { id ->
            if (viewModel.userRepo.deleteUserAddress(id) != true) {
                // A null or false result both land here, so the error propagates to the caller and
                // the UI state stays as it was.
                throw AccountException(
                    listOf(
                        viewModel.context.getString(
                            R.string.user_delete_address_error_unsuccessful
                        )
                    )
                )
            }
        }

        // The state write runs on the main dispatcher, whichever dispatcher invoke was called
        // from.
        withContext(Dispatchers.Main) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                toastData = ToastData(
                    type = ToastType.Success,
                    duration = ToastDuration.Short,
                    message = viewModel.context.getString(R.string.user_address_delete_success)
                ),
                shouldBackOnToastEnd = true
            )
        }
    }
}
