/*
 * Shows a screen where the user types a validation code for a login workflow, and passes every
 * user action to CodeValidationViewModel. On first composition it hands the current activity,
 * source and userName to viewModel.init. After that the screen only reads uiState, collected with
 * lifecycle awareness, to choose the toolbar title, show the confirm button's loading state, show
 * a dialog or toast, or go back. The typed code is held in InputCode and sent to the view model on
 * each change, because checkValidationCode gets only workflow and userName.
 */
package com.elsavia.ui.account.login.validation.code

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import com.elsavia.core.ui.compose.designsystem.TextInput
import com.elsavia.data.auth.IdValidationSource
import com.elsavia.data.models.user.LoginWorkflow
import fr.elsavia.designsystem.size.FontSize
import fr.elsavia.designsystem.size.Spacing
import fr.elsavia.designsystem.theme.dsColorsV2
import fr.elsavia.designsystem.toaster.DSToast
import fr.elsavia.designsystem.toaster.ToastData
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun CodeValidationScreen(
    modifier: Modifier = Modifier,
    workflow: LoginWorkflow,
    source: IdValidationSource?,
    userName: String?,
    viewModel: CodeValidationViewModel = koinViewModel(),
    onBack: () -> Unit
) {
    val context = LocalActivity.current
    // These keys rebuild the lambda when they change, but LaunchedEffect is keyed on Unit, so init
    // runs only once per entry into composition and later values are ignored.
    val init: suspend CoroutineScope.() -> Unit = remember(context, viewModel, source, userName) {
        {
            // When LocalActivity gives null, for example outside an activity, init is skipped and
            // the view model stays uninitialised.
            context?.let { act -> viewModel.init(act, source, userName) }
        }
    }
    LaunchedEffect(Unit, block = init)

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    DSScaffold(
        modifier = modifier,
        topBar = {
            CustomToolbar(
                title = when (uiState.source) {
                    // Any other source value falls through to the else branch and gets the same
                    // activation title as ACTIVATE_ID_TODO.
                    IdValidationSource.ACTIVATE_ID_TODO -> stringResource(id = R.string.account_activation)
                    IdValidationSource.RESET_PASSWORD_REQUESTED -> stringResource(id = R.string.forgot_password)
                    else -> stringResource(id = R.string.account_activation)
                },
                backIcon = R.drawable.cross_grey,
                backAction = { onBack() }
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
        ) {
            if (uiState.shouldBack) {
                // The constant key runs onBack once when this branch enters composition. It does
                // not repeat on recomposition while shouldBack stays true.
                LaunchedEffect(null) { onBack() }
            }
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(Spacing.XL_3),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.size(Spacing.XL_6))

                Text(
                    text = stringResource(R.string.thanks),
                    color = MaterialTheme.dsColorsV2.black,
                    fontSize = FontSize.LARGE_1,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.size(Spacing.XL))

                Text(
                    text = stringResource(R.string.validate_code_activate_message),
                    color = MaterialTheme.dsColorsV2.textPrimary,
                    fontSize = FontSize.SMALL_3,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.size(Spacing.XL))

                // Only this composable holds the visible text. The view model gets a copy through
                // updateCode and keeps no link back to the field.
                InputCode(onUpdateCode = { viewModel.updateCode(it) })

                Spacer(modifier = Modifier.size(Spacing.XL_7))

                // The button is a spinner only while apiState is LOADING. The view model decides
                // whether a second tap during loading is ignored.
                CTAPrimary(
                    modifier = Modifier.width(200.dp),
                    text = stringResource(R.string.confirm),
                    isLoading = uiState.apiState == ApiState.LOADING,
                    onClick = { viewModel.checkValidationCode(workflow, userName.orEmpty()) }
                )

                Spacer(modifier = Modifier.weight(1f))
                // The whole text is the tap target for resending, and it reuses the same workflow
                // and userName as the confirm button.
                Text(
                    modifier = Modifier
                        .padding(bottom = Spacing.XL_3)
                        .clickable { viewModel.resendCodeBySms(workflow, userName.orEmpty()) },
                    text = stringResource(R.string.not_receive_code).uppercase(),
                    color = MaterialTheme.dsColorsV2.black,
                    fontSize = FontSize.MEDIUM_1,
                    fontWeight = FontWeight.Bold
                )
            }

            uiState.alertDialogData?.let { dialogData ->
                DSAlertDialog(dialogData) {
                    // Dismissing only notifies the view model. The dialog stays on screen until
                    // alertDialogData becomes null in uiState.
                    viewModel.hideAlertDialog()
                }
            }

            // It is drawn after the Column in the same Box, so it lies over the content at the top
            // end corner.
            uiState.toastData?.let { toastData ->
                DSToast(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = Spacing.XL),
                    toastData = toastData,
                    onClose = { viewModel.closeToast() },
                )
            }
        }
    }
}

/**
 * Wraps TextInput with its own text state, so the parent only receives changes and never sets the
 * field's value.
 */
@Composable
private fun InputCode(onUpdateCode: (String) -> Unit) {
    // remember keeps the text across recompositions but not across recreation of the activity. The
    // view model's copy can outlive the field's text.
    var inputState by remember { mutableStateOf("") }

    TextInput(
        text = inputState,
        hint = stringResource(R.string.confirmation_code),
        iconStart = R.drawable.ic_lock_black_24dp,
        backgroundType = BackgroundType.Underline,
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Next,
        onValueChanged = remember(onUpdateCode) {
            {
                // Each raw value is stored and forwarded unchanged. KeyboardType.Number only picks
                // the keyboard and does not limit length or characters.
                inputState = it
                onUpdateCode(it)
            }
        },
    )
}
