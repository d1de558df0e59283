/*
 * Renders the password step of the sign-in flow, in either login or registration mode. On first
 * composition it hands its arguments and the hosting FragmentActivity to the view model through
 * init, then draws everything from the view model's uiState. Typed text is kept in local state for
 * the input fields and also pushed to the view model on each change. The validate button then asks
 * the view model either to log in or to move on to the account creation form. Registration mode
 * adds a strength label, a rules text and a confirmation field, while login mode shows the
 * identifier and a forgot-password link.
 */
package com.elsavia.ui.account.login.password

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.elsavia.core.R
import com.elsavia.core.ui.compose.StatusBarEffect
import com.elsavia.core.ui.compose.designsystem.AlertDialogData
import com.elsavia.core.ui.compose.designsystem.BLGScaffold
import com.elsavia.core.ui.compose.designsystem.BorderPasswordInput
import com.elsavia.core.ui.compose.designsystem.ButtonPrimary
import com.elsavia.core.ui.compose.designsystem.DSAlertDialog
import com.elsavia.core.ui.compose.designsystem.DSTopBar
import com.elsavia.core.ui.compose.designsystem.DSTopBarActions
import com.elsavia.core.ui.compose.designsystem.utils.dismissKeyboardOnTap
import com.elsavia.core.ui.compose.designsystem.utils.imeAwareBottomPadding
import com.elsavia.data.tracking.AuthOrigin
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.BLGFonts
import fr.elsavia.designsystem.theme.dsColorsV2
import org.koin.compose.viewmodel.koinViewModel

/**
 * Password Screen - password entry in the login and registration flow
 */
@Composable
fun PasswordScreen(
    modifier: Modifier = Modifier,
    identifier: String?,
    password: String?,
    origin: AuthOrigin,
    isRegisterMode: Boolean,
    redirectionParams: Bundle?,
    redirectionPath: String?,
    viewModel: PasswordViewModel = koinViewModel(),
    onBack: () -> Unit,
) {
    // The safe cast gives null when the host is not a FragmentActivity; init is then skipped
    // entirely and the view model never receives the identifier, origin or redirection arguments.
    val activity = LocalActivity.current as? FragmentActivity

    // Keyed on Unit, so init runs once when the screen enters composition; later recompositions
    // with different identifier, password or mode values are not forwarded to the view model.
    LaunchedEffect(Unit) {
        activity?.let {
            viewModel.init(
                activity = it,
                identifier = identifier,
                password = password,
                origin = origin,
                isRegisterMode = isRegisterMode,
                redirectionParams = redirectionParams,
                redirectionPath = redirectionPath,
            )
        }
    }

    // Requests dark icons for both the status bar and the navigation bar while this screen is
    // composed.
    StatusBarEffect(
        darkStatusBarIcons = true,
        darkNavigationBarIcons = true)

    // Collection follows the lifecycle, so state updates are only observed while the screen is at
    // least started; reading value here makes every field below recompose when uiState changes.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle().value
    // Both the focus manager and the keyboard controller are handed to dismissKeyboardOnTap on the
    // body, so tapping outside a field clears focus and hides the keyboard.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current


    // The step counter reads the mode from uiState rather than the isRegisterMode argument:
    // registration shows step 2 of 4 and login shows step 1 of 2. Until init has run, it reflects
    // whatever default the view model starts with.
    BLGScaffold(
        modifier = modifier,
        topBar = {
            DSTopBar.Login(
                navigationAction = {
                    Back(
                        color = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = { onBack() },
                    )
                },
                currentStep = if (uiState.isRegisterMode) 2 else 1,
                maxStep = if (uiState.isRegisterMode) 4 else 2,
                actions = listOf<@Composable DSTopBarActions.() -> Unit> {
                    // The keyboard is hidden first, so it is dismissed before the view model
                    // handles closing.
                    Close(
                        tint = MaterialTheme.dsColorsV2.deepBlue.deepBlue800,
                        onClick = {
                            keyboardController?.hide()
                            viewModel.close()
                        },
                    )
                },
            )
        },
    ) { paddingValues ->
        // Scrollable body
        Column(
            modifier = Modifier
                .fillMaxSize()
                .dismissKeyboardOnTap(
                    focusManager = focusManager,
                    keyboardController = keyboardController
                )
                .background(MaterialTheme.dsColorsV2.backgroundPrimaryOnBrand)
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.imeAwareBottomPadding()
                )
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.XL_3),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // -----------------------------------
            // Title
            // -----------------------------------
            Spacer(modifier = Modifier.size(Spacing.XL))
            // The title resource is chosen by mode: password_title_register in registration,
            // password_title otherwise.
            Text(
                text = stringResource(
                    if (uiState.isRegisterMode) {
                        R.string.password_title_register
                    } else {
                        R.string.password_title
                    }
                ),
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.DISPLAY_MD,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = BLGFonts.workSans,
                textAlign = TextAlign.Center,
                lineHeight = FontSize.DISPLAY_MD,
            )

            Spacer(modifier = Modifier.size(Spacing.LG))

            // -----------------------------------
            // Description
            // -----------------------------------
            val descriptionText = when {
                // Registration is checked first, so the phone-specific description can only appear
                // in login mode; a login with a non-phone identifier falls through to the email
                // text.
                uiState.isRegisterMode -> stringResource(R.string.password_description_register)
                uiState.isPhoneIdentifier -> stringResource(R.string.password_description_phone)
                else -> stringResource(R.string.password_description_email)
            }

            Text(
                text = buildAnnotatedString {
                    // Base description text
                    append(descriptionText)

                    // Add identifier for login mode
                    if (!uiState.isRegisterMode) {
                        // In login mode the text reads description, a space, the identifier in
                        // bold, then a period. A null identifier becomes an empty string, leaving
                        // the description followed by " .".
                        append(" ")
                        withStyle(
                            style = SpanStyle(fontWeight = FontWeight.Bold)
                        ) {
                            append(uiState.identifier ?: "")
                        }
                        append(".")
                    }
                },
                color = MaterialTheme.dsColorsV2.textPrimary,
                fontSize = FontSize.TEXT_SM,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.size(Spacing.XL_4))

            // -----------------------------------
            // Password Input (with strength indicator in register mode)
            // -----------------------------------
            var passwordValue by remember { mutableStateOf(password ?: "") }

            // passwordValue is seeded once from the password argument by remember without keys, so
            // a later change to the argument does not reset the field. The field shows the local
            // value immediately, while updatePassword keeps the view model's copy in step. The
            // strength rating is passed in both modes, but the label only in registration.
            BorderPasswordInput(
                modifier = Modifier
                    .fillMaxWidth(),
                value = passwordValue,
                hint = stringResource(R.string.password_hint),
                passwordStrengthText = if (uiState.isRegisterMode) {
                    // Ratings 0 and 1 both map to the extra-low label, 2 to low, 3 to medium and 4
                    // to high. Any other value, for example 5 or -1, gives a null label.
                    when (uiState.passwordStrength) {
                        0, 1 -> stringResource(R.string.password_reset_password_strength_extra_low)
                        2 -> stringResource(R.string.password_reset_password_strength_low)
                        3 -> stringResource(R.string.password_reset_password_strength_medium)
                        4 -> stringResource(R.string.password_reset_password_strength_high)
                        else -> null
                    }
                } else null,
                passwordStrengthRating = uiState.passwordStrength,
                error = uiState.errorMessage,
                imeAction = ImeAction.Next,
                onValueChange = { newPassword ->
                    passwordValue = newPassword
                    viewModel.updatePassword(newPassword)
                },
            )

            // Password Requirements in Register mode
            if (uiState.isRegisterMode && passwordValue.isNotEmpty()) {
                // The rules text depends on the local passwordValue, not uiState.password, so it
                // appears as soon as the first character is typed in registration mode.
                Spacer(modifier = Modifier.size(Spacing.XL))
                Text(
                    text = stringResource(R.string.password_list_rules),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_XS,
                )
                Spacer(modifier = Modifier.size(Spacing.XL))
            }

            // -----------------------------------
            // Confirm Password Input (Register mode only)
            // -----------------------------------
            if (uiState.isRegisterMode) {
                Spacer(modifier = Modifier.size(Spacing.MD))

                // remember sits inside the register-only branch. Its value is dropped if the
                // branch leaves composition, and it is re-seeded from uiState.passwordConfirm when
                // the branch returns.
                var passwordConfirmValue by remember { mutableStateOf(uiState.passwordConfirm ?: "") }

                BorderPasswordInput(
                    modifier = Modifier.fillMaxWidth(),
                    value = passwordConfirmValue,
                    hint = stringResource(R.string.password_confirm_hint),
                    error = uiState.passwordConfirmError,
                    imeAction = ImeAction.Done,
                    onValueChange = { newConfirm ->
                        passwordConfirmValue = newConfirm
                        viewModel.updatePasswordConfirm(newConfirm)
                    },
                )
            }

            Spacer(modifier = Modifier.size(Spacing.XL))

            // -----------------------------------
            // Validate button
            // -----------------------------------
            val keyboardController = LocalSoftwareKeyboardController.current

            // Enablement reads uiState.password, not the local field. In login mode any non-empty
            // password enables the button. In registration, isPasswordValid must also be true, so
            // "abc" enables login but stays disabled for registration if the view model marks it
            // invalid. While isValidating is set, the button shows its loading state.
            ButtonPrimary(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(
                    if (uiState.isRegisterMode) {
                        R.string.password_cta_register
                    } else {
                        R.string.password_cta
                    }
                ),
                enabled = !uiState.password.isNullOrEmpty() && (!uiState.isRegisterMode || uiState.isPasswordValid),
                isLoading = uiState.isValidating,
                onClick = {
                    keyboardController?.hide()
                    if (uiState.isRegisterMode) {
                        // In registration no request is sent from here; the view model is asked to
                        // continue to the account creation form.
                        viewModel.redirectAccountCreationForm()
                    } else {
                        // In login mode the view model attempts the login with the password it
                        // holds from updatePassword.
                        viewModel.loginWithPassword()
                    }
                },
            )

            // -----------------------------------
            // Forgot password sections (Login mode only)
            // -----------------------------------
            if (!uiState.isRegisterMode) {
                Spacer(modifier = Modifier.size(Spacing.XL_4))

                Text(
                    text = stringResource(R.string.password_forgot_password),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.size(Spacing.XS))

                // clickable comes before padding, so the horizontal padding lies inside the
                // tappable area and enlarges the touch target of the reset link.
                Text(
                    text = stringResource(R.string.password_forgot_password_cta),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.TEXT_SM,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .clickable { viewModel.redirectPasswordReset() }
                        .padding(horizontal = Spacing.XS)
                )
            }

            // Below this spacer, a dialog is drawn whenever uiState carries alertDialogData, and
            // dismissing it calls hideAlertDialog on the view model.
            Spacer(modifier = Modifier.size(Spacing.XS))

            // -----------------------------------
            // Alert Dialog
            // -----------------------------------
            uiState.alertDialogData?.let { dialogData ->
                DSAlertDialog(
                    alertDialogData = dialogData,
                    onDismiss = { viewModel.hideAlertDialog() }
                )
            }
        }
    }
}
