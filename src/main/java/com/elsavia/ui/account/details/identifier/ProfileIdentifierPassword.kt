/*
 * Renders a password-change screen driven by two view model state flows: the screen state picks
 * between a skeleton, an error view with retry, and a form with current, new and confirm password
 * fields, while the MFA state decides whether those fields can be edited and whether a code-entry
 * bottom sheet is shown. Each field keeps its own text locally and forwards every change to the
 * view model, which returns a validity flag and a strength score for the new password. The confirm
 * button calls editProfile while updates are not allowed and updatePassword once they are.
 * Dialogs, toasts and the sheet are layered over whichever content is showing.
 */
package com.elsavia.ui.account.details.identifier

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.BorderPasswordInput
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import com.elsavia.core.ui.compose.designsystem.combo1.SafeBottomSheet
import com.elsavia.core.ui.compose.designsystem.utils.koinFragmentActivityViewModel
import com.elsavia.core.ui.compose.designsystem.utils.mfaLocked
import com.elsavia.data.tracking.Page
import com.elsavia.ui.account.mfa.MfaViewModel.MfaUiState
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * Screen entry point; onBack is only wired to the top bar's back icon, so any other exit path is
 * up to the caller.
 */
@Composable
fun ProfileIdentifierPassword(
    modifier: Modifier = Modifier,
    viewModel: ProfileIdentifierViewModel = koinFragmentActivityViewModel(),
    onBack: (() -> Unit),
) {
    StatusBarEffect(false, true)
    // Null when there is no current activity or it is not a FragmentActivity; the nullable value
    // is passed as is to every view model call that takes an activity.
    val activity = LocalActivity.current as? FragmentActivity

    // Both flows are read with collectAsStateWithLifecycle, so recomposition follows the view
    // model only while the lifecycle is active.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val mfaUiState = viewModel.mfaUiState.collectAsStateWithLifecycle().value

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = stringResource(R.string.modifier_password),
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                navigationIcon = {
                    Back(
                        onClick = { onBack() }
                    )
                },
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary)
                .padding(paddingValues = paddingValues)
        ) {
            // apiState covers only the initial load of the screen; the confirm button's own
            // progress comes from updateProfileApiState, so submitting does not swap the form for
            // the skeleton unless the view model also changes apiState.
            when (uiState.apiState) {
                ApiState.LOADING -> {
                    SkeletonLoader()
                }

                ApiState.IDLE -> {
                    // The form scrolls so the button and rules text remain reachable when the
                    // keyboard or a small screen leaves too little height.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(Spacing.XL_3)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The three inputs share the MFA state so they lock and unlock together,
                        // each requesting an unlock through the same editProfile call.
                        InputCurrentPassword(
                            model = viewModel,
                            state = mfaUiState,
                            activity = activity
                        )
                        Spacer(modifier = Modifier.size(Spacing.MD))
                        // Only the new-password field gets uiState, because it alone shows a
                        // strength rating.
                        InputNewPassword(
                            model = viewModel,
                            uiState = uiState,
                            state = mfaUiState,
                            activity = activity
                        )
                        Spacer(modifier = Modifier.size(Spacing.MD))
                        InputConfirmPassword(
                            model = viewModel,
                            state = mfaUiState,
                            activity = activity
                        )
                        Spacer(modifier = Modifier.size(Spacing.MD))
                        Text(
                            text = stringResource(R.string.password_min_character_hint),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.W400,
                            lineHeight = FontSize.TEXT_LG,
                        )
                        Text(
                            text = stringResource(R.string.password_rules),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_XS,
                            fontWeight = FontWeight.W400,
                            lineHeight = FontSize.TEXT_LG,
                        )
                        Spacer(modifier = Modifier.size(Spacing.XL_3))
                        // Enabled only when passwordState exists and reports isNewPasswordValid as
                        // true; a null passwordState keeps the button disabled.
                        ButtonPrimary(
                            modifier = Modifier.fillMaxWidth(),
                            enabled = uiState.passwordState?.isNewPasswordValid == true,
                            text = stringResource(id = R.string.confirm),
                            isLoading = uiState.updateProfileApiState == ApiState.LOADING,
                            onClick = {
                                viewModel.trackClickNavigation(
                                    Page.ProfileMdp(),
                                    "validation_modification_mot_de_passe"
                                )
                                if (!mfaUiState.allowUpdate) {
                                    // While allowUpdate is false the tap does not submit and makes
                                    // the same editProfile call the locked fields make, so the
                                    // password is sent only after the MFA state allows updates.
                                    viewModel.editProfile(activity)
                                } else {
                                    viewModel.updatePassword()
                                }
                            },
                        )
                    }
                }

                // onErrorViewDisplay reports the page view with a true flag when the error view
                // appears, and retry runs init() again to reload the screen state.
                ApiState.ERROR -> {
                    ErrorView(
                        onErrorViewDisplay = {
                            viewModel.trackScreenView(Page.ProfileMdp(), true)
                        },
                        onRetry = {
                            viewModel.init()
                        }
                    )
                }
            }
            // The dialog, toast and bottom sheet come after the when block inside the Box, so they
            // draw above the skeleton, form or error view; a null value hides each one.
            uiState.passwordState?.alertDialogData?.let {
                DSAlertDialog(
                    alertDialogData = it,
                    onDismiss = { viewModel.hideAlertDialog() }
                )
            }
            uiState.toastData?.let {
                // Aligned to the top end of the Box with top padding, so it overlays the form
                // instead of pushing it down.
                DSToast(
                    modifier = Modifier
                        .align(alignment = Alignment.TopEnd)
                        .padding(top = Spacing.XL),
                    toastData = it,
                    onClose = {
                        viewModel.closeToast()
                    },
                )
            }
            if (mfaUiState.show) {
                // The sheet shows its own toast from mfaUiState, closed through onToastClose,
                // which is separate from the screen toast closed through closeToast.
                SafeBottomSheet(
                    animateClose = mfaUiState.animateClose,
                    onClosed = { viewModel.hideSafeBottomSheet() },
                    hideKeyboard = mfaUiState.hideKeyboard,
                    email = mfaUiState.maskedContactEmail, codeNumber = mfaUiState.codeNumber,
                    updateCodeNumber = { number ->
                        viewModel.updateCodeNumber(
                            number,
                            activity = activity,
                        )
                    },
                    showLoader = mfaUiState.showLoader,
                    onValidateButtonClick = { viewModel.updateCodeNumber(mfaUiState.codeNumber, activity) },
                    onResendButtonClick = { viewModel.resendSafeCode(activity) },
                    onRedirectToContactClick = { viewModel.redirectContactUs() },
                    toastData = mfaUiState.toastData,
                    onToastClose = { viewModel.onToastClose() },
                )
            }
        }
    }
}


/**
 * Editable only while allowUpdate is true; the mfaLocked modifier is given editProfile as the
 * unlock request, and no strength display is shown for this field.
 */
@Composable
private fun InputCurrentPassword(
    model: ProfileIdentifierViewModel,
    state: MfaUiState,
    activity: FragmentActivity?,
) {
    // The text lives in composition rather than the view model, so it resets to empty whenever
    // this field leaves and re-enters composition, for example when apiState leaves IDLE and
    // returns.
    var password by remember { mutableStateOf("") }
    BorderPasswordInput(
        modifier = Modifier.fillMaxWidth().mfaLocked(
            allowUpdate = state.allowUpdate,
            onRequestUnlock = {
                model.editProfile(activity)
            }
        ),
        value = password,
        hint = stringResource(R.string.password_hint),
        passwordStrengthRating = null,
        passwordStrengthText = null,
        imeAction = ImeAction.Done,
        enabled = state.allowUpdate,
        onValueChange = {
            password = it
            model.updateCurrentPassword(it)
        }
    )

}

/**
 * Shows the strength score the view model computes from the text sent through updateNewPassword,
 * as both a rating and a label.
 */
@Composable
private fun InputNewPassword(
    model: ProfileIdentifierViewModel,
    uiState: ProfileIdentifierUiState,
    state: MfaUiState,
    activity: FragmentActivity?,
) {
    var password by remember { mutableStateOf("") }
    // Null while passwordState is null, which leaves both the rating and the label empty.
    val score = uiState.passwordState?.newPasswordStrength
    BorderPasswordInput(
        modifier = Modifier.fillMaxWidth().mfaLocked(
            allowUpdate = state.allowUpdate,
            onRequestUnlock = {
                model.editProfile(activity)
            }
        ),
        value = password,
        hint = stringResource(R.string.new_password),
        enabled = state.allowUpdate,
        passwordStrengthRating = score,
        // Label describing the strength of the new password
        passwordStrengthText = when (score) {
            // Scores 0 and 1 share the lowest label; for example, a score of 2 gives the low
            // label, and null or any value outside 0 to 4 falls to else and shows no label.
            0, 1 -> stringResource(R.string.password_reset_password_strength_extra_low)
            2 -> stringResource(R.string.password_reset_password_strength_low)
            3 -> stringResource(R.string.password_reset_password_strength_medium)
            4 -> stringResource(R.string.password_reset_password_strength_high)
            else -> null
        },
        imeAction = ImeAction.Done,
        onValueChange = {
            password = it
            model.updateNewPassword(it)
        }
    )
}

/**
 * Same locking and local-text pattern as the other two fields, forwarding each change to
 * updateConfirmPassword; this screen does not compare the confirmation text with the new password.
 */
@Composable
private fun InputConfirmPassword(
    model: ProfileIdentifierViewModel,
    state: MfaUiState,
    activity: FragmentActivity?,
) {
    // Remembered per field, so clearing or changing one field never affects the text of the
    // others.
    var password by remember { mutableStateOf("") }
    BorderPasswordInput(
        modifier = Modifier.fillMaxWidth().mfaLocked(
            allowUpdate = state.allowUpdate,
            onRequestUnlock = {
                model.editProfile(activity)
            }
        ),
        value = password,
        hint = stringResource(R.string.confirm_password),
        passwordStrengthRating = null,
        passwordStrengthText = null,
        enabled = state.allowUpdate,
        imeAction = ImeAction.Done,
        onValueChange = {
            password = it
            model.updateConfirmPassword(it)
        }
    )
}


/**
 * Placeholder for the LOADING state, roughly matching the form's layout: three rectangles for the
 * inputs, then a wording block for the hint text.
 */
@Composable
private fun SkeletonLoader() {
    // Uses Spacing.LG padding where the real form uses Spacing.XL_3, so the placeholders sit
    // slightly closer to the edges.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(Spacing.LG)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each small rectangle stands for one password field, spaced with the same Spacing.MD gap
        // the form uses between inputs.
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        // Stands in for the hint and rules text; the confirm button has no placeholder.
        SkeletonWording(width = SkeletonWidth.LARGE)
    }
}
