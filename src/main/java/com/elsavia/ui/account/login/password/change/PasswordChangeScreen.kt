/*
 * Builds the password change screen: a scrollable form with fields for the current, new and
 * confirmation passwords and a submit button, with an alert dialog and a toast drawn over it
 * whenever the view model's UI state holds data for them. Each field keeps its own text in local
 * state and passes every edit to the view model, which is the only place the three values meet.
 * From the view model the screen reads back only the new password's strength rating, the API
 * state, and the dialog and toast data. The view model is initialized once when the screen first
 * enters composition, and the button asks it to send the update.
 */
package com.elsavia.ui.account.login.password.change

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel

import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.designsystem.BackgroundType
import com.elsavia.core.ui.compose.designsystem.CTAPrimary
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.core.ui.compose.designsystem.PasswordInput

import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

@Composable
fun PasswordChangeScreen(
    modifier: Modifier = Modifier,
    userName: String,
    viewModel: PasswordChangeViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    val activity = LocalActivity.current

    // Keyed on Unit, so init runs once per entry into composition and is not repeated when uiState
    // changes; a different userName passed on a later recomposition does not re-run it.
    LaunchedEffect(Unit) {
        // When no activity is available, LocalActivity yields null and init is skipped entirely,
        // so the view model is never given the user name.
        activity?.let { viewModel.init(it, userName) }
    }

    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is seen only after the screen returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = stringResource(R.string.modifier_password),
                backAction = onBack,
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Children appear top to bottom in the order written, with fixed spacers between
                // them; verticalScroll keeps the button reachable on short screens or when the
                // keyboard is open.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(Spacing.XL_3),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.size(Spacing.XL_4))
                    InputCurrentPassword(viewModel = viewModel)
                    Spacer(modifier = Modifier.size(Spacing.XL_4))
                    Text(
                        stringResource(R.string.change_credentials_title),
                        color = MaterialTheme.dsColorsV2.black,
                        fontSize = FontSize.TEXT_XL,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.size(Spacing.XL))
                    Text(
                        stringResource(R.string.chose_password),
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.dsColorsV2.textPrimary,
                        fontSize = FontSize.TEXT_SM
                    )
                    Spacer(modifier = Modifier.size(Spacing.XL_4))
                    // Strength is the only per-field value read back from the view model, so this
                    // field's meter updates as the user types.
                    InputNewPassword(
                        newPasswordStrength = uiState.newPasswordStrength,
                        viewModel = viewModel
                    )
                    Spacer(modifier = Modifier.size(Spacing.XL))
                    InputConfirmPassword(viewModel = viewModel)
                    Spacer(modifier = Modifier.size(Spacing.XL_7))
                    // The button shows its loading state only while apiState is LOADING; every
                    // click calls updatePassword, which reads the three values already pushed
                    // through the update methods.
                    CTAPrimary(
                        modifier = Modifier.width(200.dp),
                        text = stringResource(id = R.string.modifier),
                        isLoading = uiState.apiState == ApiState.LOADING,
                        onClick = { viewModel.updatePassword() },
                    )
                }

                // The dialog stays up for as long as alertDialogData is non-null; dismissing only
                // calls hideAlertDialog, and closing it depends on that state changing.
                uiState.alertDialogData?.let { alertDialogData ->
                    DSAlertDialog(
                        alertDialogData = alertDialogData,
                        onDismiss = { viewModel.hideAlertDialog() },
                    )
                }

                // Declared after the Column inside the Box, so the toast draws on top of the form,
                // pinned to the top-right corner.
                uiState.toastData?.let { toastData ->
                    DSToast(
                        toastData = toastData,
                        onClose = { viewModel.closeToast() },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = Spacing.XL),
                    )
                }
            }
        }
    )
}

@Composable
private fun InputCurrentPassword(
    viewModel: PasswordChangeViewModel,
) {
    // The text lives only in this remembered state and is not read back from the view model, so
    // clearing values in the view model leaves the field unchanged; plain remember also loses it
    // when the activity is recreated.
    val password = remember { mutableStateOf("") }
    PasswordInput(
        text = password.value,
        hint = stringResource(id = R.string.password_actual),
        backgroundType = BackgroundType.Underline,
        iconStart = R.drawable.ic_lock_black_24dp,
        onValueChanged = { currentPassword ->
            password.value = currentPassword
            viewModel.updateCurrentPassword(currentPassword)
        },
    )
}

@Composable
private fun InputNewPassword(
    newPasswordStrength: Int?,
    viewModel: PasswordChangeViewModel,
) {
    val password = remember { mutableStateOf("") }
    PasswordInput(
        text = password.value,
        hint = stringResource(id = R.string.new_password),
        passwordStrengthRating = newPasswordStrength ?: 0,
        backgroundType = BackgroundType.Underline,
        onValueChanged = { newPassword ->
            password.value = newPassword
            viewModel.updateNewPassword(newPassword)
        },
    )
}

@Composable
private fun InputConfirmPassword(
    viewModel: PasswordChangeViewModel,
) {
    // Matching this against the new password is left to the view model; the field only forwards
    // what is typed.
    val password = remember { mutableStateOf("") }
    PasswordInput(
        text = password.value,
        hint = stringResource(id = R.string.confirm_password),
        backgroundType = BackgroundType.Underline,
        onValueChanged = { confirmPassword ->
            password.value = confirmPassword
            viewModel.updateConfirmPassword(confirmPassword)
        },
    )
}
