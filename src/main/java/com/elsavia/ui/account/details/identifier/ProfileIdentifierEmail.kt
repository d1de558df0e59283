/*
 * Shows a screen for changing the login email, driven by two state flows from
 * ProfileIdentifierViewModel. uiState picks between the form, a skeleton and an error view, and it
 * also holds the typed email, the toast and the back request. mfaUiState decides whether the field
 * can be edited and whether the code-verification bottom sheet is open. Typing goes back to the
 * view model through updateLoginEmail. Confirming either starts the unlock path with editProfile
 * or submits with updateProfile.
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
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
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
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * onBack can run without a tap, because the effect below calls it when the view model sets
 * backRequired.
 */
@Composable
fun ProfileIdentifierEmail(
    modifier: Modifier = Modifier,
    viewModel: ProfileIdentifierViewModel = koinFragmentActivityViewModel(),
    onBack: () -> Unit
) {

    StatusBarEffect(darkStatusBarIcons = false, true)

    // LocalActivity.current is nullable and is passed unchecked to editProfile, updateCodeNumber
    // and resendSafeCode.
    val activity = LocalActivity.current
    // Reading .value during composition makes every emission of either flow recompose the screen,
    // and collection pauses while the lifecycle is below STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val mfaUiState = viewModel.mfaUiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        modifier = modifier,
        topBar = {

            DSTopBar.Main(
                title = stringResource(R.string.modifier_email),
                titleColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {

                    Back(
                        onClick = {
                            viewModel.resetBackRequired()
                            onBack()
                        }
                    )

                }
            )

        },

        ) { padding ->

        LaunchedEffect(uiState.backRequired) {

            // Comparing with true treats a null flag the same as false. The effect is keyed on the
            // flag, so a value that stays true calls onBack once, not on every recomposition.
            if (uiState.backRequired == true) {
                onBack()
            }

        }

        Box(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(padding),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only IDLE shows the form, toast and bottom sheet, so a move to LOADING or ERROR
            // removes them all at once.
            when (uiState.apiState) {
                ApiState.IDLE -> {
                    Column(
                        Modifier
                            .fillMaxSize()
                            .padding(Spacing.XL_3)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Spacer(Modifier.size(Spacing.XL_3))

                        // The same value drives both the lock modifier and enabled. While it is
                        // false, mfaLocked is handed editProfile, the same call the confirm button
                        // makes in that case.
                        val allowUpdate = mfaUiState.allowUpdate

                        // The field shows uiState.loginEmail and not local text, so what is typed
                        // only appears after updateLoginEmail changes the state. isError and
                        // isSuccess are opposites, so exactly one of them is true at a time.
                        BorderTextInput(
                            modifier = Modifier
                                .mfaLocked(allowUpdate) {
                                    viewModel.editProfile(activity)
                                }
                                .fillMaxWidth(),
                            value = uiState.loginEmail.toString(),
                            hint = stringResource(R.string.identifier_hint_email),
                            isError = !isEmailValid(uiState.loginEmail),
                            isSuccess = isEmailValid(uiState.loginEmail),
                            keyboardType = KeyboardType.Email,
                            enabled = mfaUiState.allowUpdate,
                            imeAction = ImeAction.Done,
                        ) {
                            viewModel.updateLoginEmail(it)
                        }

                        Spacer(Modifier.size(Spacing.XL))

                        // Submission progress comes from updateProfileApiState rather than
                        // apiState, so the form stays on screen and only the button shows loading
                        // while the update runs.
                        ButtonPrimary(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(R.string.confirm),
                            enabled = isEmailValid(uiState.loginEmail),
                            isLoading = uiState.updateProfileApiState == ApiState.LOADING,
                        ) {

                            // Tracking runs before the branch, so the click is recorded whether it
                            // unlocks or submits.
                            viewModel.trackClickNavigation(Page.ProfileEmail(), "validation_modification_email")

                            // With allowUpdate false, the tap calls editProfile(activity) and
                            // sends nothing. With allowUpdate true, it calls
                            // updateProfile(fromEmail = true).
                            if (!mfaUiState.allowUpdate) {
                                viewModel.editProfile(activity)
                            } else {
                                viewModel.updateProfile(fromEmail = true)
                            }

                        }

                    }

                    // The toast is declared after the Column in the same Box, so it draws over the
                    // form at the top-end corner.
                    uiState.toastData?.let {
                        DSToast(
                            toastData = it,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = Spacing.XL),
                            onClose = {
                                viewModel.closeToast()
                            },
                        )
                    }

                    // The validate button resubmits the current codeNumber through
                    // updateCodeNumber, the same call used when the code changes, so both paths
                    // share one verification route. Closing the sheet reports back through
                    // hideSafeBottomSheet.
                    if (mfaUiState.show) {

                        SafeBottomSheet(
                            animateClose = mfaUiState.animateClose,
                            onClosed = { viewModel.hideSafeBottomSheet() },
                            hideKeyboard = mfaUiState.hideKeyboard,
                            email = mfaUiState.maskedContactEmail,
                            codeNumber = mfaUiState.codeNumber,
                            toastData = mfaUiState.toastData,
                            updateCodeNumber = { viewModel.updateCodeNumber(it, activity) },
                            showLoader = mfaUiState.showLoader,
                            onValidateButtonClick = { viewModel.updateCodeNumber(mfaUiState.codeNumber, activity) },
                            onResendButtonClick = { viewModel.resendSafeCode(activity) },
                            onRedirectToContactClick = { viewModel.redirectContactUs() },
                            onToastClose = { viewModel.onToastClose() }
                        )

                    }
                }

                ApiState.LOADING -> SkeletonLoader()

                ApiState.ERROR -> {

                    // Each time the error view is displayed, a screen view is tracked with true.
                    // Retry calls init, which is the only way out of this state shown here.
                    ErrorView(
                        onErrorViewDisplay = {
                            viewModel.trackScreenView(Page.ProfileEmail(), true)
                        }, onRetry = {
                            viewModel.init()
                        },
                    )

                }

            }

        }

    }

}

/**
 * A placeholder for the LOADING state: one small rectangle and one wide text line, padded with LG
 * rather than the form's XL_3.
 */
@Composable
private fun SkeletonLoader() {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.LG)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SkeletonRectangle(height = SkeletonHeight.SMALL)

        Spacer(Modifier.size(Spacing.XL))

        SkeletonWording(width = SkeletonWidth.LARGE)

    }

}
