/*
 * Builds a Compose screen for a password reset flow that moves through identifier, code, password
 * and success steps, driven by the uiState of PasswordResetViewModel. PasswordResetScreen starts
 * the view model once with the host activity, then shows either the success view or the input
 * form, based on uiState.step. It lays the country picker, toast and alert dialog over that view
 * whenever their state fields are set. InputScreen keeps the typed code and passwords in local
 * state and forwards each change to the view model. Validity flags, error text and loading come
 * back through uiState, and the primary button calls validate().
 */
package com.elsavia.ui.account.login.password.reset

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import com.elsavia.core.R
import com.elsavia.core.ui.compose.designsystem.AllowedCharacters
import com.elsavia.core.ui.compose.designsystem.BorderTextInput
import com.elsavia.core.ui.compose.designsystem.BorderPasswordInput
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.CountryPicker
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.InputIdentifier
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast

/**
 * Root of the flow: userName and fromCheckout go only into viewModel.init, and the close action in
 * the top bar calls onBack directly rather than going through the view model.
 */
@Composable
internal fun PasswordResetScreen(
    modifier: Modifier = Modifier,
    userName: String?,
    fromCheckout: Boolean,
    viewModel: PasswordResetViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // The activity is read from the composition, because init needs it and it can be absent, for
    // example in previews.
    val activity = LocalActivity.current
    // Keyed on Unit, so the effect runs once each time the screen enters composition. If activity
    // is null at that moment, init is skipped and nothing retries it.
    LaunchedEffect(Unit) {
        if (activity != null) {
            viewModel.init(activity, userName, fromCheckout)
        }
    }

    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // shows up only when the screen returns.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val topBar: @Composable () -> Unit =
        {
            DSTopBar.Login(
                actions =
                    listOf {
                        Close(tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                            onClick = { onBack() },
                        )
                    },
            )
        }

    // The caller's modifier goes to the scaffold. The local val of the same name below shadows it
    // and only styles the inner Box.
    BLGScaffold(
        modifier = modifier,
        topBar = topBar,
    ) { contentPadding ->
        val modifier =
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                .padding(
                    top = contentPadding.calculateTopPadding(),
                    bottom = contentPadding.calculateBottomPadding(),
                )
        // The Box stacks its children, so the toast and dialog declared after the Column draw on
        // top of the form.
        Box(modifier = modifier) {
            // verticalScroll lets the form scroll when the keyboard (imePadding) or a small screen
            // cuts the space. IntrinsicSize.Max gives the Column a bounded height, so children
            // that fill their height, such as the success Box, can lay out.
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .height(IntrinsicSize.Max)
                        .imePadding()
                        .padding(horizontal = Spacing.XL_3),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // Any step other than SUCCESS, including a step not named in InputScreen, renders
                // the input form.
                when (uiState.step) {
                    PasswordResetStep.SUCCESS ->
                        SuccessScreen(
                            onNext = {
                                viewModel.next()
                            },
                        )
                    else ->
                        InputScreen(
                            state = uiState,
                            model = viewModel,
                        )
                }

                // The picker is placed inside the scrolling Column after the step content. Closing
                // it and choosing a country both go back through the view model, which owns
                // showCountryPicker.
                if (uiState.showCountryPicker) {
                    CountryPicker(
                        title = stringResource(R.string.country_picker_title),
                        displayPhoneCode = true,
                        countryList = uiState.countryList ?: emptyList(),
                        onClose = { viewModel.showCountryPicker(value = false) },
                        onCountrySelected = { viewModel.updatePhoneCountry(it) },
                    )
                }
            }
            // Gestion Toast
            uiState.toastData?.let { toastData ->
                DSToast(
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = Spacing.XL),
                    toastData = toastData,
                    onClose = { viewModel.closeToast() },
                )
            }
            // Gestion AlertDialog
            uiState.alertDialogData?.let { alertDialogData ->
                DSAlertDialog(alertDialogData = alertDialogData, onDismiss = { viewModel.hideAlertDialog() })
            }
        }
    }
}

/**
 * Draws a title, then a description, then the inputs for the current step, then a validate button.
 * It reads everything from state except the code and password text, which it holds itself.
 */
@Composable
private fun InputScreen(
    state: PasswordResetUiState,
    model: PasswordResetViewModel,
) {
    Spacer(Modifier.size(Spacing.XL))
    Text(
        text =
            stringResource(
                id =
                    when (state.step) {
                        // Any step that is neither IDENTIFIER nor CODE falls through to the
                        // password title.
                        PasswordResetStep.IDENTIFIER -> R.string.password_reset_title
                        PasswordResetStep.CODE -> R.string.password_reset_title_code
                        else -> R.string.password_reset_title_password
                    },
            ),
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.DISPLAY_MD,
        fontWeight = FontWeight.ExtraBold,
        fontFamily = BLGFonts.workSans,
        textAlign = TextAlign.Center,
        lineHeight = FontSize.DISPLAY_MD,
    )

    Spacer(Modifier.size(Spacing.LG))
    Text(
        text =
            buildAnnotatedString {
                // The description text depends on the step and, for the first two steps, on
                // whether the identifier is a phone number or an email.
                when (state.step) {
                    PasswordResetStep.IDENTIFIER -> {
                        if (state.isPhoneInput) {
                            append(text = stringResource(R.string.password_reset_description_phone))
                        } else {
                            append(text = stringResource(R.string.password_reset_description_email))
                        }
                    }
                    PasswordResetStep.CODE -> {
                        if (state.isPhoneInput) {
                            append(text = stringResource(R.string.password_reset_description_code_phone))
                        } else {
                            append(text = stringResource(R.string.password_reset_description_code_email))
                        }
                        append(" ")
                        withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(text = state.userName ?: "")
                        }
                    }
                    else -> {
                        append(text = stringResource(R.string.password_reset_description_password))
                    }
                }
            },
        color = MaterialTheme.dsColorsV2.textPrimary,
        fontSize = FontSize.TEXT_SM,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
        lineHeight = FontSize.TEXT_XL,
    )
    Spacer(Modifier.size(Spacing.XL_4))

    // These use remember, not rememberSaveable, so the typed text is lost on configuration change.
    // They persist across IDENTIFIER, CODE and PASSWORD, because InputScreen stays composed, and
    // they reset only when SUCCESS removes it.
    var code by remember { mutableStateOf("") }
    var newPassword by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    when (state.step) {
        PasswordResetStep.IDENTIFIER -> {
            // The identifier field shows success when either the phone or the email check passes,
            // the same rule canValidate uses below.
            val isValid = state.isPhoneValid || state.isEmailValid
            InputIdentifier(
                isRegister = false,
                identifier = state.userName,
                credentialManagerUserId = null,
                isEmailValid = state.isEmailValid,
                isPhoneInput = state.isPhoneInput,
                phoneCountryModel = state.phoneCountryModel,
                error = state.errorMessage,
                isSuccess = isValid,
                onShowCountryPicker = { model.showCountryPicker(value = true) },
                onIdentifierUpdate = { model.updateIdentifier(value = it) },
            )
        }
        PasswordResetStep.CODE -> {
            // Only digits are accepted. Each edit updates the local code, which the button check
            // reads, and sends the value to the view model.
            BorderTextInput(
                modifier = Modifier.fillMaxWidth(),
                value = code,
                hint = stringResource(id = R.string.password_reset_hint_code),
                error = state.errorMessage,
                allowedCharacters = AllowedCharacters.Numeric,
                keyboardType = KeyboardType.Number,
                onValueChange = {
                    code = it
                    model.updateCode(it)
                },
                imeAction = ImeAction.Done,
            )
        }
        PasswordResetStep.PASSWORD -> {
            // Maps the strength score to a label. Scores 0 and 1 share the extra low text, and any
            // other value yields an empty label.
            val hintStrength =
                when (state.newPasswordStrength) {
                    0 -> stringResource(R.string.password_reset_password_strength_extra_low)
                    1 -> stringResource(R.string.password_reset_password_strength_extra_low)
                    2 -> stringResource(R.string.password_reset_password_strength_low)
                    3 -> stringResource(R.string.password_reset_password_strength_medium)
                    4 -> stringResource(R.string.password_reset_password_strength_high)
                    else -> ""
                }

            // The view model's error message appears only under this first password field, next to
            // the strength bar.
            BorderPasswordInput(
                modifier = Modifier.fillMaxWidth(),
                value = newPassword,
                hint = stringResource(id = R.string.password_hint),
                passwordStrengthRating = state.newPasswordStrength,
                passwordStrengthText = hintStrength,
                error = state.errorMessage,
                imeAction = ImeAction.Done,
                onValueChange = {
                    newPassword = it
                    model.updateNewPassword(it)
                },
            )

            // Based on local text rather than state, so the minimum length hint and the rules
            // appear as soon as the user types the first character.
            if (newPassword.isNotEmpty()) {
                Spacer(Modifier.size(Spacing.XL))
                Text(
                    text = stringResource(R.string.password_min_character_hint),
                    textAlign = TextAlign.Left,
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    modifier = Modifier.Companion.fillMaxWidth(),
                    lineHeight = FontSize.TEXT_LG,
                )
                Text(
                    text = stringResource(R.string.password_rules),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                    fontWeight = FontWeight.W400,
                    lineHeight = FontSize.TEXT_LG,
                )
            }
            Spacer(Modifier.size(Spacing.XL))
            // The confirm field never shows an error. A mismatch only shows as the disabled
            // button.
            BorderPasswordInput(
                modifier = Modifier.fillMaxWidth(),
                value = confirmPassword,
                hint = stringResource(id = R.string.password_confirm_hint),
                passwordStrengthRating = null,
                passwordStrengthText = null,
                error = null,
                imeAction = ImeAction.Done,
                onValueChange = {
                    confirmPassword = it
                    model.updateConfirmPassword(it)
                },
            )
        }
        else -> {
            // Not required for a process final step
        }
    }

    Spacer(Modifier.size(Spacing.XL))

    // Enables the button per step. CODE only needs non-empty local text. PASSWORD needs the view
    // model's validity flag and an exact local match, so "Abcd1234!" against "Abcd1234" keeps it
    // disabled. Any other step disables it.
    val canValidate =
        when (state.step) {
            PasswordResetStep.IDENTIFIER -> state.isPhoneValid || state.isEmailValid
            PasswordResetStep.CODE -> code.isNotEmpty()
            PasswordResetStep.PASSWORD -> state.isNewPasswordValid && newPassword == confirmPassword
            else -> false
        }
    // The label is the same for every step. isValidating shows the loading state while validate()
    // runs in the view model.
    ButtonPrimary(
        modifier = Modifier.fillMaxWidth(),
        enabled = canValidate,
        text = stringResource(R.string.identifier_cta),
        isLoading = state.isValidating,
        onClick = { model.validate() },
    )

    // Resend is offered only while the user is waiting for a code.
    if (state.step == PasswordResetStep.CODE) {
        Spacer(Modifier.size(Spacing.XL_4))
        Text(
            text = stringResource(R.string.password_reset_resend_label),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.size(Spacing.XS))
        // clickable comes before padding in the chain, so the horizontal padding is part of the
        // tap area.
        Text(
            text = stringResource(R.string.password_reset_resend_cta),
            modifier =
                Modifier
                    .clickable(onClick = { model.resendCode() })
                    .padding(horizontal = Spacing.XS),
            color = MaterialTheme.dsColorsV2.textPrimary,
            fontSize = FontSize.TEXT_SM,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.Underline,
        )
    }
    // A large bottom spacer so the last control can scroll clear of the screen edge.
    Spacer(Modifier.size(Spacing.XL_6))
}

/**
 * Confirms the reset: an illustration, a title and a description, with one button that calls
 * onNext, which the caller wires to viewModel.next().
 */
@Composable
private fun SuccessScreen(onNext: () -> Unit) {
    Spacer(Modifier.size(Spacing.XL))

    // Fills the available height so the button can sit at the bottom while the illustration and
    // text stay aligned on it.
    Box(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_circle_waves),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
            // The inner Box sizes to the 64 dp box pictogram, and the check badge is aligned to
            // its top end, so the badge overlaps its corner.
            Box(modifier = Modifier.align(Alignment.Center)) {
                Image(
                    painter = painterResource(id = R.drawable.picto_box),
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                )
                Image(
                    painter = painterResource(id = R.drawable.picto_box_check),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = Spacing.XS)
                            .width(42.dp)
                            .height(32.dp),
                )
            }
        }

        // Centered in the outer Box, with top padding that pushes the text down from true center,
        // below the middle of the illustration.
        Column(
            modifier =
                Modifier.Companion
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(top = Spacing.XL_4)
                    .padding(horizontal = Spacing.MD),
            horizontalAlignment = Alignment.Companion.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Text(
                text = stringResource(id = R.string.password_reset_title_success),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.size(Spacing.XL))

            Text(
                text = stringResource(id = R.string.password_reset_description_success),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center,
            )
        }

        // Anchored to the bottom center of the outer Box, independent of the text height above,
        // and lifted by the XL_6 bottom padding.
        ButtonPrimary(
            modifier =
                Modifier.Companion
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.MD)
                    .padding(bottom = Spacing.XL_6),
            text = stringResource(id = R.string.password_reset_cta_success),
            onClick = { onNext() },
        )
    }
}
