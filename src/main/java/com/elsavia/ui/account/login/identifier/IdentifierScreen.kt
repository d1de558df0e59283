/*
 * Renders the Compose step where the user enters an email or phone number to log in or register,
 * with all data coming from IdentifierViewModel's uiState. IdentifierScreen sets up the view model
 * once with the hosting activity, then redraws from each new state. The isRegisterMode and
 * isPhoneInput flags choose the title, the description, the stepper, the back arrow and the button
 * text. Each user action is handed back to the view model: typing, picking a country, checking the
 * account, social logins, legal links and dismissing dialogs. The results come back only as new
 * state, so the screen keeps no logic of its own beyond choosing what to show.
 */
package com.elsavia.ui.account.login.identifier

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CountryPicker
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.core.ui.compose.designsystem.InputIdentifier
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.data.tracking.AuthOrigin
import dev.jeziellago.compose.markdowntext.MarkdownText
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.androidx.compose.koinViewModel

/**
 * Screen entry point; onBack is called by both the back arrow and the close icon, so the caller
 * decides where each one leads.
 */
@Composable
fun IdentifierScreen(
    modifier: Modifier = Modifier,
    origin: AuthOrigin,
    redirectionParams: Bundle?,
    redirectionPath: String?,
    viewModel: IdentifierViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    // The safe cast yields null when the host activity is not a FragmentActivity, and in that case
    // init is never called.
    val context = androidx.activity.compose.LocalActivity.current as? FragmentActivity
    // A Unit key runs this once each time the screen enters composition, not on every
    // recomposition. It uses the context seen on that first pass.
    LaunchedEffect(Unit) {
        if (context != null) {
            viewModel.init(context, origin, redirectionParams, redirectionPath)
        }
    }
    StatusBarEffect(true, true)
    // Kept in its own effect, so appEvent still runs when init is skipped because context is null.
    LaunchedEffect(Unit) {
        viewModel.appEvent()
    }

    // Collects only while the lifecycle is at least STARTED, and every read of state below
    // recomposes when it changes.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // In register mode the top bar shows step 1 of 4 and a back arrow. In login mode both step
    // values are null and the back arrow is absent, so Close is the only way out.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Login(
                navigationAction = if (state.isRegisterMode) ({
                    Back(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = { onBack.invoke() }
                    )
                }) else null,
                actions = listOf<@Composable DSTopBarActions.() -> Unit>({
                    // Hides the soft keyboard before leaving, so it does not stay open over
                    // whatever onBack shows next.
                    Close(
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = {
                            keyboardController?.hide()
                            onBack.invoke()
                        }
                    )
                }),
                currentStep = if (state.isRegisterMode) 1 else null,
                maxStep = if (state.isRegisterMode) 4 else null,
            )
        }
    ) { contentPadding ->

        Column(
            modifier = Modifier
                .fillMaxSize()
                .dismissKeyboardOnTap(focusManager, keyboardController)
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding()
                )
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.XL_3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // In the modifier chain above, the background is drawn before the scaffold padding, so
            // it also fills the area behind the bars. The horizontal padding comes after
            // verticalScroll, so it applies inside the scrolling content.
            Spacer(modifier = Modifier.size(Spacing.XL))

            Text(
                text = stringResource(
                    if (state.isRegisterMode) R.string.identifier_title_register
                    else R.string.identifier_title
                ),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(Spacing.LG))

            Text(
                text = stringResource(
                    if (state.isRegisterMode) {
                        // Three possible texts: register with phone, register with email, or a
                        // single login description whatever the input type.
                        if (state.isPhoneInput) R.string.identifier_description_register_phone
                        else R.string.identifier_description_register_email
                    } else {
                        R.string.identifier_description
                    }
                ),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.size(Spacing.XL_4))

            // Only one identifier is passed, the phone number or the email, chosen by
            // isPhoneInput. isSuccess depends only on email validity in register mode: a valid
            // email in login mode, or a valid phone in either mode, never shows success.
            InputIdentifier(
                identifier = if (state.isPhoneInput) state.phoneNumber else state.email,
                isRegister = state.isRegisterMode,
                isPhoneInput = state.isPhoneInput,
                phoneCountryModel = state.phoneCountryModel,
                credentialManagerUserId = state.credentialManagerUserId,
                isEmailValid = state.isEmailValid,
                error = state.errorMessage,
                isSuccess = state.isRegisterMode && state.isEmailValid,
                onShowCountryPicker = {
                    viewModel.showCountryPicker(true)
                },
                onIdentifierUpdate = { viewModel.updateIdentifier(it) },
            )
            Spacer(modifier = Modifier.size(Spacing.XL))

            // Reads the same composition local as the outer keyboardController, so it refers to
            // the same controller.
            val keyboardController = LocalSoftwareKeyboardController.current
            // Enabled when either identifier is valid; for example, a valid email with an invalid
            // phone still enables the button. It shows loading while isValidating is true.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    if (state.isRegisterMode) R.string.identifier_cta_register
                    else R.string.identifier_cta
                ),
                enabled = state.isPhoneValid || state.isEmailValid,
                isLoading = state.isValidating,
                onClick = {
                    keyboardController?.hide()
                    viewModel.checkAccountAvailability()
                }
            )
            Spacer(modifier = Modifier.size(Spacing.XL_6))

            // Social login and legal mentions appear only in login mode; registration shows just
            // the title, the input and the button.
            if (!state.isRegisterMode) {
                SocialLoginSection(state.isBConnectEnabled, viewModel)
                Spacer(Modifier.weight(1f))

                // Nothing is drawn while legalMentions is null. Link taps go to redirectWebView
                // instead of being opened here.
                state.legalMentions?.let {
                    MarkdownText(
                        markdown = it,
                        modifier = Modifier.fillMaxWidth(),
                        onLinkClicked = { url ->
                            viewModel.redirectWebView(url)
                        },
                        style = TextStyle(
                            color = MaterialTheme.dsColorsV2.textPrimary,
                            fontSize = FontSize.TEXT_XS,
                            textAlign = TextAlign.Center
                        )
                    )
                }
                Spacer(modifier = Modifier.size(Spacing.XL_5))
            }

            // The dialog stays on screen as long as alertDialogData is non-null. Dismissing it
            // only calls hideAlertDialog, so whether it closes depends on the state that comes
            // back.
            state.alertDialogData?.let {
                DSAlertDialog(
                    alertDialogData = it,
                    onDismiss = { viewModel.hideAlertDialog() }
                )
            }
            // A null countryList is shown as an empty list. Selecting a country only calls
            // updatePhoneCountry; the picker itself is closed only by onClose, or by the state
            // turning showCountryPicker off.
            if (state.showCountryPicker) {
                CountryPicker(
                    title = stringResource(R.string.country_picker_title),
                    displayPhoneCode = true,
                    countryList = state.countryList ?: emptyList(),
                    onClose = {
                        viewModel.showCountryPicker(false)
                    },
                    onCountrySelected = {
                        viewModel.updatePhoneCountry(it)
                    }
                )
            }
        }
    }
}

/**
 * Shows a caption and a row of 40dp circular provider icons. BConnect appears only when
 * isBConnectEnabled is true, while Google and PayPal are always shown, and each tap passes the
 * current activity to the matching view model call.
 */
@Composable
private fun SocialLoginSection(
    isBConnectEnabled: Boolean,
    viewModel: IdentifierViewModel
) {
    Text(
        text = stringResource(R.string.identifier_social_login),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.size(Spacing.XL))

    // Unlike IdentifierScreen, this is not cast to FragmentActivity; when it is null, tapping any
    // icon does nothing.
    val activity = androidx.activity.compose.LocalActivity.current

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        if (isBConnectEnabled) {
            Image(
                painter = painterResource(id = R.drawable.picto_bconnect),
                contentDescription = stringResource(R.string.identifier_social_login_bconnect),
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable {
                        activity?.let { viewModel.socialLoginBConnect(it) }
                    },
                contentScale = ContentScale.Fit
            )
            // The gap sits inside the BConnect branch, so when BConnect is hidden the Google icon
            // starts the row without a leading space.
            Spacer(modifier = Modifier.size(Spacing.XL_3))
        }
        Image(
            painter = painterResource(id = R.drawable.ic_google),
            contentDescription = stringResource(R.string.identifier_social_login_google),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable {
                    activity?.let { viewModel.socialLoginGoogle(it) }
                },
            contentScale = ContentScale.Fit
        )
        // Separates the Google and PayPal icons.
        Spacer(modifier = Modifier.size(Spacing.XL_3))
        Image(
            painter = painterResource(R.drawable.picto_paypal),
            contentDescription = stringResource(R.string.identifier_social_login_paypal),
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .clickable {
                    activity?.let { viewModel.socialLoginPaypal(it) }
                },
            contentScale = ContentScale.Fit
        )
    }
    // Bottom gap after the row, before the spacer that IdentifierScreen adds after this section.
    Spacer(modifier = Modifier.size(Spacing.XL))
}
