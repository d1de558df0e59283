/*
 * Renders the screen for changing the account phone number, driven by two flows from
 * ProfileIdentifierViewModel: uiState for the form and loading, and mfaUiState for the code check.
 * On entering composition it calls editProfile(activity). Until mfaUiState reports allowUpdate,
 * the phone field is disabled, and tapping it or the confirm button calls editProfile again
 * instead of saving. A SafeBottomSheet, shown while uiMfaState.show is true, collects the code
 * through updateCodeNumber. Once allowUpdate is true, confirm calls updateProfile. The body
 * switches on uiState.apiState between the form, a skeleton and an error view, and the screen
 * leaves through onBack either from the top bar or when the view model sets backRequired.
 */
package com.elsavia.ui.account.details.identifier

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CountryPicker
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import com.elsavia.core.ui.compose.designsystem.combo1.SafeBottomSheet
import com.elsavia.core.ui.compose.designsystem.utils.koinFragmentActivityViewModel
import com.elsavia.core.ui.compose.designsystem.utils.mfaLocked
import com.elsavia.core.utils.isEmailValid
import com.elsavia.data.tracking.Page
import com.elsavia.ui.account.login.form.fields.FieldPhoneNumber
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * onBack is the only way out of this screen; it is called from the top-bar back icon and from the
 * effect that watches backRequired.
 */
@Composable
fun ProfileIdentifierPhone(
    modifier: Modifier = Modifier,
    viewModel: ProfileIdentifierViewModel =
        koinFragmentActivityViewModel<ProfileIdentifierViewModel>(),
    onBack: () -> Unit,
) {
    StatusBarEffect(false, true)
    // LocalActivity.current is nullable, and the value is passed unchanged to every view model
    // call here that takes an activity.
    val activity = LocalActivity.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED; reading
    // .value makes each new emission recompose this function.
    val state = viewModel.uiState.collectAsStateWithLifecycle().value
    val uiMfaState = viewModel.mfaUiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(id = R.string.modifier_phone),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    Back {
                        // The flag is cleared before leaving so that the LaunchedEffect keyed on
                        // backRequired does not find a leftover true value and call onBack
                        // straight away if this screen is composed again with the same view model.
                        viewModel.resetBackRequired()
                        onBack()
                    }
                },
            )
        },
    ) { contentPadding ->
        LaunchedEffect(state.backRequired) {
            // The effect restarts on every change of backRequired, but only a change to true
            // navigates back; going from true to false does nothing.
            if (state.backRequired) onBack()
        }

        LaunchedEffect(Unit) {
            // Keyed on Unit, this runs once each time the scaffold content enters composition, not
            // on recomposition, so leaving and returning starts the edit flow again.
            viewModel.editProfile(activity)
        }

        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                    .padding(contentPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            when (state.apiState) {
                ApiState.IDLE -> {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .padding(Spacing.XL_3)
                                .verticalScroll(rememberScrollState()),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Spacer(modifier = Modifier.size(Spacing.XL_3))
                            // stringResource is a composable call and cannot run inside the click
                            // lambda below, so the title is resolved here and captured.
                            val countryPickerTitle = stringResource(id = R.string.country_picker_title)
                            // A missing country code falls back to "FRA" and a missing number to
                            // an empty string, so the field always gets non-null values.
                            FieldPhoneNumber(
                                countryList = state.countryList,
                                phoneCountryCode = state.loginPhoneCountryCode ?: "FRA",
                                phoneNumber = state.loginPhoneNumber ?: "",
                                isMandatory = true,
                                error =
                                    if (!state.loginPhoneValid) {
                                        // The same loginPhoneValid flag also disables the confirm
                                        // button, so an invalid number shows this message and
                                        // cannot be submitted.
                                        stringResource(id = R.string.invalid_number)
                                    } else {
                                        null
                                    },
                                onShowCountryCodePicker = {
                                    viewModel.showCountryPicker(
                                        CountryPickerState(
                                            show = true,
                                            title = countryPickerTitle,
                                            displayPhoneCode = true,
                                            onCountrySelected = { country ->
                                                viewModel.updateCountry(country.name)
                                            },
                                        ),
                                    )
                                },
                                onUpdate = { phone -> viewModel.updateLoginPhoneNumber(phone) },
                                modifier = Modifier.mfaLocked(uiMfaState.allowUpdate) { viewModel.editProfile(activity) },
                                isEnabled = uiMfaState.allowUpdate,
                            )
                            Spacer(modifier = Modifier.size(Spacing.XL))
                            // The click is tracked before branching, so it is recorded whether it
                            // saves or restarts the code check.
                            ButtonPrimary(
                                onClick = {
                                    viewModel.trackClickNavigation(
                                        Page.ProfileMdp(),
                                        "validation_modification_telephone",
                                    )
                                    if (!uiMfaState.allowUpdate) {
                                        // For example, with allowUpdate false a tap calls
                                        // editProfile and does not save anything; only with
                                        // allowUpdate true does the tap reach updateProfile.
                                        viewModel.editProfile(activity)
                                    } else {
                                        viewModel.updateProfile()
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                                enabled = state.loginPhoneValid,
                                text = stringResource(id = R.string.confirm),
                                isLoading = state.updateProfileApiState == ApiState.LOADING,
                            )
                        }

                        // Drawn after the Column inside the same Box, the toast sits on top of the
                        // form, anchored at the top end.
                        state.toastData?.let { safeToast ->
                            DSToast(
                                modifier = Modifier.align(Alignment.TopEnd).padding(top = Spacing.XL),
                                toastData = safeToast,
                                onClose = { viewModel.closeToast() },
                            )
                        }
                        // The validate button resubmits the current codeNumber through
                        // updateCodeNumber, the same call made on each code edit; onClosed lets
                        // the view model clear the sheet state.
                        if (uiMfaState.show) {
                            SafeBottomSheet(
                                animateClose = uiMfaState.animateClose,
                                onClosed = { viewModel.hideSafeBottomSheet() },
                                hideKeyboard = uiMfaState.hideKeyboard,
                                email = uiMfaState.maskedContactEmail,
                                codeNumber = uiMfaState.codeNumber,
                                toastData = uiMfaState.toastData,
                                updateCodeNumber = { code -> viewModel.updateCodeNumber(code, activity) },
                                showLoader = uiMfaState.showLoader,
                                onValidateButtonClick = { viewModel.updateCodeNumber(uiMfaState.codeNumber, activity) },
                                onResendButtonClick = { viewModel.resendSafeCode(activity) },
                                onRedirectToContactClick = { viewModel.redirectContactUs() },
                                onToastClose = { viewModel.onToastClose() },
                            )
                        }

                        // The picker is shown whenever the view model holds a CountryPickerState,
                        // and a null country list falls back to an empty one.
                        if (state.countryPickerState != null) {
                            // On selection the picker is dismissed with showCountryPicker(null)
                            // first, then updateCountry runs, and last the callback stored in the
                            // state is invoked.
                            CountryPicker(
                                title = state.countryPickerState.title ?: "",
                                displayPhoneCode = state.countryPickerState.displayPhoneCode,
                                countryList = state.countryList ?: listOf(),
                                onClose = { viewModel.showCountryPicker(null) },
                                onCountrySelected = { country ->
                                    viewModel.showCountryPicker(null)
                                    viewModel.updateCountry(country.name)
                                    state.countryPickerState.onCountrySelected.invoke(country)
                                },
                            )
                        }
                    }
                }

                ApiState.LOADING -> {
                    // Only the content area is replaced while loading; the scaffold and top bar
                    // stay visible.
                    SkeletonLoader()
                }

                ApiState.ERROR -> {
                    // The screen view is tracked with errorStatus = true when the error is displayed.
                    // Retry reloads through init().
                    ErrorView(
                        onErrorViewDisplay = {
                            viewModel.trackScreenView(Page.ProfilePhone(), errorStatus = true)
                        },
                        onRetry = {
                            viewModel.init()
                        },
                    )
                }
            }
        }
    }
}

/**
 * Placeholder shown while apiState is LOADING: a small rectangle, a medium gap, then one wide text
 * bar, in a scrollable column padded by Spacing.LG.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(Spacing.LG)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(Modifier.size(Spacing.MD))
        SkeletonWording(width = SkeletonWidth.LARGE)
    }
}
