/*
 * Renders the personal-data form of the account section from two view-model flows: uiState holds
 * the form, load and save state, and mfaUiState holds the verification sheet and profile type.
 * init is called once on entry, and apiState then picks a skeleton, an error view with retry, or
 * the form. The form shows a common block, then either the individual or the professional block,
 * then a save button. Once successUpdate becomes true, the screen waits one short toast duration
 * and then asks the view model to redirect to the account screen. The toast, bottom sheet and item
 * picker are drawn over the form when their state asks for them.
 */
package com.elsavia.ui.account.details.profiledetails

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.ScreenDivider
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.ItemPicker
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import com.elsavia.core.ui.compose.designsystem.combo1.SafeBottomSheet
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.utils.isEmailValid
import com.elsavia.ui.account.details.profiledetails.form.CommonBlocUserInformation
import com.elsavia.ui.account.details.profiledetails.form.ParticularBlocInformation
import com.elsavia.ui.account.details.profiledetails.form.ProfessionalBlocInformation
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastDuration
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

/**
 * fromAddress is read only once, by init. Later back and retry handling reads uiState.fromAddress,
 * the copy kept by the view model.
 */
@Composable
fun ProfileDetailsScreen(
    modifier: Modifier = Modifier,
    fromAddress: Boolean,
    viewModel: ProfileDetailsViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    StatusBarEffect(false, true)
    // Keyed on Unit, so init runs once while the screen stays in composition. Recomposing with a
    // different fromAddress does not call it again.
    LaunchedEffect(Unit) {
        viewModel.init(fromAddress)
    }
    // The activity is only handed to view-model calls (editProfile, updateCodeNumber,
    // resendSafeCode) and can be null when no activity hosts the composition.
    val activity = LocalActivity.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so
    // updates emitted in the background show up when the screen returns.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val mfaState = viewModel.mfaUiState.collectAsStateWithLifecycle()
    val mfaUiState = mfaState.value

    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Main(
                title = "",
                navigationIcon = {
                    Back(onClick = {
                        if (uiState.fromAddress) {
                            // onBack runs before redirectToProfileAddress in this order; a plain
                            // back skips the redirect.
                            onBack()
                            viewModel.redirectToProfileAddress()
                        } else {
                            onBack()
                        }
                    })
                },
                backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800
            )
        },
    ) { contentPadding ->
        LaunchedEffect(uiState.successUpdate) {
            // Because the effect is keyed on successUpdate, it restarts whenever that flag
            // changes. If the flag returns to false before the delay ends, the coroutine is
            // cancelled and redirectAccount is never called.
            if (uiState.successUpdate) {
                // delay takes milliseconds, so the short toast duration is converted to Long and
                // the toast has time to show before navigation.
                delay(ToastDuration.Short.value.toLong())
                viewModel.redirectAccount()
            }
        }
        val manager = LocalFocusManager.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // Tapping anywhere in this box clears focus and hides the soft keyboard. The toast is a
        // later child of the same box, so it is drawn above the scrolling column.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .dismissKeyboardOnTap(manager, keyboardController)
                .background(MaterialTheme.dsColorsV2.backgroundTertiary),
            contentAlignment = Alignment.TopStart
        ) {
            // imePadding together with verticalScroll keeps lower fields and the save button
            // reachable while the keyboard is open. Only the scaffold's top padding is applied.
            Column(
                modifier = Modifier
                    .padding(top = contentPadding.calculateTopPadding())
                    .imePadding()
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .focusable(),
                verticalArrangement = Arrangement.spacedBy(Spacing.XL),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when (uiState.apiState) {
                    ApiState.LOADING -> {
                        SkeletonLoader()
                    }

                    ApiState.ERROR -> {
                        // The retry lambda re-runs init with the stored fromAddress, so a failed
                        // load can be retried without leaving the screen.
                        ErrorView(onErrorViewDisplay = { viewModel.trackScreenView(true) }) {
                            viewModel.init(uiState.fromAddress)
                        }
                    }

                    ApiState.IDLE -> {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = Spacing.XL_2),
                            text = stringResource(com.elsavia.core.R.string.account_my_personnal_data),
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.DISPLAY_MD,
                            fontWeight = FontWeight.W800,
                            fontFamily = BLGFonts.workSans,
                            lineHeight = FontSize.DISPLAY_MD
                        )

                        CommonBlocUserInformation(uiState, mfaUiState, viewModel)
                        Spacer(modifier = Modifier.size(Spacing.MD))
                        ScreenDivider(
                            color = MaterialTheme.dsColorsV2.deepBlue.deepBlue100,
                            height = 1.dp,
                            horizontalPadding = Spacing.XL_3
                        )
                        Spacer(modifier = Modifier.size(Spacing.MD))
                        // A null profile counts as not individual, so the professional block is
                        // shown until a profile reports isIndividual() as true.
                        when (mfaUiState.profile?.isIndividual() == true) {
                            true -> {
                                ParticularBlocInformation(
                                    uiState,
                                    mfaState.value,
                                    viewModel
                                )
                            }

                            false -> {
                                ProfessionalBlocInformation(
                                    uiState,
                                    mfaUiState,
                                    viewModel
                                )
                            }
                        }
                        // The button is enabled only when all three hold: a valid login email,
                        // allowUpdate, and canSaveChanges. For example, a valid email with
                        // allowUpdate true but canSaveChanges false leaves it disabled. It shows a
                        // loader while updateProfileApiState is LOADING.
                        ButtonPrimary(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = Spacing.XL_3,
                                    vertical = Spacing.XL_4,
                                )
                                ,
                            enabled = isEmailValid(uiState.loginEmail)
                                    && mfaUiState.allowUpdate
                                    && uiState.canSaveChanges,
                            text = stringResource(com.elsavia.core.R.string.save),
                            isLoading = uiState.updateProfileApiState == ApiState.LOADING,
                            onClick = {
                                when (mfaUiState.allowUpdate) {
                                    false ->
                                        viewModel.editProfile(activity)

                                    true ->
                                        viewModel.updateProfile()

                                }
                            }

                        )
                    }
                }
            }
            // The toast is anchored top-end inside the box, and closing it asks the view model to
            // clear toastData.
            uiState.toastData?.let { data ->
                DSToast(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = Spacing.XL),
                    toastData = data,
                    onClose = { viewModel.closeToast() }
                )
            }
        }
        // The sheet is composed only while show is set. apply lets the arguments read
        // hideKeyboard, codeNumber, toastData and showLoader straight from mfaUiState.
        if (mfaUiState.show) {
            mfaUiState.apply {
                // The validate button sends the current codeNumber through the same
                // updateCodeNumber call used for typing. Resend and contact go to their own
                // view-model calls.
                SafeBottomSheet(
                    animateClose = mfaUiState.animateClose,
                    onClosed = { viewModel.hideSafeBottomSheet() },
                    hideKeyboard = hideKeyboard,
                    email = maskedContactEmail,
                    codeNumber = codeNumber,
                    toastData = toastData,
                    showLoader = showLoader,
                    updateCodeNumber = {
                        viewModel.updateCodeNumber(it, activity)
                    },
                    onValidateButtonClick = {
                        viewModel.updateCodeNumber(codeNumber, activity)
                    },
                    onResendButtonClick = {
                        viewModel.resendSafeCode(activity)
                    },
                    onRedirectToContactClick = { viewModel.redirectContactUs() },
                    onToastClose = { viewModel.onToastClose() }
                )
            }
        }
        // The picker is drawn only when a picker state exists and its show flag is true. A null
        // title is shown as an empty string.
        uiState.itemPickerState?.takeIf { pickerState -> pickerState.show }?.let { pickerState ->
            ItemPicker(
                title = pickerState.title ?: "",
                itemList = pickerState.itemsList,
                displaySections = pickerState.displaySections,
                onClose = { viewModel.showItemPicker(null) },
                onItemSelected = { choice ->
                    viewModel.showItemPicker(null)
                    pickerState.onItemSelected(choice)
                }
            )
        }
    }
}


/**
 * Placeholder layout shown while apiState is LOADING. It draws one wording bar for the title, then
 * groups of small rectangles separated by larger gaps.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.LG),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SkeletonWording(width = SkeletonWidth.MEDIUM)
        Spacer(modifier = Modifier.size(Spacing.MD))
        // A single rectangle, then an XL_8 gap before a group of five rectangles spaced by MD.
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.XL_8))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        // An XL_8 gap before a group of two rectangles, then an XL_5 gap before a last single
        // rectangle.
        Spacer(modifier = Modifier.size(Spacing.XL_8))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
        Spacer(modifier = Modifier.size(Spacing.XL_5))
        SkeletonRectangle(height = SkeletonHeight.SMALL)
    }
}
