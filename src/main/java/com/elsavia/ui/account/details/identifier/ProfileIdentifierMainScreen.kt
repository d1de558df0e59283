/*
 * Renders the account credentials screen, switching between a skeleton loader, an error view and
 * the idle content according to uiState.apiState. State comes from two view-model flows, uiState
 * and mfaUiState, and user actions go back as view-model calls, some of which need the current
 * Activity. In the idle state the screen shows a title, three credential entries and a
 * delete-account row, plus an optional MFA code bottom sheet, an optional delete-account bottom
 * sheet and an optional toast. DeleteAccountBottomSheet reads the same view model and the uiState
 * passed in by the caller, so its two phases follow that state.
 */
package com.elsavia.ui.account.details.identifier

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.models.ApiState
import com.elsavia.core.ui.compose.ErrorView
import com.elsavia.core.ui.compose.HideKeyboardEffect
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.ButtonPrimaryOutlined
import com.elsavia.core.ui.compose.designsystem.CTASize
import com.elsavia.core.ui.compose.designsystem.DSBottomSheet
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.SkeletonHeight
import com.elsavia.core.ui.compose.designsystem.SkeletonRectangle
import com.elsavia.core.ui.compose.designsystem.SkeletonWidth
import com.elsavia.core.ui.compose.designsystem.SkeletonWording
import com.elsavia.core.ui.compose.designsystem.combo1.SafeBottomSheet
import com.elsavia.core.ui.compose.designsystem.combo1.background.BackgroundCircleScreen
import com.elsavia.core.ui.compose.designsystem.utils.koinFragmentActivityViewModel
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Radius
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * The view model defaults to koinFragmentActivityViewModel(), and DeleteAccountBottomSheet is
 * handed this same instance. onBack is invoked only from the top bar's back icon.
 */
@Composable
fun ProfileIdentifierMainScreen(
    modifier: Modifier = Modifier,
    viewModel: ProfileIdentifierViewModel = koinFragmentActivityViewModel(),
    onBack: () -> Unit
) {
    // A LaunchedEffect keyed on Unit runs once each time the screen enters composition, not on
    // every recomposition. Loading and screen tracking therefore repeat only when the screen is
    // recreated, while the error retry calls init alone without tracking again.
    LaunchedEffect(Unit) {
        viewModel.init()
        viewModel.trackScreenViewIdentifier()
    }
    StatusBarEffect(darkStatusBarIcons = false, darkNavigationBarIcons = true)
    // The Activity is passed to the MFA code, resend and editProfile calls below, so the screen
    // must be hosted in an Activity for this cast to hold.
    val activity = LocalActivity.current as Activity
    // Both flows are read with .value on every recomposition, so an emission from either uiState
    // or mfaUiState recomposes the whole screen body.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    val mfaUiState = viewModel.mfaUiState.collectAsStateWithLifecycle().value
    BLGScaffold(modifier = modifier, topBar = {
        DSTopBar.Main(
            title = "",
            backgroundColor = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
            navigationIcon = {
                Back {
                    onBack()
                }
            })
    }) {
        // The outer Box does not apply the scaffold padding `it`; each branch applies it itself,
        // and its BoxScope is what the toast's align(TopEnd) refers to.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundTertiary),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only uiState.apiState picks the branch; mfaUiState is consulted only inside the IDLE
            // branch.
            when (uiState.apiState) {
                ApiState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .padding(it)
                            .fillMaxSize()
                            .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand),
                        contentAlignment = Alignment.TopStart
                    ) {
                        SkeletonLoader()
                    }
                }

                // The error view reports a tracked screen view with errorStatus = true when it is
                // displayed, and retry calls init again to reload.
                ApiState.ERROR -> ErrorView(
                    onErrorViewDisplay = { viewModel.trackScreenView(errorStatus = true) },
                    onRetry = {
                        viewModel.init()
                    }
                )

                ApiState.IDLE -> {
                    // The MFA code sheet is composed only while mfaUiState.show is true, and
                    // closing it goes through hideSafeBottomSheet. Typing and the validate button
                    // both go through updateCodeNumber; validate resubmits the current
                    // mfaUiState.codeNumber together with the Activity.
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
                            onToastClose = { viewModel.onToastClose() },
                        )
                    }
                    Box(
                        modifier = Modifier
                            .padding(it)
                            .fillMaxSize(),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        // After the keyboard is hidden, the flag is reset to false through
                        // updateHideKeyboard, so a later true value can trigger hiding again.
                        HideKeyboardEffect(
                            hide = uiState.hideKeyboard,
                            onKeyboardHidden = { viewModel.updateHideKeyboard(false) }
                        )
                        // This Column scrolls, while DeleteAccountRow is aligned to the bottom of
                        // the enclosing Box outside it. That row stays fixed, and long content
                        // scrolls beneath it.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(Spacing.XL_3)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.Top
                            ) {
                                Text(
                                    text = stringResource(R.string.account_my_credentials),
                                    color = MaterialTheme.dsColorsV2.textPrimary,
                                    fontSize = FontSize.DISPLAY_MD,
                                    fontWeight = FontWeight.W800,
                                    fontFamily = BLGFonts.workSans,
                                    lineHeight = FontSize.DISPLAY_MD
                                )
                            }
                            Spacer(Modifier.size(Spacing.XL_3))
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .background(
                                        MaterialTheme.dsColorsV2.white,
                                        shape = RoundedCornerShape(Radius.XL_2)
                                    ),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // isSocialLogin is null while originalProfile is null. Entry runs
                                // its action only when the value is exactly false, so with no
                                // profile all three entries ignore taps, although they still show
                                // the chevron.
                                Entry(
                                    title = stringResource(R.string.email_update),
                                    identifierDesc = uiState.loginEmail,
                                    action = { viewModel.onClickEmail() },
                                    icon = R.drawable.mail_at_email,
                                    isSocialLogin = uiState.originalProfile?.isSocialLogin
                                )
                                Entry(
                                    title = stringResource(R.string.identifier_hint_phone),
                                    identifierDesc = uiState.loginPhoneNumber,
                                    action = { viewModel.onClickPhone() },
                                    icon = R.drawable.ic_infinity_contract_smartphone,
                                    isSocialLogin = uiState.originalProfile?.isSocialLogin
                                )
                                // The password row always shows a fixed mask and never a stored
                                // value.
                                Entry(
                                    title = stringResource(R.string.hint_password),
                                    identifierDesc = "**********",
                                    action = { viewModel.onClickPassword() },
                                    icon = R.drawable.picto_lock,
                                    isSocialLogin = uiState.originalProfile?.isSocialLogin
                                )
                            }
                        }
                        //delete account info
                        DeleteAccountRow(
                            modifier = Modifier
                                .padding(bottom = Spacing.XL_3)
                                .align(Alignment.BottomCenter)
                        ) {
                            // The delete sheet opens only when mfaUiState.allowUpdate is true.
                            // Otherwise the row calls editProfile with the Activity instead, so
                            // that flag gates whether deletion is offered directly.
                            if (mfaUiState.allowUpdate.not()) {
                                viewModel.editProfile(activity)
                            } else {
                                viewModel.showBottomSheetDeleteAccount()
                            }
                        }
                    }
                    // The sheet's visibility is driven only by
                    // uiState.showDeleteAccountBottomSheet, which showBottomSheetDeleteAccount and
                    // hideBottomSheetDeleteAccount are the view-model calls used here to toggle.
                    if (uiState.showDeleteAccountBottomSheet) {
                        DeleteAccountBottomSheet(viewModel = viewModel, uiState)
                    }
                    // The toast is composed whenever toastData is non-null, pinned to the top end
                    // of the outer Box, and its close action delegates to closeToast.
                    uiState.toastData?.let { toastData ->
                        DSToast(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(top = Spacing.XL),
                            toastData = toastData,
                            onClose = {
                                viewModel.closeToast()
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the full-width tappable delete row, with the icon and label both in the same hard-coded
 * color rather than a theme color.
 */
@Composable
private fun DeleteAccountRow(
    modifier: Modifier,
    onClickDeleteAccount: () -> Unit
) {
    // The caller's bottom padding is applied before clickable, so the padded area below the row
    // does not react to taps, while fillMaxWidth after it makes the whole width tappable.
    Row(
        modifier = modifier
            .clickable { onClickDeleteAccount() }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.trash_delete),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color(0xFFD92D20)
        )
        Spacer(modifier = Modifier.size(Spacing.XS))
        Text(
            text = stringResource(id = R.string.delete_account_title),
            color = Color(0xFFD92D20),
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.W500,
            lineHeight = FontSize.TEXT_XL,
        )
    }
}

/**
 * isSocialLogin is effectively three-valued. false makes the row act and shows a chevron, true
 * blocks the action and shows a lock, and null also blocks the action but falls to the chevron
 * branch. For example, a null profile gives a chevron row that does nothing on tap.
 */
@Composable
private fun Entry(title: String, identifierDesc: String? = null, action: () -> Unit, icon: Int, isSocialLogin: Boolean? = false) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(Radius.XL_2))
            .clickable { if (isSocialLogin == false) action() }
            .padding(horizontal = Spacing.XL, vertical = Spacing.LG),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner Row takes the width left after the trailing icon, so the lock or chevron
            // always keeps its place at the end.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(Spacing.XL_3),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                )
                Spacer(modifier = Modifier.size(Spacing.LG))
                Text(
                    text = title,
                    color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The fixed spacer guarantees at least Spacing.XL between title and value, and the
                // weighted spacer then pushes the value to the end of the row.
                Spacer(modifier = Modifier.size(Spacing.XL))
                Spacer(modifier = Modifier.weight(1f))
                // When identifierDesc is null the value text is omitted entirely, leaving only the
                // title and the trailing icon.
                identifierDesc?.let {
                    Text(
                        text = identifierDesc,
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue500,
                        fontSize = FontSize.TEXT_MD,
                        fontWeight = FontWeight.W400,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            // The trailing icon tells the user whether the row is editable, a lock for
            // social-login profiles and a chevron otherwise.
            if (isSocialLogin == true) {
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.picto_lock),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.MD)
                        .size(Spacing.XL),
                    contentScale = ContentScale.Fit
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = Spacing.MD)
                        .size(Spacing.XL),
                    colorFilter = ColorFilter.tint(MaterialTheme.dsColorsV2.deepBlue.deepBlue800)
                )
            }
        }
    }
}

/**
 * Shows one of two phases selected by state.isDeletionRequestSended. Before sending, it shows an
 * alert icon with confirm and cancel buttons. After sending, it shows a validation icon with no
 * buttons, leaving the close cross and a dismiss as the only ways out.
 */
@Composable
fun DeleteAccountBottomSheet(
    viewModel: ProfileIdentifierViewModel,
    state: ProfileIdentifierUiState
) {
    // skipPartiallyExpanded opens the sheet straight to its full height, and without a drag
    // handle, dismissal goes through onDismissRequest or the cross, both of which call
    // hideBottomSheetDeleteAccount.
    DSBottomSheet(
        dragHandle = false,
        skipPartiallyExpanded = true,
        onDismissRequest = { viewModel.hideBottomSheetDeleteAccount() }
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            //Background + img
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The title and the close cross are aligned to the top of the Box, so they overlay
                // the top of the BackgroundCircleScreen drawn in the same Box.
                Text(
                    text = stringResource(id = R.string.delete_account_bottom_sheet_title),
                    modifier = Modifier
                        .padding(Spacing.XL)
                        .align(Alignment.TopCenter),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_MD,
                    fontWeight = FontWeight.W600,
                    textAlign = TextAlign.Center,
                    lineHeight = FontSize.DISPLAY_XS,
                )
                Icon(
                    painter = painterResource(id = R.drawable.cross_grey),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { viewModel.hideBottomSheetDeleteAccount() }
                        .padding(Spacing.XL)
                        .align(Alignment.TopEnd),
                    tint = MaterialTheme.dsColorsV2.black
                )
                // Both branches pass an empty content lambda, so only the icon differs between the
                // pending and sent phases.
                if (!state.isDeletionRequestSended) {
                    BackgroundCircleScreen(iconId = R.drawable.alert_stop) {
                    }
                } else {
                    BackgroundCircleScreen(iconId = R.drawable.square_validate) {
                    }
                }
            }
            // The buttons are removed once the request is sent, which prevents a second deletion
            // request from this sheet.
            if (!state.isDeletionRequestSended) {
                //CTAs
                Column(
                    modifier = Modifier
                        .padding(Spacing.XL_3),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Confirming does not close the sheet; it stays open and switches to the sent
                    // phase when state.isDeletionRequestSended becomes true.
                    ButtonPrimary(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(id = R.string.delete_account_button),
                        backgroundColor = MaterialTheme.dsColorsV2.error.error600,
                        onClick = { viewModel.sendDeleteAccountEmail() }
                    )
                    Spacer(modifier = Modifier.size(Spacing.MD))
                    ButtonPrimaryOutlined(
                        modifier = Modifier.fillMaxWidth(),
                        size = CTASize.LG,
                        text = stringResource(id = R.string.cancel),
                        onClick = { viewModel.hideBottomSheetDeleteAccount() }
                    )
                    // The extra bottom spacer adds space below the cancel button.
                    Spacer(modifier = Modifier.size(Spacing.XL_5))
                }
            }
        }
    }
}

/**
 * Draws the placeholder shown during LOADING: one medium text-width bar above one large rectangle,
 * centred horizontally and scrollable like the real content.
 */
@Composable
private fun SkeletonLoader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Spacing.LG)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SkeletonWording(width = SkeletonWidth.MEDIUM)
        Spacer(modifier = Modifier.size(Spacing.MD))
        SkeletonRectangle(height = SkeletonHeight.LARGE)
    }
}
