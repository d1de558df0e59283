/*
 * Renders a password reset screen that collects an email or phone identifier and sends a reset
 * request through `PasswordForgottenViewModel`. On first composition it hands the host activity,
 * the checkout flag and any prefilled input to the view model, then redraws from the view model's
 * collected UI state. The identifier field and the optional country dropdown push every edit back
 * to the view model. The reset button and the dismiss actions of the dialog and toast also call
 * the view model, and the dialog and toast appear only while the state holds data for them.
 */
package com.elsavia.ui.account.login.password.forgot

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.CustomToolbar
import com.elsavia.core.ui.compose.designsystem.BackgroundType
import com.elsavia.core.ui.compose.designsystem.CTAPrimary
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.DSScaffold
import com.elsavia.core.ui.compose.designsystem.DropDownList
import com.elsavia.core.ui.compose.designsystem.TextInput
import com.elsavia.data.utils.CountryModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import org.koin.compose.viewmodel.koinViewModel

/**
 * Entry composable. `initialInput` both seeds the view model and prefills the text field, and by
 * default the view model comes from Koin.
 */
@Composable
fun PasswordForgottenScreen(
    modifier: Modifier = Modifier,
    initialInput: String?,
    fromCheckout: Boolean,
    viewModel: PasswordForgottenViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    val activity = LocalActivity.current
    // Keyed on `Unit`, so `init` runs once when the screen enters composition, not on each
    // recomposition. If `LocalActivity` is null, `init` is skipped and the screen shows whatever
    // initial state the view model holds.
    LaunchedEffect(key1 = Unit) {
        activity?.let {
            viewModel.init(
                activity = activity,
                fromCheckout = fromCheckout,
                initialInput = initialInput
            )
        }
    }

    // Collection pauses while the lifecycle is below STARTED, so state updates made in the
    // background are picked up on return.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = stringResource(com.elsavia.core.R.string.forgot_password),
                backAction = onBack,
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // Vertical scrolling keeps the button reachable when the keyboard or a small screen
            // leaves too little height for the column.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Spacing.XL_3),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(Spacing.XL_4))

                Text(
                    text = stringResource(id = com.elsavia.core.R.string.subtitle_restart_code),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(Spacing.XL_4))
                // Receives the same `initialInput` that was passed to `init`, so the field's
                // starting text matches what the view model was given.
                InputIdentifier(
                    isPhoneInput = uiState.isPhoneInput,
                    phoneCountry = uiState.phoneCountry,
                    countryList = uiState.countryList,
                    isEmailValid = uiState.isEmailValid,
                    initialInput = initialInput,
                    viewModel = viewModel
                )
                Spacer(modifier = Modifier.size(Spacing.XL_7))
                // The loading indicator follows `apiState` and shows only while it equals
                // `LOADING`.
                CTAPrimary(
                    modifier = Modifier.width(200.dp),
                    text = stringResource(id = com.elsavia.core.R.string.reset),
                    isLoading = uiState.apiState == ApiState.LOADING
                ) {
                    viewModel.requestResetPassword()
                }
            }

            // The dialog stays on screen for as long as `alertDialogData` is non-null, and its
            // dismiss callback goes to `hideAlertDialog`.
            uiState.alertDialogData?.let { dialogData ->
                DSAlertDialog(alertDialogData = dialogData) {
                    viewModel.hideAlertDialog()
                }
            }

            // The toast is drawn after the column inside the same `Box`, so it overlays the form,
            // and it is pinned to the top-end corner.
            uiState.toastData?.let { toastData ->
                DSToast(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = Spacing.XL),
                    toastData = toastData,
                    onClose = { viewModel.closeToast() }
                )
            }
        }
    }

}

/**
 * Lays out one row with a country-code picker, shown only in phone mode, followed by the
 * identifier text field.
 */
@Composable
private fun InputIdentifier(
    isPhoneInput: Boolean,
    phoneCountry: String?,
    countryList: List<CountryModel>?,
    isEmailValid: Boolean,
    initialInput: String?,
    viewModel: PasswordForgottenViewModel,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isPhoneInput) {
            // When no country is set, the selection falls back to "FRA". A null country list gives
            // an empty dropdown instead of failing.
            DropDownList(
                modifier = Modifier.width(92.dp),
                selectedItem = phoneCountry ?: "FRA",
                itemsList = countryList?.map { it.countryCode } ?: emptyList(),
                enabled = true,
                onItemSelected = { item ->
                    viewModel.updatePhoneCountry(item)
                }
            )
        }

        // The text is held locally so typing does not wait on a round trip through the view model.
        // Because `remember` has no key, `initialInput` is read only on first composition, and
        // later changes to it do not reset the field.
        var identifier by remember { mutableStateOf(initialInput ?: "") }
        TextInput(
            text = identifier,
            hint = stringResource(R.string.identify),
            error = if (!isEmailValid && !isPhoneInput && identifier.length >= 5) {
                stringResource(R.string.help_email)
            } else {
                null
            },
            iconStart = R.drawable.ic_person_black_24dp,
            backgroundType = BackgroundType.Underline,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            onValueChanged = { value ->
                identifier = value
                viewModel.updateIdentifier(value)
            }
        )
    }
}
